/*
 * Checks that an Integer field marked with @Max is no larger than the annotation's limit.
 * initialize must run first: it stores the limit and the failure message that getMessage returns,
 * and isValid compares against that stored limit.
 */
package com.huawei.wisesecurity.kfs.validation.constrains.validator.number.max;

import com.huawei.wisesecurity.kfs.util.StringUtil;
import com.huawei.wisesecurity.kfs.validation.constrains.Max;
import com.huawei.wisesecurity.kfs.validation.constrains.validator.KfsConstraintValidator;

// 校验被@Max注释的属性，只支持如下类型字段：Integer，范围为[Integer.MIN_VALUE, Integer.MAX_VALUE]
public class MaxValidatorForInteger implements KfsConstraintValidator<Max, Integer> {
    public long maxValue;

    public String message;

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void initialize(String property, Max constraintAnnotation) {
        this.message = StringUtil.replaceIfEmptyForMax(constraintAnnotation, property);
        this.maxValue = constraintAnnotation.value();
    }

    @Override
    public boolean isValid(Integer value) {
        if (value == null) {
            return true;
        }
        // No Integer can be larger than a limit at or above Integer.MAX_VALUE, so the check passes
        // without turning the limit into an int.
        if (maxValue >= Integer.MAX_VALUE) {
            return true;
        }
        // The long limit becomes an int through its decimal text. With a limit of 100, a value of
        // 100 passes and 101 fails.
        return value.compareTo(Integer.valueOf(Integer.parseInt("" + maxValue))) <= 0;
    }

}
