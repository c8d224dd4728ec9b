/*
 * Checks that an Integer field marked with @Min is no smaller than the annotation's limit.
 * initialize must run first: it stores the limit and the message that getMessage returns, and
 * isValid compares against that limit.
 */
package com.huawei.wisesecurity.kfs.validation.constrains.validator.number.min;

import com.huawei.wisesecurity.kfs.util.StringUtil;
import com.huawei.wisesecurity.kfs.validation.constrains.Min;
import com.huawei.wisesecurity.kfs.validation.constrains.validator.KfsConstraintValidator;

// 校验被@Min注释的属性，只支持如下类型字段：Integer，范围为[Integer.MIN_VALUE, Integer.MAX_VALUE]
public class MinValidatorForInteger implements KfsConstraintValidator<Min, Integer> {
    public long minValue;

    public String message;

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
    public boolean isValid(Integer value) {
        // A missing value counts as valid, so this check applies only to values that are set.
        if (value == null) {
            return true;
        }
        if (minValue >= Integer.MAX_VALUE) {
            return false;
        }
        // The long limit becomes an int through its decimal text. With a limit of 10, a value of
        // 10 passes and 9 fails.
        return value.compareTo(Integer.valueOf(Integer.parseInt("" + minValue))) >= 0;
    }

}
