/*
 * Creates an instance of the i-th generic type argument that a subclass passes to BaseActivity or
 * BaseFragment, using reflection and the no-argument constructor.
 */
package com.braravex.common.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 按子类声明的泛型参数创建 Presenter / Model;原始类型的子类得到 null
 */
class TUtil {
    @SuppressWarnings("unchecked")
    static <T> T getT(Object o, int i) {
        Class<?> c = o.getClass();
        // Walks up from the runtime class to the first generic superclass. For example,
        // RegisterActivity extends BaseActivity<LoginActivityPresenter, LoginActivityModel>, so
        // index 0 yields a new LoginActivityPresenter.
        while (c != null) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[i];
                // A type variable or a nested parameterized type cannot be instantiated directly,
                // so the result is null.
                if (!(arg instanceof Class)) {
                    return null;
                }
                try {
                    return (T) ((Class<?>) arg).newInstance();
                } catch (Exception e) {
                    // A class without an accessible no-argument constructor fails here as an
                    // unchecked exception.
                    throw new RuntimeException(e);
                }
            }
            if (c == BaseActivity.class || c == BaseFragment.class) {
                return null;
            }
            c = c.getSuperclass();
        }
        return null;
    }
}
