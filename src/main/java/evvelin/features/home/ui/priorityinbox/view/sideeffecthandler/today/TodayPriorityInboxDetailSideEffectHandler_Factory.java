/*
 * Builds TodayPriorityInboxDetailSideEffectHandler objects from an Activity provider. The static
 * create only wraps the provider, get resolves the activity when it is called, and newInstance
 * passes that activity to the handler constructor.
 */
package evvelin.features.home.ui.priorityinbox.view.sideeffecthandler.today;

import android.app.Activity;

import javax.inject.Provider;

public final class TodayPriorityInboxDetailSideEffectHandler_Factory implements Provider {
  private final Provider<Activity> activityProvider;

  public TodayPriorityInboxDetailSideEffectHandler_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public TodayPriorityInboxDetailSideEffectHandler get() {
    // The activity is looked up on each call rather than captured at construction.
    return newInstance(activityProvider.get());
  }

  public static TodayPriorityInboxDetailSideEffectHandler_Factory create(
      Provider<Activity> activityProvider) {
    return new TodayPriorityInboxDetailSideEffectHandler_Factory(activityProvider);
  }

  public static TodayPriorityInboxDetailSideEffectHandler newInstance(Activity activity) {
    return new TodayPriorityInboxDetailSideEffectHandler(activity);
  }
}
