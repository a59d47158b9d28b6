/*
 * Receives the broadcast sent when a notification is dismissed and updates the stored notification
 * list in AppPreferences. If the bundle holds a NotificationMeta, only that entry is removed,
 * matched by id through NotificationMeta.equals. Otherwise the whole list is cleared.
 */
package com.ralrolor.evvelin.notification.service;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BadParcelableException;
import android.os.Bundle;

import com.ralrolor.evvelin.notification.model.NotificationMeta;

import prefs.AppPreferences;

import java.util.ArrayList;

import app.notify.NotificationHelper;

public class EvveLinNotificationDismissListener extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            NotificationManager notificationManager = NotificationHelper.manager;
            Bundle intentExtra = intent.getBundleExtra("notification_bundle");

            // meta is null when the bundle has no notification_meta entry, and control then falls
            // through to clearing every stored notification.
            NotificationMeta meta = intentExtra.getParcelable("notification_meta");

            if (meta != null) {
                AppPreferences preferences = AppPreferences.INSTANCE;
                ArrayList notificationList = preferences.getNotifications();
                // remove goes by equals, so only an entry with the same id is removed. An unknown
                // id leaves the list unchanged, and it is still saved.
                notificationList.remove(meta);
                preferences.saveNotifications(notificationList);
                return;
            }

            AppPreferences.INSTANCE.clearNotifications();
        } catch (BadParcelableException e) {
            AppPreferences.INSTANCE.clearNotifications();
            e.getMessage();
        }
    }
}
