/*
 * Provides ForwardUserUiMapper objects: create() hands out one shared factory from InstanceHolder,
 * but each get() or newInstance() call constructs a new mapper that takes no dependencies.
 */
package evvelin.features.timeoff.ui.forward.mapper;

import javax.inject.Provider;

public final class ForwardUserUiMapper_Factory implements Provider {
  @Override
  public ForwardUserUiMapper get() {
    return newInstance();
  }

  public static ForwardUserUiMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ForwardUserUiMapper newInstance() {
    return new ForwardUserUiMapper();
  }

  public static final class InstanceHolder {
    private static final ForwardUserUiMapper_Factory INSTANCE = new ForwardUserUiMapper_Factory();

    private InstanceHolder() {}
  }
}
