/*
 * Makes the main CoroutineDispatcher from CoroutinesModule available as a Provider. get() and the
 * static providesMainDispatcher both ask CoroutinesModule.INSTANCE for it and throw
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
public final class CoroutinesModule_ProvidesMainDispatcherFactory implements Provider<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesMainDispatcher();
  }

  public static CoroutineDispatcher providesMainDispatcher() {
    CoroutineDispatcher dispatcher = CoroutinesModule.INSTANCE.providesMainDispatcher();
    Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable @Provides method");
    return dispatcher;
  }

  public static CoroutinesModule_ProvidesMainDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // INSTANCE is built once, when create() first touches this holder class.
  public static final class InstanceHolder {
    private static final CoroutinesModule_ProvidesMainDispatcherFactory INSTANCE = new CoroutinesModule_ProvidesMainDispatcherFactory();

    private InstanceHolder() {
    }
  }
}
