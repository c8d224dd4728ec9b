/*
 * Checks that the length of a long[] field marked with @Size lies between the annotation's min and
 * max bounds. initialize checks the annotation, stores both bounds and builds the message, and
 * isValid later compares the array length against those stored bounds.
 */
package com.huawei.wisesecurity.kfs.validation.constrains.validator.size.array;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;
import com.huawei.wisesecurity.kfs.util.StringUtil;
import com.huawei.wisesecurity.kfs.validation.constrains.Size;
import com.huawei.wisesecurity.kfs.validation.constrains.validator.KfsConstraintValidator;
import com.huawei.wisesecurity.kfs.validation.core.ConstraintParamChecker;

// 校验被@Size注释的属性，只支持如下类型字段：long[]
public class SizeValidatorForLongArray implements KfsConstraintValidator<Size, long[]> {
    /**
     * Both bounds are inclusive and stay 0 until initialize runs.
     */
    public int min;
    public int max;
    public String message;

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void initialize(String property, Size constraintAnnotation) throws KfsValidationException {
        // The annotation is checked before its bounds are stored, so if this throws
        // KfsValidationException, no bound is copied.
        ConstraintParamChecker.checkSizeParam(constraintAnnotation);
        this.min = constraintAnnotation.min();
        this.max = constraintAnnotation.max();
        this.message = StringUtil.replaceIfEmptyForSize(constraintAnnotation, property);
    }

    @Override
    public boolean isValid(long[] value) {
        // A null array passes. Only an array that is present has its length checked.
        if (value == null) {
            return true;
        }
        int length = value.length;
        // With min 2 and max 4, arrays of length 2, 3 or 4 pass, and lengths 1 or 5 fail.
        return (length >= min) && (length <= max);
    }
}
