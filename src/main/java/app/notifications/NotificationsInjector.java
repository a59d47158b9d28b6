package app.notifications;

import com.ralrolor.evvelin.notification.activity.NotificationsListActivity;

/**
 * generatedComponent() is cast to this type to inject NotificationsListActivity.
 */
public interface NotificationsInjector {
    void injectNotificationsListActivity(NotificationsListActivity notificationsListActivity);
}
