/*
 * Checks that a Long field marked with @Max is no larger than the annotation's limit. initialize
 * stores the limit and message first, and isValid then compares each value to that limit.
 */
package com.huawei.wisesecurity.kfs.validation.constrains.validator.number.max;

import com.huawei.wisesecurity.kfs.util.StringUtil;
import com.huawei.wisesecurity.kfs.validation.constrains.Max;
import com.huawei.wisesecurity.kfs.validation.constrains.validator.KfsConstraintValidator;

// 校验被@Max注释的属性，只支持如下类型字段：Long，范围为[Long.MIN_VALUE, Long.MAX_VALUE]
public class MaxValidatorForLong implements KfsConstraintValidator<Max, Long> {

    public String message;

    public long maxValue;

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
    public boolean isValid(Long value) {
        // A missing value passes, so only a value that is set is checked.
        if (value == null) {
            return true;
        }
        // The value and the limit are both longs, so no conversion is needed. With a limit of 5, a
        // value of 5 passes and 6 fails.
        return value.compareTo(Long.valueOf(maxValue)) <= 0;
    }

}
