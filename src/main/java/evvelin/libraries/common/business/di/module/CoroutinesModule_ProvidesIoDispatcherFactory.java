/*
 * Makes the IO CoroutineDispatcher from CoroutinesModule available as a Provider. get() and the
 * static providesIoDispatcher both ask CoroutinesModule.INSTANCE for it and throw
 * NullPointerException with the given message if it returns null. The factory holds no state, so
 * create() returns one shared instance.
 */
package evvelin.libraries.common.business.di.module;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import java.util.Objects;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoroutinesModule_ProvidesIoDispatcherFactory implements Provider<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesIoDispatcher();
  }

  public static CoroutineDispatcher providesIoDispatcher() {
    CoroutineDispatcher dispatcher = CoroutinesModule.INSTANCE.providesIoDispatcher();
    Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable @Provides method");
    return dispatcher;
  }

  public static CoroutinesModule_ProvidesIoDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // INSTANCE is built once, when create() first touches this holder class.
  public static final class InstanceHolder {
    private static final CoroutinesModule_ProvidesIoDispatcherFactory INSTANCE = new CoroutinesModule_ProvidesIoDispatcherFactory();

    private InstanceHolder() {
    }
  }
}
