/*
 * Creates PriorityNotificationHelper objects from a Context provider. The get method reads the
 * context at call time and hands it to newInstance, which calls the helper constructor.
 */
package evvelin.features.home.ui.priorityinbox.helper.utility;

import android.content.Context;

import javax.inject.Provider;

public final class PriorityNotificationHelper_Factory implements Provider {
  private final Provider<Context> contextProvider;

  public PriorityNotificationHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PriorityNotificationHelper get() {
    // The context is looked up on each call, and newInstance builds a separate helper every time.
    return newInstance(contextProvider.get());
  }

  public static PriorityNotificationHelper_Factory create(Provider<Context> contextProvider) {
    return new PriorityNotificationHelper_Factory(contextProvider);
  }

  public static PriorityNotificationHelper newInstance(Context context) {
    return new PriorityNotificationHelper(context);
  }
}
