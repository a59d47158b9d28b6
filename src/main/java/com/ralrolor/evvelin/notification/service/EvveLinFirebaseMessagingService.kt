/*
 * Handles incoming FCM messages only while a user is signed in. Freshchat messages go to that SDK.
 * Every other message has its "content" parsed into a PushPayload, which NotificationHelper turns
 * into a NotificationMeta. The meta may get quick actions and is then shown. The quick-action keys
 * set here are the same strings NotificationQuickActionWorker switches on.
 */
package com.ralrolor.evvelin.notification.service

import com.freshchat.consumer.sdk.Freshchat
import com.ralrolor.evvelin.db.PersistenceDatabase
import com.google.firebase.messaging.RemoteMessage
import filters.AdvancedFilterHelper
import java.util.Objects
import app.errors2.JsonUtils
import app.notify.NotificationHelper
import payload.PushPayload

/**
 * Holds the manifest's MESSAGING_EVENT filter, so FCM hands it both messages and new tokens; the
 * tokens are kept by the EvveLinFireBaseInstanceIDService it extends.
 */
class EvveLinFirebaseMessagingService : EvveLinFireBaseInstanceIDService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The session is read straight from the database. A null session, or any null link down to
        // the user, ends handling with no notification.
        val sessionEntity = PersistenceDatabase.getInstance(this).sessionDao().getSession()
        sessionEntity?.sessionResponse?.session?.user?.let { user ->
            val applicationContext = applicationContext
            val currentUserId = user.id
            val currentUserName = user.name
            val accountName = sessionEntity.sessionResponse.session.account.name
            // The ATS flag reaches buildMeta and is true only when the user holds the "manage_ats"
            // permission.
            val hasATSLicence = AdvancedFilterHelper.hasPermission("manage_ats", user)

            val notificationManager = NotificationHelper.manager
            // Throws a NullPointerException, aborting the message, if AdvancedFilterHelper has no
            // instance yet.
            Objects.requireNonNull(AdvancedFilterHelper.getInstance())

            var isFreshchatNotification = false
            val freshchat = Freshchat.getInstance(applicationContext)

            // A Freshchat message is handed over whole and skips all of the payload handling
            // below.
            if (Freshchat.isFreshchatNotification(remoteMessage)) {
                Freshchat.handleFcmMessage(applicationContext, remoteMessage)
                isFreshchatNotification = true
            }


            if (!isFreshchatNotification) {
                // When "content" is absent or fromJsonWithAuth yields null, nothing is shown.
                val content = remoteMessage.data["content"]
                JsonUtils.fromJsonWithAuth(
                    content, PushPayload::class.java, applicationContext
                )?.let { payload ->
                    payload.entitiesJson?.let {
                        // The entities arrive as a second, nested JSON string and are parsed
                        // separately. When entitiesJson is null, payload.entities is left as it
                        // was.
                        payload.entities =
                            JsonUtils.fromJsonWithAuth(it, PushPayload.PayloadEntities::class.java, applicationContext)
                    }

                    // If buildMeta returns null, no notification is shown.
                    NotificationHelper
                        .buildMeta(applicationContext, payload, false, currentUserId, hasATSLicence)?.let { meta ->
                            payload.entities?.let { entities ->
                                val timeOffNotification = entities.timeOffNotification
                                // A time-off request that is still pending gets both approve and
                                // reject buttons, each carrying the same time-off id. Pending
                                // means no canceller, approver or rejecter is recorded and a
                                // requesting user is present.
                                if (timeOffNotification != null
                                    && timeOffNotification.cancelledBy == null
                                    && timeOffNotification.approvedBy == null
                                    && timeOffNotification.rejectedBy == null
                                    && timeOffNotification.user != null
                                ) {
                                    meta.apply {
                                        quickActionId = "action_timeoff_approve"
                                        quickActionData = timeOffNotification.id
                                        quickAction2NdId = "action_timeoff_reject"
                                        quickAction2NdData = timeOffNotification.id
                                    }
                                } else entities.task?.let {
                                    // Only due_today and overdue task notifications get "mark as
                                    // done". For example, action "overdue" with task id 42 sets
                                    // quickActionData to 42, while any other task action is shown
                                    // without a button.
                                    if (meta.action.equals("due_today")
                                        || meta.action.equals("overdue")) {
                                        meta.apply {
                                            quickActionId = "action_task_mark_as_done"
                                            quickActionData = it.id
                                        }
                                    }
                                }
                            }
                            // Shown whether or not a quick action was attached.
                            NotificationHelper.showNotification(
                                applicationContext,
                                currentUserName,
                                accountName,
                                meta
                            )
                        }
                }
            }
        }
    }
}
