/*
 * Checks that a Long field marked with @Min is no smaller than the annotation's limit. initialize
 * stores the limit and message first, and isValid then compares each value to that limit.
 */
package com.huawei.wisesecurity.kfs.validation.constrains.validator.number.min;

import com.huawei.wisesecurity.kfs.util.StringUtil;
import com.huawei.wisesecurity.kfs.validation.constrains.Min;
import com.huawei.wisesecurity.kfs.validation.constrains.validator.KfsConstraintValidator;

// 校验被@Min注释的属性，支持字段类型：Long，范围为[Long.MIN_VALUE, Long.MAX_VALUE]
public class MinValidatorForLong implements KfsConstraintValidator<Min, Long> {
    public String message;

    public long minValue;

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void initialize(String property, Min constraintAnnotation) {
        this.message = StringUtil.replaceIfEmptyForMin(constraintAnnotation, property);
        this.minValue = constraintAnnotation.value();
    }

    @Override
    public boolean isValid(Long value) {
        // A missing value passes, so only a value that is set is checked.
        if (value == null) {
            return true;
        }
        // Both sides are longs, so the limit is used as it is. With a limit of -3, a value of -3
        // passes and -4 fails.
        return value.compareTo(Long.valueOf(minValue)) >= 0;
    }

}
