package evvelin.features.ats.data.datasource.remote;

import com.google.gson.Gson;

import im.a_2;

import in.z_2;

public final class InterviewRemoteDataSource_Factory implements a_2<InterviewRemoteDataSource> {
  private final a_2<Gson> gsonProvider;

  private final a_2<z_2> dispatcherProvider;

  public InterviewRemoteDataSource_Factory(a_2<Gson> gsonProvider,
      a_2<z_2> dispatcherProvider) {
    this.gsonProvider = gsonProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Calls get() on both held objects on every call and builds a new data source each time; nothing
   * is cached here.
   */
  @Override
  public InterviewRemoteDataSource get() {
    return newInstance(gsonProvider.get(), dispatcherProvider.get());
  }

  /**
   * Only stores the two arguments; neither is used until get().
   */
  public static InterviewRemoteDataSource_Factory create(a_2<Gson> gsonProvider,
      a_2<z_2> dispatcherProvider) {
    return new InterviewRemoteDataSource_Factory(gsonProvider, dispatcherProvider);
  }

  public static InterviewRemoteDataSource newInstance(Gson gson,
      z_2 dispatcher) {
    return new InterviewRemoteDataSource(gson, dispatcher);
  }
}
