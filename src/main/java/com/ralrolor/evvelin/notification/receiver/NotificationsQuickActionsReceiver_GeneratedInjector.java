package com.ralrolor.evvelin.notification.receiver;

/**
 * Implemented by the application component (AppComponentImpl.injectReceiver), which the receiver
 * base reaches through the application.
 */
public interface NotificationsQuickActionsReceiver_GeneratedInjector {
    void injectReceiver(NotificationsQuickActionsReceiver notificationsQuickActionsReceiver);
}
