/*
 * Builds UpcomingPriorityInboxDetailSideEffectHandler objects from an Activity provider. The
 * static create only stores the provider, get resolves the activity at call time, and newInstance
 * passes that activity to the handler constructor.
 */
package evvelin.features.home.ui.priorityinbox.view.sideeffecthandler.upcoming;

import android.app.Activity;

import javax.inject.Provider;

public final class UpcomingPriorityInboxDetailSideEffectHandler_Factory implements Provider {
  private final Provider<Activity> activityProvider;

  public UpcomingPriorityInboxDetailSideEffectHandler_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public UpcomingPriorityInboxDetailSideEffectHandler get() {
    // The activity is fetched per call, and each call builds a new handler.
    return newInstance(activityProvider.get());
  }

  public static UpcomingPriorityInboxDetailSideEffectHandler_Factory create(
      Provider<Activity> activityProvider) {
    return new UpcomingPriorityInboxDetailSideEffectHandler_Factory(activityProvider);
  }

  public static UpcomingPriorityInboxDetailSideEffectHandler newInstance(Activity activity) {
    return new UpcomingPriorityInboxDetailSideEffectHandler(activity);
  }
}
