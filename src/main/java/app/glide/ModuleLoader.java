/*
 * Loads a module class by name through reflection, creates it with its no-argument constructor,
 * and returns it as a ModuleRegistry. A class that cannot be found becomes an
 * IllegalArgumentException. A construction failure or a class of the wrong type becomes a
 * RuntimeException.
 */
package app.glide;

import app.report.ui.ReportHelpersKt;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class ModuleLoader {
    public static ModuleRegistry instantiate(String className) {
        final Class<?> clazz;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }

        Object module = null;
        try {
            // getDeclaredConstructor finds the no-argument constructor whatever its visibility. A
            // non-public one still fails in newInstance with IllegalAccessException.
            final Constructor<?> constructor = clazz.getDeclaredConstructor();
            module = constructor.newInstance();
        } catch (InstantiationException e) {
            throwInstantiationError(clazz, e);
        } catch (IllegalAccessException e) {
            throwInstantiationError(clazz, e);
        } catch (NoSuchMethodException e) {
            throwInstantiationError(clazz, e);
        } catch (InvocationTargetException e) {
            throwInstantiationError(clazz, e);
        }
        // throwInstantiationError always throws, so reaching this check means construction
        // succeeded. The check then rejects classes that do not implement ModuleRegistry.
        if (!(module instanceof ModuleRegistry)) {
            throw new RuntimeException(ReportHelpersKt.concatObject("Expected instanceof GlideModule, but found: ", module));
        }

        return (ModuleRegistry) module;
    }

    public static void throwInstantiationError(Class<?> clazz, Exception e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for "
                + clazz, e);
    }
}
