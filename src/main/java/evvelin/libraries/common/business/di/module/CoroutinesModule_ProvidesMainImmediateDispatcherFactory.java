/*
 * Makes the main-immediate CoroutineDispatcher from CoroutinesModule available as a Provider.
 * get() and the static providesMainImmediateDispatcher both ask CoroutinesModule.INSTANCE for it
 * and throw NullPointerException with the given message if it returns null. The factory holds no
 * state, so create() returns one shared instance.
 */
package evvelin.libraries.common.business.di.module;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import java.util.Objects;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoroutinesModule_ProvidesMainImmediateDispatcherFactory implements Provider<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesMainImmediateDispatcher();
  }

  public static CoroutineDispatcher providesMainImmediateDispatcher() {
    CoroutineDispatcher dispatcher = CoroutinesModule.INSTANCE.providesMainImmediateDispatcher();
    Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable @Provides method");
    return dispatcher;
  }

  public static CoroutinesModule_ProvidesMainImmediateDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // INSTANCE is built once, the first time create() touches this holder class.
  public static final class InstanceHolder {
    private static final CoroutinesModule_ProvidesMainImmediateDispatcherFactory INSTANCE = new CoroutinesModule_ProvidesMainImmediateDispatcherFactory();

    private InstanceHolder() {
    }
  }
}
