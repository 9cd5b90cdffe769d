/*
 * Builds a one-line text form of an object by reflection: the simple class name, then name=value
 * pairs for each non-static, non-synthetic field that the object's own class declares, all inside
 * braces.
 */
package com.altavik.basecommon.util.bean.helper.text;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Text form of a bean for logs.
 */
public final class BeanWeakReferenceUtils {

    private BeanWeakReferenceUtils() {
    }

    /**
     * "ClassName{field=value, ...}" over the bean's own instance fields.
     */
    public static String beanToString(Object bean) {
        if (bean == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(bean.getClass().getSimpleName()).append('{');
        boolean first = true;
        // getDeclaredFields leaves out inherited fields, so a subclass shows only the fields it
        // declares itself.
        for (Field field : bean.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            if (!first) {
                sb.append(", ");
            }
            first = false;
            sb.append(field.getName()).append('=');
            try {
                // setAccessible lets private fields be read; if reading is still refused, the
                // value is written as "?".
                field.setAccessible(true);
                sb.append(field.get(bean));
            } catch (IllegalAccessException e) {
                sb.append('?');
            }
        }
        return sb.append('}').toString();
    }
}
