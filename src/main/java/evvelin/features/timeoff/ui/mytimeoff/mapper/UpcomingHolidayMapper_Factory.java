package evvelin.features.timeoff.ui.mytimeoff.mapper;

import android.content.Context;

import im.a_2;

/**
 * Creates a new UpcomingHolidayMapper on each get(), reading the Context from contextProvider
 * every time.
 */
public final class UpcomingHolidayMapper_Factory implements a_2<UpcomingHolidayMapper> {
  private final a_2<Context> contextProvider;

  public UpcomingHolidayMapper_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UpcomingHolidayMapper get() {
    return newInstance(contextProvider.get());
  }

  public static UpcomingHolidayMapper_Factory create(a_2<Context> contextProvider) {
    return new UpcomingHolidayMapper_Factory(contextProvider);
  }

  public static UpcomingHolidayMapper newInstance(Context context) {
    return new UpcomingHolidayMapper(context);
  }
}
