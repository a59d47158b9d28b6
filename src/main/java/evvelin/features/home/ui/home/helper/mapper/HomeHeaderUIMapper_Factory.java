package evvelin.features.home.ui.home.helper.mapper;

import android.content.Context;

import im.a_2;

import in.z_2;

/**
 * Builds a HomeHeaderUIMapper from a Context and a dispatcher. Both suppliers are read on every
 * get(), and no instance is kept here.
 */
public final class HomeHeaderUIMapper_Factory implements a_2 {
  private final a_2<Context> contextProvider;

  private final a_2<z_2> dispatcherProvider;

  public HomeHeaderUIMapper_Factory(a_2<Context> contextProvider,
      a_2<z_2> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public HomeHeaderUIMapper get() {
    return newInstance(contextProvider.get(), dispatcherProvider.get());
  }

  public static HomeHeaderUIMapper_Factory create(a_2<Context> contextProvider,
      a_2<z_2> dispatcherProvider) {
    return new HomeHeaderUIMapper_Factory(contextProvider, dispatcherProvider);
  }

  public static HomeHeaderUIMapper newInstance(Context context, z_2 dispatcher) {
    return new HomeHeaderUIMapper(context, dispatcher);
  }
}
