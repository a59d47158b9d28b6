/*
 * Builds TimeOffApplyErrorParser instances for Dagger. get() takes a Context from the stored
 * provider and hands it to newInstance, so each call creates a new parser bound to whatever
 * Context the provider returns at that moment.
 */
package evvelin.features.timeoff.ui.apply.helper.parser;

import android.content.Context;

import javax.inject.Provider;

public final class TimeOffApplyErrorParser_Factory implements Provider<TimeOffApplyErrorParser> {
  private final Provider<Context> contextProvider;

  public TimeOffApplyErrorParser_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TimeOffApplyErrorParser get() {
    return newInstance(contextProvider.get());
  }

  public static TimeOffApplyErrorParser_Factory create(Provider<Context> contextProvider) {
    return new TimeOffApplyErrorParser_Factory(contextProvider);
  }

  public static TimeOffApplyErrorParser newInstance(Context context) {
    return new TimeOffApplyErrorParser(context);
  }
}
