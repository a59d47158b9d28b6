/*
 * Supplies UpcomingHolidayMapper instances built from an Android Context. The factory stores only
 * the context provider; each get() reads it and passes the context to newInstance, so every call
 * constructs a new mapper.
 */
package evvelin.features.timeoff.ui.mytimeoff.mapper;

import android.content.Context;

import javax.inject.Provider;

public final class UpcomingHolidayMapper_Factory implements Provider<UpcomingHolidayMapper> {
  private final Provider<Context> contextProvider;

  public UpcomingHolidayMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UpcomingHolidayMapper get() {
    return newInstance(contextProvider.get());
  }

  public static UpcomingHolidayMapper_Factory create(Provider<Context> contextProvider) {
    return new UpcomingHolidayMapper_Factory(contextProvider);
  }

  public static UpcomingHolidayMapper newInstance(Context context) {
    return new UpcomingHolidayMapper(context);
  }
}
