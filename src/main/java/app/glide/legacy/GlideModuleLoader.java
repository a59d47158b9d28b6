package app.glide.legacy;

import java.lang.reflect.InvocationTargetException;

/**
 * 通过反射创建 {@link LegacyGlideModule} 的实例。
 */
@Deprecated
@SuppressWarnings({"unchecked", "deprecation"})
public final class GlideModuleLoader {
    /**
     * Returns a new instance of the {@link LegacyGlideModule} with the given class name.
     * Throws if the class doesn't exist, can't be instantiated or isn't a {@link LegacyGlideModule}.
     */
    public static LegacyGlideModule instantiateModule(String className) {
        Class<?> clazz;
        try {
            // Class.forName also initializes the class. A missing class is rethrown as
            // IllegalArgumentException.
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }

        Object module = null;
        try {
            // Requires an accessible no-argument constructor. Each reflective failure is rethrown
            // as a RuntimeException naming the class.
            module = clazz.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            throwInstantiationFailure(clazz, e);
        } catch (IllegalAccessException e) {
            throwInstantiationFailure(clazz, e);
        } catch (NoSuchMethodException e) {
            throwInstantiationFailure(clazz, e);
        } catch (InvocationTargetException e) {
            throwInstantiationFailure(clazz, e);
        }

        // module cannot be null here, since the failure path always throws. This check rejects
        // classes that are not a LegacyGlideModule.
        if (!(module instanceof LegacyGlideModule)) {
            throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
        }

        return (LegacyGlideModule) module;
    }

    // Always throws and never returns normally.
    public static void throwInstantiationFailure(Class<?> clazz, Exception cause) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, cause);
    }
}
