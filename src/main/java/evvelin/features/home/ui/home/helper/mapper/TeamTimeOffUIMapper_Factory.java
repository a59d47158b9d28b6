package evvelin.features.home.ui.home.helper.mapper;

import android.content.Context;

import im.a_2;

import in.z_2;

/**
 * Builds a TeamTimeOffUIMapper from a Context and a dispatcher. Both suppliers are read on each
 * get(), and every call returns a new mapper.
 */
public final class TeamTimeOffUIMapper_Factory implements a_2 {
  private final a_2<Context> contextProvider;

  private final a_2<z_2> dispatcherProvider;

  public TeamTimeOffUIMapper_Factory(a_2<Context> contextProvider,
      a_2<z_2> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TeamTimeOffUIMapper get() {
    return newInstance(contextProvider.get(), dispatcherProvider.get());
  }

  public static TeamTimeOffUIMapper_Factory create(a_2<Context> contextProvider,
      a_2<z_2> dispatcherProvider) {
    return new TeamTimeOffUIMapper_Factory(contextProvider, dispatcherProvider);
  }

  public static TeamTimeOffUIMapper newInstance(Context context, z_2 dispatcher) {
    return new TeamTimeOffUIMapper(context, dispatcher);
  }
}
