/*
 * Injects a NotificationsListActivity once, when its context becomes available. The first callback
 * sets the activity's injected flag, gets its generated component and passes the activity to it;
 * later callbacks do nothing.
 */
package app.notifications;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ralrolor.evvelin.notification.activity.NotificationsListActivity;

public final class ContextAvailableListener implements OnContextAvailableListener {

  public final HiltBaseActivity activity;

  public ContextAvailableListener(HiltBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {

    if (!this.activity.injected) {
      // The flag is set before injecting, so a repeated context-available callback cannot inject a
      // second time.
      this.activity.injected = true;
      // The component must be a NotificationsInjector and the activity a NotificationsListActivity, or
      // this throws ClassCastException.
      NotificationsInjector component =
          (NotificationsInjector) this.activity.generatedComponent();
      NotificationsListActivity notificationsActivity = (NotificationsListActivity) this.activity;
      component.injectNotificationsListActivity(notificationsActivity);
    }
  }
}
