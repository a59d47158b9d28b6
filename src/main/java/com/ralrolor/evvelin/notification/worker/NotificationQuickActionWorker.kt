/*
 * Runs a notification quick action in the background and then removes its notification. The input
 * that NotificationsQuickActionsReceiver queued is read lazily: the id defaults to -1, the meta is
 * parsed back from JSON, and a missing meta or action throws IllegalArgumentException on first
 * access. doWork sends the action to the view model by key. On success it cancels the notification
 * and updates the list kept in AppPreferences. getForegroundInfo supplies the notification
 * WorkManager needs when it runs the expedited request in the foreground.
 */
package com.ralrolor.evvelin.notification.worker

import android.app.NotificationManager
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.ralrolor.evvelin.notification.model.NotificationMeta
import com.google.gson.Gson
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.notify.NotificationHelper
import prefs.AppPreferences
import notification.action.NotificationQuickActionWorkerViewModel

class NotificationQuickActionWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val gson: Gson,
    private val viewModel: NotificationQuickActionWorkerViewModel
) : CoroutineWorker(appContext, workerParams) {

    /**
     * A value of -1 means no id was passed, and doWork then skips all cancelling.
     */
    private val notificationId by lazy {
        inputData.getInt(
            "key_notification_id",
            -1
        )
    }

    private val notificationMeta by lazy {
        requireNotNull(
            inputData.getString("key_notification_meta")?.let {
                gson.fromJson(
                    it,
                    NotificationMeta::class.java
                )
            }
        ) { "notificationMeta must not null" }
    }

    private val quickAction by lazy {
        requireNotNull(inputData.getString("key_quick_action"))
        { "action must not null" }
    }

    override suspend fun doWork(): Result {

        // An unknown key maps to false, so nothing is cancelled. Mark-as-done also receives the
        // meta's action alongside the task id.
        val isSuccess = when (quickAction) {
            "action_task_mark_as_done" -> {
                viewModel.handleMarkAsDoneQuickAction(
                    notificationMeta.quickActionData,
                    notificationMeta.action
                )
            }
            "action_timeoff_approve" -> viewModel.handleTimeOffApproveQuickAction(
                notificationMeta.quickActionData
            )
            "action_timeoff_reject" -> viewModel.handleTimeOffRejectQuickAction(
                notificationMeta.quickActionData
            )
            else -> false
        }

        if (isSuccess) {
            applicationContext.apply {
                if (notificationId != -1) {
                    val notifications = AppPreferences.getNotifications()
                    val notificationManager =
                        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // With several stored notifications, only this one is cancelled, and the entry
                    // matching the meta's actionId is removed before the list is saved back. For
                    // example, three stored entries and id 7 give cancel(7) and a list of two.
                    // With one or none, the notification with id 0 is cancelled and the stored
                    // list cleared.
                    if (notifications.size > 1) {
                        notificationManager.cancel(notificationId)
                        notifications.find { it.actionId == notificationMeta.actionId }
                            ?.let {
                                notifications.remove(it)
                            }

                        AppPreferences.saveNotifications(notifications)
                    } else {
                        notificationManager.cancel(0)
                        AppPreferences.clearNotifications()
                    }
                }
            }
        }

        // Success is returned even when the action reported false, so WorkManager never retries
        // it.
        return Result.success()
    }

    /**
     * The foreground notification reuses notificationId and is built from the same parsed meta.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {

        return ForegroundInfo(
            notificationId,
            NotificationHelper.buildNotification(
                applicationContext,
                notificationId,
                notificationMeta
            )
        )
    }

}
