/*
 * Turns a tapped notification quick action into background work. onReceive reads the notification
 * id, its NotificationMeta and the action key from the intent. When all three are present and the
 * device is online, it hands them to NotificationQuickActionWorker through WorkManager.
 */
package com.ralrolor.evvelin.notification.receiver

import android.content.Context
import android.content.Intent
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.workDataOf
import base.BaseReceiver
import com.ralrolor.evvelin.notification.model.NotificationMeta
import com.ralrolor.evvelin.notification.worker.NotificationQuickActionWorker
import com.google.gson.Gson
import evvelin.libraries.common.ui.helper.extension.android.isNetworkAvailable
import javax.inject.Inject

class NotificationsQuickActionsReceiver : BaseReceiver() {

    @Inject
    lateinit var gson: Gson

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val notificationId = intent.getIntExtra("key_notification_id", -1)
        val meta = intent.getParcelableExtra<NotificationMeta>("key_notification_meta")
        val quickAction = intent.getStringExtra("key_quick_action")
        // If any extra is missing (the id still -1, a null meta or a null action) or there is no
        // network, the tap is dropped silently and nothing is queued.
        if (context.isNetworkAvailable() && notificationId != -1 && meta != null && quickAction != null) {
            // The meta goes in as Gson JSON because WorkManager Data holds only primitives and
            // strings. The expedited request falls back to ordinary work when the expedited quota
            // is spent.
            val work = OneTimeWorkRequestBuilder<NotificationQuickActionWorker>()
                .setInputData(
                    workDataOf(
                        "key_notification_id" to notificationId,
                        "key_notification_meta" to gson.toJson(meta),
                        "key_quick_action" to quickAction
                    )
                )
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build()
            WorkManager.getInstance(context).enqueue(work)
        }
    }


}
