/*
 * Supplies TimeOffLocalDataSource objects built from a Context and a Gson, each obtained from its
 * own Provider at every get call.
 */
package evvelin.features.timeoff.data.datasource.local;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class TimeOffLocalDataSource_Factory implements Provider<TimeOffLocalDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public TimeOffLocalDataSource_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TimeOffLocalDataSource get() {
    // Context is resolved before Gson; if the Context provider throws, the Gson provider is never
    // asked.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static TimeOffLocalDataSource_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new TimeOffLocalDataSource_Factory(contextProvider, gsonProvider);
  }

  /**
   * Same construction as get but with caller-supplied values, so provider scoping plays no part.
   */
  public static TimeOffLocalDataSource newInstance(Context context, Gson gson) {
    return new TimeOffLocalDataSource(context, gson);
  }
}
