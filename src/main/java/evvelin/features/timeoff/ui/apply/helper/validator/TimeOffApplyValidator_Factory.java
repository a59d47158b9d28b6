/*
 * Supplies TimeOffApplyValidator objects to the injection graph. get() asks the stored Context
 * provider for a Context and passes it to newInstance, so each call yields a fresh validator
 * rather than a shared one.
 */
package evvelin.features.timeoff.ui.apply.helper.validator;

import android.content.Context;

import javax.inject.Provider;

public final class TimeOffApplyValidator_Factory implements Provider<TimeOffApplyValidator> {
  private final Provider<Context> contextProvider;

  public TimeOffApplyValidator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TimeOffApplyValidator get() {
    return newInstance(contextProvider.get());
  }

  public static TimeOffApplyValidator_Factory create(Provider<Context> contextProvider) {
    return new TimeOffApplyValidator_Factory(contextProvider);
  }

  public static TimeOffApplyValidator newInstance(Context context) {
    return new TimeOffApplyValidator(context);
  }
}
