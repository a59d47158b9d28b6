/*
 * Injects dependencies into the quick-action receiver once per instance. onReceive only triggers
 * injection, so a subclass must call super.onReceive before touching injected fields.
 */
package base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralrolor.evvelin.notification.receiver.NotificationsQuickActionsReceiver;
import com.ralrolor.evvelin.notification.receiver.NotificationsQuickActionsReceiver_GeneratedInjector;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/**
 * Injected base of the notification quick-action receiver. Fields are injected from the
 * application component on the first broadcast, before the subclass handles it.
 */
public abstract class BaseReceiver extends BroadcastReceiver {
    /**
     * Volatile so the unlocked check in inject sees a write made by another thread.
     */
    private volatile boolean injected = false;
    private final Object injectedLock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
    }

    protected void inject(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                // Rechecked under the lock so that two concurrent broadcasts do not inject twice.
                if (!injected) {
                    ((NotificationsQuickActionsReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context))
                            .injectReceiver((NotificationsQuickActionsReceiver) this);
                    // Set only after injectReceiver returns, so a failed injection is tried again
                    // on the next broadcast.
                    injected = true;
                }
            }
        }
    }
}
