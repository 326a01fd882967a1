// Stand-in for Icepick 1.x (com.github.frankiesardo.icepick.bundle.Bundles): saves and restores a
// target's fields through the generated <TargetClass>$$Icicle class, found by reflection.
package com.github.frankiesardo.icepick.bundle;

import android.os.Bundle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class Bundles {

    private Bundles() {
    }

    public static void saveInstanceState(Object target, Bundle state) {
        invoke("saveInstanceState", target, state);
    }

    public static void restoreInstanceState(Object target, Bundle state) {
        invoke("restoreInstanceState", target, state);
    }

    /**
     * Walks up from the target's class to the first one with an $$Icicle and calls its static
     * method. The icicles are package-private, hence setAccessible. No icicle: nothing happens.
     */
    private static void invoke(String name, Object target, Bundle state) {
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            String className = cls.getName();
            if (className.startsWith("android.") || className.startsWith("java.")) {
                return;
            }
            Class<?> icicle;
            try {
                icicle = Class.forName(className + "$$Icicle", true, cls.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                Method method = icicle.getDeclaredMethod(name, cls, Bundle.class);
                method.setAccessible(true);
                method.invoke(null, target, state);
            } catch (InvocationTargetException e) {
                throw new RuntimeException("Unable to " + name + " for " + className, e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to " + name + " for " + className, e);
            }
            return;
        }
    }
}
