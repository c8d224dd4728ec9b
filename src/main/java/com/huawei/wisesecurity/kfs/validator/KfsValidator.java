/*
 * Checks an object's fields by reflection: each field annotation whose own type carries
 * KfsConstraint names a validator class, which is built, given that annotation and asked about the
 * field's value; the first failing check throws ParamException.
 */
package com.huawei.wisesecurity.kfs.validator;

import com.huawei.wisesecurity.kfs.exception.ParamException;
import com.huawei.wisesecurity.kfs.validator.annotations.KfsConstraint;
import com.huawei.wisesecurity.kfs.validator.annotations.KfsConstraintValidator;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

public class KfsValidator {
    public static <T> void validate(T obj) throws ParamException {
        // A null object passes with no checks.
        if (obj == null) {
            return;
        }

        // Only fields declared on the object's own class are checked; inherited fields are not.
        Field[] fields = obj.getClass().getDeclaredFields();

        for (Field field : fields) {
            try {
                field.setAccessible(true);
                Object value = field.get(obj);
                Annotation[] annotations = field.getDeclaredAnnotations();
                for(Annotation annotation : annotations) {
                    Class annoType = annotation.annotationType();
                    KfsConstraint def = (KfsConstraint) (annoType.getAnnotation(KfsConstraint.class));
                    if(def == null) {
                        continue;
                    }
                    // A new validator is built per annotation, so state set by initialize never
                    // carries over to another field.
                    KfsConstraintValidator validator = (KfsConstraintValidator)((KfsConstraint) annoType.getAnnotation(KfsConstraint.class)).validatedBy().newInstance();
                    validator.initialize(annotation);
                    if (!validator.isValid(value)) {
                        throw new ParamException("parameter [" + field.getName() + "] check error: " + validator.getMessage());
                    }
                }
            } catch (IllegalAccessException | InstantiationException e) {
                // Reflection failures, such as a validator class lacking an accessible no-argument
                // constructor, are also reported as ParamException.
                throw new ParamException("KfsValidator check with exception: " + e.getMessage());
            }
        }
    }
}
