// Stand-in for the provisioning library's ReflectionHelper: reads public static fields and calls
// public methods by name through reflection; the argument types added beforehand pick the method.
// Every failure comes out as an IllegalArgumentException.
package com.google.android.provisioncomm.util;

import java.util.ArrayList;
import java.util.List;

public class ReflectionHelper<T> {
    private final Class<T> mClass;
    private final List<Object> mArguments = new ArrayList<>();
    private final List<Class<?>> mArgumentTypes = new ArrayList<>();

    private ReflectionHelper(Class<T> klass) {
        mClass = klass;
    }

    public static <T> ReflectionHelper<T> forClass(Class<T> klass) {
        return new ReflectionHelper<T>(klass);
    }

    public Object getStaticField(String name) {
        try {
            return mClass.getField(name).get(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new IllegalArgumentException(
                    "Cannot read static field " + mClass.getName() + "." + name, e);
        }
    }

    /** Adds the next argument of the next call, with the parameter type that it matches. */
    public ReflectionHelper<T> addArgument(Object value, Class<?> type) {
        mArguments.add(value);
        mArgumentTypes.add(type);
        return this;
    }

    /** Calls the method on target with the added arguments, which are then cleared. */
    public Object callMethod(String name, T target) {
        Class<?>[] types = mArgumentTypes.toArray(new Class<?>[0]);
        Object[] arguments = mArguments.toArray();
        mArguments.clear();
        mArgumentTypes.clear();
        try {
            return mClass.getMethod(name, types).invoke(target, arguments);
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new IllegalArgumentException(
                    "Cannot call " + mClass.getName() + "." + name, e);
        }
    }
}
