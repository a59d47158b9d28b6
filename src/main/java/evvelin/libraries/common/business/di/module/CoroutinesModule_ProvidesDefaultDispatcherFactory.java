/*
 * Makes the default CoroutineDispatcher from CoroutinesModule available as a Provider. get() and
 * the static providesDefaultDispatcher both ask CoroutinesModule.INSTANCE for it and throw
 * NullPointerException with the given message if it returns null. The factory holds no state, so
 * create() hands out one shared instance.
 */
package evvelin.libraries.common.business.di.module;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import java.util.Objects;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoroutinesModule_ProvidesDefaultDispatcherFactory implements Provider<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesDefaultDispatcher();
  }

  public static CoroutineDispatcher providesDefaultDispatcher() {
    CoroutineDispatcher dispatcher = CoroutinesModule.INSTANCE.providesDefaultDispatcher();
    Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable @Provides method");
    return dispatcher;
  }

  public static CoroutinesModule_ProvidesDefaultDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // The JVM initialises this holder, and so INSTANCE, once on the first create() call, without
  // explicit locking.
  public static final class InstanceHolder {
    private static final CoroutinesModule_ProvidesDefaultDispatcherFactory INSTANCE = new CoroutinesModule_ProvidesDefaultDispatcherFactory();

    private InstanceHolder() {
    }
  }
}
