// Stand-in for the cocos2d-x engine's Java library (org.cocos2dx.lib): the two reflection helpers
// that the app calls, doing the reflection for real. A failed look-up is logged and gives null.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxReflectionHelper {

    private static final String TAG = "Cocos2dxReflectionHelper";

    /** The value of a public static field of the class. */
    @SuppressWarnings("unchecked")
    public static <T> T getConstantValue(Class<?> aClass, String constantName) {
        try {
            return (T) aClass.getField(constantName).get(null);
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "Can not find constant " + constantName + " in " + aClass.getName(), e);
            return null;
        }
    }

    /** Calls the public method of the instance that takes these parameter types. */
    @SuppressWarnings("unchecked")
    public static <T> T invokeInstanceMethod(Object instance, String methodName, Class<?>[] parameterTypes, Object[] parameters) {
        try {
            return (T) instance.getClass().getMethod(methodName, parameterTypes).invoke(instance, parameters);
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "Can not invoke " + methodName + " on " + instance.getClass().getName(), e);
            return null;
        }
    }
}
