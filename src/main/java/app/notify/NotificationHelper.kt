/*
 * Turns push payloads into notification metadata and posts them as Android notifications.
 * buildMeta reads a PushPayload and picks one branch. It chooses by which sub-object of its data
 * is set, or by the payload type when data is absent. It fills a NotificationMeta with message,
 * title text, icon, tint and target id, and returns null when no message results. showNotification
 * stores that meta at the head of the list kept in AppPreferences and posts it under an id from
 * nextNotificationId, plus a group summary under id 0 (before Android N, only an inbox-style
 * summary). It then sends a local "notification_received" broadcast unless the action is one of
 * five listed ones. The cached NotificationManager, the stored counter and the stored meta list
 * are shared across calls. On Android O and later createNotificationChannel must have run for
 * posts on "evvelin_default_channel" to appear.
 */
package app.notify

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.db.PersistenceDatabase
import com.ralrolor.evvelin.index.activity.LaunchScreenActivity
import com.ralrolor.evvelin.notification.model.NotificationMeta
import com.ralrolor.evvelin.notification.receiver.NotificationsQuickActionsReceiver
import com.ralrolor.evvelin.notification.service.EvveLinNotificationDismissListener
import com.google.firebase.crashlytics.FirebaseCrashlytics

import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils.formatDate
import evvelin.libraries.common.business.data.model.common.LoginResponse
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.data.model.recruit.InterviewNotification
import evvelin.libraries.common.business.data.model.timeoff.TimeOffNotification

import app.interview.DateFormatUtils
import app.job.getJobStatusLabel
import app.job.isCurrentUserPrimaryOwner
import app.data.entity.SessionState
import app.notification.FetchSessionViewModelCoroutine
import app.notification.FetchUserGroupsViewModelCoroutine
import app.notification.NotificationViewModel
import app.notification.UserResponseCoroutine
import app.recruit.model.HiringFeedback

import prefs.AppPreferences
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import payload.PushPayload
import androidx.core.app.NotificationCompat

import kotlinx.coroutines.launch

import java.util.Locale
import kotlin.math.abs

object NotificationHelper {
    // Returns the stored notification counter and advances it; falls back to 1 if the preference is unusable
    @JvmStatic
    fun nextNotificationId(): Int {
        // Starts at 1 so that a failure inside the try still returns a usable id.
        var ft_notfs = 1
        try {
            // Reads the counter, then stores it plus one. On a fresh install the read finds
            // nothing and gets the default 1, so the call stores 2 and returns 1; the next call
            // returns 2. Child ids therefore start at 1, apart from the fixed 0 that
            // showNotification uses for its group summary.
            val count = AppPreferences.getInt("ft_notfs", 1)
            AppPreferences.putInt("ft_notfs", count + 1)
            ft_notfs = count
        } catch (exception: Exception) {
            exception.printStackTrace()
            // After any failure the stored counter is set back to 1 and the method returns 1.
            AppPreferences.putInt("ft_notfs", 1)
        }
        return ft_notfs
    }

    /**
     * Filled on the first lookup by getNotificationManager and reused afterwards; it stays null
     * until a call passes a non-null context.
     */
    @JvmField
    var manager: NotificationManager? = null

    /**
     * Background tints assigned to NotificationMeta.tintColor by category: red for panel removals
     * and feedback values 3 and 4, green for jobs, assignments, assessments and feedback values 1
     * and 2, purple for offers and hired duplicates, yellow for tasks, unsnoozes and feedback
     * value 5, blue for interviews, comments and time off, grey for account and plan notices.
     */
    @JvmField
    val tintRed = android.graphics.Color.parseColor("#FFFEE8E9")

    @JvmField
    val tintGreen = android.graphics.Color.parseColor("#FFE3F2DC")

    @JvmField
    val tintPurple = android.graphics.Color.parseColor("#FFF7E3FF")

    @JvmField
    val tintYellow = android.graphics.Color.parseColor("#FFFBF7DC")

    @JvmField
    val tintBlue = android.graphics.Color.parseColor("#FFE0F4FC")

    @JvmField
    val tintGrey = android.graphics.Color.parseColor("#FFE7ECF0")

    @JvmStatic
    fun getNotificationManager(context: Context?): NotificationManager? {
        // The service is looked up only while nothing is cached, so the first non-null context
        // supplies the manager. Later calls return it even when passed null; with no cache and a
        // null context the result is null.
        if (manager == null && context != null) {
            manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        }
        return manager
    }

    @JvmStatic
    fun cancelAllNotifications(context: Context?) {
        // Clears the stored notification data and the "push_messages" entry, then cancels every
        // notification this app has posted. When no manager can be obtained, only the stored
        // entries are cleared.
        AppPreferences.clearNotificationData()
        AppPreferences.remove("push_messages")
        val notificationManager = getNotificationManager(context)
        notificationManager?.cancelAll()
    }

    @JvmStatic
    fun createNotificationChannel(context: Context?) {
        // Channels exist only from Android O; earlier releases ignore the channel id passed to the
        // builders. The id created here must match the one used in buildNotification and
        // showNotification. Calling this again with the same id does not reset an importance the
        // user has changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "evvelin_default_channel",
                "Crewbase Default",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = "This is the channel where all notifications of Crewbase app are published"
            val notificationManager = getNotificationManager(context)
            notificationManager?.createNotificationChannel(channel)
        }
    }

    @JvmStatic
    fun createMeta(
        payload: PushPayload
    ): NotificationMeta {
        // Copies only id, action and time. Every builder in buildMeta starts from this and adds
        // message, title text, icon and tint itself.
        return NotificationMeta().apply {
            id = payload.id
            action = payload.action
            time = payload.time
        }
    }

    @JvmStatic
    fun applyStyle(
        context: Context,
        meta: NotificationMeta,
        iconRes: Int,
        actionTextId: Int,
        tintColor: Int
    ) {
        // Sets icon, title text and tint in one call. The title is resolved from the string
        // resource right away, using the given context's resources.
        meta.icon = iconRes
        meta.actionText = context.getString(actionTextId)
        meta.tintColor = tintColor
    }

    @JvmStatic
    fun buildTimeOffDates(
        context: Context,
        useNotificationFormat: Boolean,
        timeOffNotification: TimeOffNotification,
        timeOffMessage: String,
    ): String {
        // Appends a date phrase to the given message after a space. When no usable start date
        // exists, the message comes back unchanged.
        var localTimeOffMessage = timeOffMessage
        val startDate = timeOffNotification.startDate
        val endDate = timeOffNotification.endDate
        // Two non-empty, different dates give the multi-day phrase with start and end. Equal dates
        // fall through to the single-day branch below, so a one-day request shows one date. Each
        // date is parsed with the ISO local date formatter and printed with the dd_MMM_yyyy
        // formatter without comma.
        if (startDate != null && !startDate.isEmpty() && endDate != null && !endDate.isEmpty() && !startDate.contentEquals(
                endDate
            )
        ) {
            val start = startDate.formatDate(FTDateTimeFormatters.ISO_LOCAL_DATE_FORMATTER,
                FTDateTimeFormatters.dd_MMM_yyyy_FORMATTER_WITHOUT_COMMA
            )
            val end = endDate.formatDate(FTDateTimeFormatters.ISO_LOCAL_DATE_FORMATTER,
                FTDateTimeFormatters.dd_MMM_yyyy_FORMATTER_WITHOUT_COMMA
            )
            // useNotificationFormat picks the _with_format variant of each string; it is the same
            // switch buildMeta passes as formatNotificationMessages.
            localTimeOffMessage += " " + context.getString(if (useNotificationFormat) R.string.notification_time_off_multiple_day_with_format else R.string.notification_time_off_multiple_day, start, end)
        } else if (startDate != null && !startDate.isEmpty()) {
            val from = startDate.formatDate(FTDateTimeFormatters.ISO_LOCAL_DATE_FORMATTER,
                FTDateTimeFormatters.dd_MMM_yyyy_FORMATTER_WITHOUT_COMMA
            )
            localTimeOffMessage += " " + context.getString(if (useNotificationFormat) R.string.notification_time_off_single_day_with_format else R.string.notification_time_off_single_day, from)
        }
        return localTimeOffMessage
    }

    @JvmStatic
    fun buildLaunchIntent(
        context: Context,
        notificationId: Int,
        meta: NotificationMeta?,
        openNotificationsList: Boolean
    ): PendingIntent {
        // Opens LaunchScreenActivity with open_notifications set and the meta wrapped by
        // putMetaExtra. NEW_TASK with CLEAR_TASK replaces any existing task, so the app starts
        // again from the launch screen instead of resuming the screen on top.
        val contentIntent = Intent(context, LaunchScreenActivity::class.java)
        contentIntent.putExtra("open_notifications", openNotificationsList)
        putMetaExtra(meta, contentIntent)
        contentIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // The platform compares intents by action and ignores extras. A timestamp action, marked
        // by whether a meta is attached, makes each intent distinct, so FLAG_UPDATE_CURRENT does
        // not overwrite the extras of another notification's PendingIntent.
        contentIntent.action = System.currentTimeMillis().toString() + if (meta == null) ":none" else ":meta"
        // The request code is the notification id. On M and later the PendingIntent is also
        // immutable, so whoever fires it cannot fill in or change the intent. Before M that flag
        // does not exist and only FLAG_UPDATE_CURRENT is passed.
        return PendingIntent.getActivity(
            context, notificationId, contentIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    @JvmStatic
    fun buildDismissIntent(context: Context, meta: NotificationMeta?): PendingIntent {
        // Fires EvveLinNotificationDismissListener when the notification is cleared. It uses the
        // same two-level meta wrapping as the launch intent.
        val dismissIntent = Intent(context, EvveLinNotificationDismissListener::class.java)
        putMetaExtra(meta, dismissIntent)
        // The platform tells PendingIntents apart by intent, not extras: the notification's id as
        // the action keeps each one's meta (the summary's has none).
        dismissIntent.action = meta?.id
        return PendingIntent.getBroadcast(
            context, 0, dismissIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    @JvmStatic
    fun putMetaExtra(meta: NotificationMeta?, intent: Intent) {
        // Wraps the meta in its own Bundle under "notification_meta" and stores that Bundle as
        // "notification_bundle", so readers must unpack two levels. A null meta is stored as a
        // null entry rather than left out.
        val contentBundle = Bundle()
        contentBundle.putParcelable("notification_meta", meta)
        intent.putExtra("notification_bundle", contentBundle)
    }

    @JvmStatic
    fun buildSubscriptionMeta(
        context: Context,
        payload: PushPayload,
        formatNotificationMessages: Boolean
    ): NotificationMeta {
        // Used both for data payloads with a subscription object and type "subscription" and for
        // bare "subscription" payloads. The message takes the new plan and the quantity, and
        // isActionable is false, as for account_info notices.
        val meta = createMeta(payload)
        meta.message = context.getString(
            if (formatNotificationMessages) R.string.notification_plan_update_with_format else R.string.notification_plan_update,
            payload.data.subscription.newPlan,
            payload.data.subscription.quantity
        )
        meta.icon = R.drawable.ic_notification_account_info
        meta.actionText = context.getString(R.string.plan_update)
        meta.isActionable = false
        meta.tintColor = tintGrey
        return meta
    }

    @JvmStatic
    fun buildNotification(
        context: Context,
        notificationId: Int,
        meta: NotificationMeta
    ): Notification {
        // Every child notification uses this channel id and the "fresteam_notifications" group.
        // The summary in showNotification uses the same group, so Android N and later stack the
        // children under it.
        val notificationBuilder =
            NotificationCompat.Builder(context, "evvelin_default_channel")
        // The title is the meta's actionText and the body its message. BigTextStyle shows the
        // whole message when expanded, not just the first line.
        notificationBuilder.setContentTitle(meta.actionText)
        notificationBuilder.setContentText(meta.message)
        notificationBuilder.setSmallIcon(R.drawable.ic_notification)
        val contentBigText = NotificationCompat.BigTextStyle()
        contentBigText.bigText(meta.message)
        notificationBuilder.setStyle(contentBigText)
        notificationBuilder.setGroup("fresteam_notifications")
        notificationBuilder.setAutoCancel(true)
        // The content intent uses the notification id as request code and carries the meta.
        // Tapping opens the launch screen with this notification's data and the notifications-list
        // flag set.
        notificationBuilder.setContentIntent(buildLaunchIntent(context, notificationId, meta, true))
        val dismissIntent = buildDismissIntent(context, meta)
        notificationBuilder.setDeleteIntent(dismissIntent)
        // The accent color comes from the ats feature module's colorPrimary, the same color set on
        // the summary.
        notificationBuilder.setColor(ContextCompat.getColor(context, evvelin.features.ats.R.color.colorPrimary))
        // PRIORITY_HIGH only has an effect before O; on O and later the channel's
        // IMPORTANCE_DEFAULT governs.
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)

        // Quick action buttons for tasks and time-off requests
        if (meta.quickActionId.equals("action_task_mark_as_done")) {
            // quickActionId selects the first button and quickAction2NdId the second.
            // quickActionId holds one value, so at most one of mark-as-done and approve is added,
            // and a notification carries up to two buttons, for example approve plus reject. Each
            // button broadcasts to NotificationsQuickActionsReceiver with the meta itself, not the
            // Bundle wrapper, the notification id and the action name.
            val intent =
                Intent(context.applicationContext, NotificationsQuickActionsReceiver::class.java)
            intent.putExtra("key_notification_meta", meta)
            intent.putExtra("key_notification_id", notificationId)
            intent.putExtra("key_quick_action", "action_task_mark_as_done")
            // The platform tells PendingIntents apart by intent, not extras, and two built in the same
            // millisecond share the clock's request code: the action names the button and notification.
            intent.action = "action_task_mark_as_done:$notificationId"
            // The request code is the current time in milliseconds, cut to an Int and passed
            // through abs. It changes only once per millisecond, so buttons built in one call can
            // get the same code.
            val markAsDonePendingIntent = PendingIntent.getBroadcast(
                context.applicationContext,
                abs((System.currentTimeMillis()).toInt()),
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )

            // Button labels are uppercased with the device's default locale.
            notificationBuilder.addAction(
                R.drawable.add_icon,
                context.getString(R.string.mark_as_done).uppercase(Locale.getDefault()),
                markAsDonePendingIntent
            )
        }
        if (meta.quickActionId.equals("action_timeoff_approve")) {
            val intent =
                Intent(context.applicationContext, NotificationsQuickActionsReceiver::class.java)
            intent.putExtra("key_notification_meta", meta)
            intent.putExtra("key_notification_id", notificationId)
            intent.putExtra("key_quick_action", "action_timeoff_approve")
            // Same shape as the mark-as-done button; only the action string, the extra and the
            // label differ. The label comes from the ats feature module's strings.
            intent.action = "action_timeoff_approve:$notificationId"
            val markAsDonePendingIntent = PendingIntent.getBroadcast(
                context.applicationContext,
                abs((System.currentTimeMillis()).toInt()),
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )

            notificationBuilder.addAction(
                R.drawable.add_icon,
                context.getString(evvelin.features.ats.R.string.approve).uppercase(Locale.getDefault()),
                markAsDonePendingIntent
            )
        }
        // Checked independently of quickActionId, so reject can sit beside approve.
        if (meta.quickAction2NdId.equals("action_timeoff_reject")) {
            val intent =
                Intent(context.applicationContext, NotificationsQuickActionsReceiver::class.java)
            intent.putExtra("key_notification_meta", meta)
            intent.putExtra("key_notification_id", notificationId)
            intent.putExtra("key_quick_action", "action_timeoff_reject")
            intent.action = "action_timeoff_reject:$notificationId"
            val markAsDonePendingIntent = PendingIntent.getBroadcast(
                context.applicationContext,
                abs((System.currentTimeMillis()).toInt()),
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )

            notificationBuilder.addAction(
                R.drawable.add_icon,
                context.getString(R.string.reject).uppercase(Locale.getDefault()),
                markAsDonePendingIntent
            )
        }
        return notificationBuilder.build()
    }

    @JvmStatic
    fun showNotification(
        context: Context,
        notificationAppNameLabel: String,
        summaryOfMultipleNotifications: String,
        meta: NotificationMeta
    ) {
        // Kept for the summary's content intent, which carries it only when it is the sole stored
        // meta.
        val latestMeta = meta
        // The stored list is newest first: the meta goes to index 0, and when more than 50 are
        // stored the last one is dropped first. From 50 entries the list grows to 51; from 51 it
        // drops one and adds one, so it stays at 51.
        val memoryMetas = AppPreferences.getNotificationMetas()
        if (memoryMetas.size > 50) {
            memoryMetas.removeAt(memoryMetas.size - 1)
        }
        memoryMetas.add(0, meta)
        // Saving before posting lets the later size reads include this meta.
        AppPreferences.saveNotificationMetas(memoryMetas)
        // From Android N the system bundles children under a group summary, so each meta gets its
        // own notification plus a summary. Earlier releases get only the single inbox-style
        // summary in the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The child is posted under a fresh id from the counter, so it does not replace
            // earlier children while the counter keeps advancing.
            val notificationId = nextNotificationId()
            val notification = buildNotification(context, notificationId, meta)
            val notificationManager = getNotificationManager(context)
            if (notificationManager != null) {
                // The summary is posted after the child and always under id 0, so each call
                // replaces the previous summary instead of adding one. With no manager nothing is
                // posted, but the meta stays stored.
                notificationManager.notify(notificationId, notification)
                // Read after saving, so a size of 1 means this is the only stored meta. In that
                // case tapping the summary opens this meta. Otherwise the summary carries no meta
                // and the launch screen gets only the list flag.
                val notificationSize = AppPreferences.getNotificationMetas().size
                val newNotificationBuilder =
                    NotificationCompat.Builder(context, "evvelin_default_channel")
                newNotificationBuilder.setContentTitle(notificationAppNameLabel)
                newNotificationBuilder.setContentText("You have unread notifications")
                newNotificationBuilder.setSmallIcon(R.drawable.ic_notification)
                newNotificationBuilder.setGroup("fresteam_notifications")
                newNotificationBuilder.setGroupSummary(true)
                // setSound(null) clears the builder's sound. On O and later the channel's settings
                // govern sound instead.
                newNotificationBuilder.setSound(null)
                newNotificationBuilder.setShowWhen(true)
                newNotificationBuilder.setAutoCancel(true)
                newNotificationBuilder.setContentIntent(
                    buildLaunchIntent(
                        context,
                        notificationId,
                        if (notificationSize == 1) latestMeta else null,
                        true
                    )
                )
                // The summary's dismiss intent has no meta and a null action, because it stands
                // for the whole group.
                val dismissIntent = buildDismissIntent(
                    context,
                    null
                )
                newNotificationBuilder.setDeleteIntent(dismissIntent)
                newNotificationBuilder.setColor(ContextCompat.getColor(context, evvelin.features.ats.R.color.colorPrimary))
                notificationManager.notify(
                    0,
                    newNotificationBuilder.build()
                )
            }
        } else {
            // Before N, one notification under id 0 shows the newest messages in an InboxStyle and
            // is replaced on each arrival. The counter id serves only as the content intent's
            // request code.
            val notificationId = nextNotificationId()
            val notificationSize = AppPreferences.getNotificationMetas().size
            val notificationBuilder =
                NotificationCompat.Builder(context, "evvelin_default_channel")
            // With at most one stored meta, the title is that meta's own action text; otherwise it
            // is the app label.
            notificationBuilder.setContentTitle(
                if (notificationSize <= 1) meta.actionText else notificationAppNameLabel
            )
            notificationBuilder.setContentText(context.getString(R.string.notification_inbox_style_summary))
            notificationBuilder.setSmallIcon(R.drawable.ic_notification)
            notificationBuilder.setGroup("fresteam_notifications")
            notificationBuilder.setGroupSummary(true)
            val cachedMetas = AppPreferences.getNotificationMetas()
            val inboxStyle = NotificationCompat.InboxStyle()
            val caches = cachedMetas.size
            // At most five lines are taken from the head of the list, so the newest ones. Metas
            // without a message are skipped but still count toward the five and the total. With 8
            // stored metas, lines come from indexes 0 to 4 and the summary reads "+3 more".
            val displayable = if (caches > 5) 5 else caches
            for (i in 0 until displayable) {
                if (cachedMetas[i].message != null) {
                    inboxStyle.addLine(cachedMetas[i].message)
                }
            }
            if (caches > 5) {
                inboxStyle.setSummaryText("+" + (caches - 5) + " more")
            }
            // cachedMetas[0] exists because this call stored its meta before reading. With a
            // single meta, the expanded title is its own action text.
            inboxStyle.setBigContentTitle(if (caches > 1) summaryOfMultipleNotifications else cachedMetas[0].actionText)
            notificationBuilder.setStyle(inboxStyle)
            notificationBuilder.setShowWhen(true)
            notificationBuilder.setAutoCancel(true)
            notificationBuilder.setColor(ContextCompat.getColor(context, evvelin.features.ats.R.color.colorPrimary))
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
            notificationBuilder.setContentIntent(
                buildLaunchIntent(
                    context,
                    notificationId,
                    if (notificationSize == 1) latestMeta else null,
                    true
                )
            )
            val dismissIntent = buildDismissIntent(context, null)
            notificationBuilder.setDeleteIntent(dismissIntent)
            val notification = notificationBuilder.build()
            val notificationManager = getNotificationManager(context)
            notificationManager?.notify(
                0,
                notification
            )
        }

        // These five actions end here: the notification is still posted, but no
        // "notification_received" broadcast is sent. Any other action, including a null one,
        // reaches the broadcast below.
        if (meta.action.equals("OpenMyTeamTab") || meta.action.equals("openDashboard") || meta.action.equals(
                "openJobList"
            )
            || meta.action.equals("openPeople") || meta.action.equals("openTimeoff")
            ) {

            return
        }


        // The broadcast stays within this process and reaches receivers registered with
        // LocalBroadcastManager for "notification_received", after the notification has been
        // posted.
        val broadcastIntent = Intent("notification_received")
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent)
    }

    @JvmStatic
    fun buildMeta(
        context: Context,
        payload: PushPayload,
        formatNotificationMessages: Boolean,
        currentUserId: String?,
        isEventOriginatedFromCurrentUserDevice: Boolean
    ): NotificationMeta? {
        // Stays null unless a branch below builds a meta. Branches return null at once for actions
        // or statuses they do not handle. The final message check also drops a meta whose message
        // was never set or is empty.
        var notificationMeta: NotificationMeta? = null
        // With data present, the first non-null sub-object in this order decides: job, user,
        // interview, comment, offer, task, applicant, assessment, subscription, timeOff. A payload
        // carrying both a job and a task, for example, is handled as a job. Data with none of them
        // set yields null, and the type checks further down are not reached.
        if (payload.data != null) {
            if (payload.data.job != null) {
                notificationMeta = createMeta(payload)
                // misc keeps the item's display name and actionId the item's id; the other
                // branches fill both from their own sub-object.
                notificationMeta.misc = payload.data.job.title
                notificationMeta.tintColor = tintGreen
                notificationMeta.actionId = payload.data.job.id
                notificationMeta.icon = R.drawable.ic_notification_job
                when (payload.action) {
                    "new_restricted_job", "new_published_job" -> {
                        // Restricted and published jobs share one message. Each message picks the
                        // _with_format string when formatNotificationMessages is true and the
                        // plain one otherwise, a switch every branch below repeats.
                        notificationMeta.message = context.getString(
                            if (!formatNotificationMessages) R.string.notification_job_created
                            else R.string.notification_job_created_with_format, payload.data.job.title
                        )
                        notificationMeta.actionText = context.getString(R.string.action_new_job)
                    }
                    "update_restricted_job", "update_published_job" -> {
                        // An update raised elsewhere, on a job the current user is not primary
                        // owner of, reads as a new job. An update from this device, or on a job
                        // the user owns, reads as a status change with the status label. A null
                        // current user id is passed as an empty string.
                        if (!isEventOriginatedFromCurrentUserDevice && !isCurrentUserPrimaryOwner(payload.data.job, currentUserId.orEmpty())) {
                            notificationMeta.message = context.getString(
                                if (!formatNotificationMessages) R.string.notification_job_created
                                else R.string.notification_job_created_with_format, payload.data.job.title
                            )
                            notificationMeta.actionText = context.getString(R.string.action_new_job)
                        } else {
                            notificationMeta.message = context.getString(
                                if (!formatNotificationMessages) R.string.notification_job_status_changed
                                else R.string.notification_job_status_changed_with_format,
                                payload.data.job.title,
                                getJobStatusLabel(context, payload.data.job.status)
                            )
                            notificationMeta.actionText = context.getString(R.string.action_update_job)
                        }
                    }
                    "job_assigned" -> {
                        notificationMeta.message = context.getString(
                            if (!formatNotificationMessages) R.string.notification_job_assigned
                            else R.string.notification_job_assigned_with_format, payload.data.job.title
                        )
                        notificationMeta.actionText = context.getString(R.string.action_new_job)
                    }
                    else -> return null
                }
            } else if (payload.data.user != null) {
                notificationMeta = createMeta(payload)
                // Panel-member events read the job title and job id from the user object. Unlike
                // the job branch, icon, title and tint are set per action through applyStyle.
                notificationMeta.misc = payload.data.user.job.title
                notificationMeta.actionId = payload.data.user.jobId
                when (payload.action) {
                    "assigned" -> {
                        notificationMeta.message = (
                            context.getString(
                                if (!formatNotificationMessages) R.string.notification_job_assigned
                                else R.string.notification_job_assigned_with_format,
                                payload.data.user.job.title
                            )
                            )
                        applyStyle(
                            context,
                            notificationMeta,
                            R.drawable.ic_notification_job,
                            R.string.action_panel_member_assignment,
                            tintGreen
                        )
                    }
                    "created" -> {
                        notificationMeta.message = context.getString(
                            if (!formatNotificationMessages) R.string.notification_panel_member_added
                            else R.string.notification_panel_member_added_with_format,
                            payload.data.user.name,
                            payload.data.user.job.title
                        )
                        applyStyle(
                            context,
                            notificationMeta,
                            R.drawable.ic_notification_mem_added,
                            R.string.action_panel_member_change,
                            tintGreen
                        )
                    }
                    "removed" -> {
                        // Removal is the only panel-member event tinted red.
                        notificationMeta.message = context.getString(
                            if (!formatNotificationMessages) R.string.notification_panel_member_removed
                            else R.string.notification_panel_member_removed_with_format,
                            payload.data.user.name,
                            payload.data.user.job.title
                        )
                        applyStyle(
                            context,
                            notificationMeta,
                            R.drawable.ic_notification_mem_delete,
                            R.string.action_panel_member_change,
                            tintRed
                        )
                    }
                    else -> return null
                }
            } else if (payload.data.interview != null) {
                notificationMeta = createMeta(payload)
                notificationMeta.actionId = payload.data.interview.applicant!!.id
                // For interviews, actionId holds the applicant id and misc the interview id, not a
                // display name as in the job branch.
                notificationMeta.misc = payload.data.interview.id
                notificationMeta.tintColor = tintBlue
                notificationMeta.icon = R.drawable.ic_notification_interview
                // A scheduled interview whose applicant lists the current user first among
                // recommenders gets the referral message. Any other status or user falls through
                // to the status switch. Unlike most branches, this one switches on the interview's
                // status, not on the payload action.
                if ("scheduled" == payload.data.interview.status && payload.data.interview.applicant!!.recommendedByIds != null && payload.data.interview.applicant!!
                        .recommendedByIds!!
                        .size > 0 && currentUserId == payload.data.interview.applicant!!.recommendedByIds!![0]
                ) {
                    notificationMeta.message = context.getString(
                        if (!formatNotificationMessages) R.string.notification_referral_scheduled
                        else R.string.notification_referral_scheduled_with_format, payload.data.interview.applicant!!.name
                    )
                    notificationMeta.actionText = context.getString(R.string.action_interview_scheduled)
                } else {
                    when (payload.data.interview.status) {
                        "cancelled" -> {
                            // Cancelled, rescheduled and scheduled messages include the schedule
                            // time, parsed with the given pattern and formatted by
                            // DateFormatUtils. waiting_for_feedback and completed messages leave
                            // it out.
                            notificationMeta.message = context.getString(
                                if (!formatNotificationMessages) R.string.notification_interview_cancelled
                                else R.string.notification_interview_cancelled_with_format,
                                payload.data.interview.applicant!!.name,
                                payload.data.interview.applicant!!.job.title,
                                DateFormatUtils.formatDateTime(
                                    context,
                                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                    payload.data.interview.scheduleTime,
                                    true
                                )
                            )
                            notificationMeta.actionText = context.getString(R.string.action_interview_cancelled)
                        }
                        "rescheduled" -> {
                            notificationMeta.message = context.getString(
                                if (!formatNotificationMessages) R.string.notification_interview_rescheduled
                                else R.string.notification_interview_rescheduled_with_format,
                                payload.data.interview.applicant!!.name,
                                payload.data.interview.applicant!!.job.title,
                                DateFormatUtils.formatDateTime(
                                    context,
                                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                    payload.data.interview.scheduleTime,
                                    true
                                )
                            )
                            notificationMeta.actionText = context.getString(R.string.action_interview_rescheduled)
                        }
                        "scheduled" -> {
                            notificationMeta.message = context.getString(
                                if (!formatNotificationMessages) R.string.notification_interview_scheduled
                                else R.string.notification_interview_scheduled_with_format,
                                payload.data.interview.applicant!!.name,
                                payload.data.interview.applicant!!.job.title,
                                DateFormatUtils.formatDateTime(
                                    context,
                                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                    payload.data.interview.scheduleTime,
                                    true
                                )
                            )
                            notificationMeta.actionText = context.getString(R.string.action_interview_scheduled)
                        }
                        "waiting_for_feedback" -> {
                            notificationMeta.message = context.getString(
                                if (!formatNotificationMessages) R.string.notification_interview_waiting_for_feedback
                                else R.string.notification_interview_waiting_for_feedback_with_format,
                                payload.data.interview.applicant!!.name,
                                payload.data.interview.applicant!!.job.title
                            )
                            notificationMeta.actionText = context.getString(R.string.action_interview_feedback_due)
                        }
                        "completed" -> {
                            notificationMeta.message = context.getString(
                                if (!formatNotificationMessages) R.string.notification_interview_completed
                                else R.string.notification_interview_completed_with_format,
                                payload.data.interview.panelMember,
                                payload.data.interview.applicant!!.name,
                                payload.data.interview.applicant!!.job.title
                            )
                            notificationMeta.actionText = context.getString(R.string.action_feedback_submitted)
                            // The decision comes from the feedback object when present, else from the plain decision field
                            val interview: InterviewNotification? = payload.data.interview
                            // Cases: feedback present with decision 3 gives 3. Feedback present
                            // but with a null decision gives -1, even when feedbackDecision is
                            // set. No feedback and feedbackDecision 2 gives 2. No feedback and
                            // feedbackDecision null or -1 gives -1.
                            val feedbackDecision: Int = if (interview != null) {
                                if (interview.feedback != null) {
                                    if (interview.feedback.decision != null) interview.feedback.decision else -1
                                } else if (interview.feedbackDecision != null && interview.feedbackDecision != -1) {
                                    interview.feedbackDecision
                                } else {
                                    -1
                                }
                            } else {
                                -1
                            }
                            if (feedbackDecision != -1) {
                                // The decision is looked up in HiringFeedback.BY_VALUE. The icon
                                // comes from the entry found and the tint from its value: 1 or 2
                                // green, 3 or 4 red, 5 yellow. Any other value keeps the blue set
                                // at the start of the interview branch.
                                val hiringFeedback = HiringFeedback.BY_VALUE[feedbackDecision]
                                try {
                                    notificationMeta.icon = hiringFeedback!!.iconRes
                                    when (hiringFeedback.value) {
                                        1, 2 -> notificationMeta.tintColor = tintGreen
                                        3, 4 -> notificationMeta.tintColor = tintRed
                                        5 -> notificationMeta.tintColor = tintYellow
                                    }
                                } catch (exception: NullPointerException) {
                                    FirebaseCrashlytics.getInstance().recordException(exception)
                                    FirebaseCrashlytics.getInstance()
                                        .log("Feedback Decision $feedbackDecision")
                                    FirebaseCrashlytics.getInstance()
                                        .log("Interview Id " + payload.data.interview.id)
                                    FirebaseCrashlytics.getInstance()
                                        .log("User Id $currentUserId")
                                    notificationMeta.icon = R.drawable.ic_notification_feedback_submitted
                                    notificationMeta.tintColor = tintGreen
                                }
                            } else {
                                // No decision at all gives the same icon and tint as a failed
                                // lookup.
                                notificationMeta.icon = R.drawable.ic_notification_feedback_submitted
                                notificationMeta.tintColor = tintGreen
                            }
                        }
                        else -> return null
                    }
                }
            } else if (payload.data.comment != null) {
                notificationMeta = createMeta(payload)
                // Comment events keep the lead name as misc and the applicant id as actionId.
                notificationMeta.misc = payload.data.comment.leadName
                notificationMeta.tintColor = tintBlue
                notificationMeta.actionId = payload.data.comment.applicantId
                when (payload.action) {
                    "mobile_public_comment_added" -> {
                        // Public comments name the commenter, while the mention and
                        // private-comment cases name mentionedBy.
                        notificationMeta.icon = R.drawable.ic_notification_public_comment
                        notificationMeta.actionText = context.getString(R.string.public_comment)
                        notificationMeta.message = context.getString(
                            if (formatNotificationMessages) R.string.notification_conversation_public_comment_with_format
                             else R.string.notification_conversation_public_comment, payload.data.comment.commentedBy.name, payload.data.comment.leadName
                        )
                    }
                    "comment_added" -> {
                        notificationMeta.icon = R.drawable.ic_notification_conversation_mention
                        notificationMeta.actionText = context.getString(R.string.conversation_mention)
                        // A mention without a mentioning user uses the _wo_user strings, which
                        // take only the lead name.
                        val mentionedBy: User? = payload.data.comment.mentionedBy
                        if (mentionedBy != null) {
                            notificationMeta.message = context.getString(
                                if (formatNotificationMessages) R.string.notification_conversation_mention_with_format
                                else R.string.notification_conversation_mention, mentionedBy.name, payload.data.comment.leadName
                            )
                        } else {
                            notificationMeta.message = context.getString(
                                if (formatNotificationMessages) R.string.notification_conversation_mention_wo_user_with_format
                                else R.string.notification_conversation_mention_wo_user, payload.data.comment.leadName
                            )
                        }
                    }
                    "mobile_private_comment_added" -> {
                        // Private comments share the mention icon but have their own title text.
                        notificationMeta.icon = R.drawable.ic_notification_conversation_mention
                        notificationMeta.actionText = context.getString(R.string.private_comment)
                        notificationMeta.message = context.getString(
                            if (formatNotificationMessages) R.string.notification_conversation_private_comment_with_format
                            else R.string.notification_conversation_private_comment, payload.data.comment.mentionedBy.name, payload.data.comment.leadName
                        )
                    }
                    "mobile_candidate_responded" -> {
                        notificationMeta.icon = R.drawable.ic_notification_candidate_responded
                        notificationMeta.actionText = context.getString(R.string.candidate_response)
                        notificationMeta.message = context.getString(
                            if (formatNotificationMessages) R.string.notification_conversation_candidate_responded_with_format
                            else R.string.notification_conversation_candidate_responded, payload.data.comment.leadName
                        )
                    }
                    else -> return null
                }
            } else if (payload.data.offer != null) {
                notificationMeta = createMeta(payload)
                notificationMeta.misc = payload.data.offer.applicant.name
                applyStyle(
                    context,
                    notificationMeta,
                    R.drawable.ic_notification_offer_made,
                    R.string.action_offer,
                    tintPurple
                )
                notificationMeta.actionId = payload.data.offer.applicant.id
                // The referral check comes before the action switch. When the current user is the
                // first recommender, the referral message is used for every action, including ones
                // the switch would reject.
                val recommendedByList: List<String>? = payload.data.offer.applicant.recommendedByIds
                if ((recommendedByList != null) && (recommendedByList.size > 0) && currentUserId == recommendedByList[0]) {
                    notificationMeta.message = context.getString(
                        if (formatNotificationMessages) R.string.notification_referral_offer_made_with_format
                        else R.string.notification_referral_offer_made , payload.data.offer.applicant.name
                    )
                } else {
                    when (payload.action) {
                        "accepted" -> {
                            notificationMeta.message = context.getString(
                                if (formatNotificationMessages) R.string.notification_offer_accepted_with_format
                                else R.string.notification_offer_accepted , payload.data.offer.applicant.name, payload.data.offer.applicant.job.title)
                        }
                        "made" -> {
                            notificationMeta.message = (
                            context.getString(
                                if (formatNotificationMessages) R.string.notification_offer_made_with_format
                                else R.string.notification_offer_made, payload.data.offer.applicant.name, payload.data.offer.applicant.job.title
                            )
                            )
                        }
                        "declined" -> {
                            notificationMeta.message = context.getString(
                                if (formatNotificationMessages) R.string.notification_offer_declined_with_format
                                else R.string.notification_offer_declined, payload.data.offer.applicant.name, payload.data.offer.applicant.job.title
                            )
                        }
                        else -> return null
                    }
                }
            } else if (payload.data.task != null) {
                notificationMeta = createMeta(payload)
                notificationMeta.misc = payload.data.task.title
                // Task notifications are styled before the action is checked; an unknown action
                // still returns null.
                applyStyle(
                    context,
                    notificationMeta,
                    R.drawable.ic_notification_task,
                    R.string.action_task,
                    tintYellow
                )
                notificationMeta.actionId = payload.data.task.id
                when (payload.action) {
                    "task_assigned" -> {
                        notificationMeta.message = context.getString(
                            if (formatNotificationMessages) R.string.notification_task_assigned_with_format
                             else R.string.notification_task_assigned, payload.data.task.title
                        )
                    }
                    "due_today" -> {
                        notificationMeta.message = context.getString(
                            if (formatNotificationMessages) R.string.notification_task_due_today_with_format
                            else R.string.notification_task_due_today, payload.data.task.title
                        )
                    }
                    "overdue" -> {
                        notificationMeta.message = context.getString(
                            if (formatNotificationMessages) R.string.notification_task_overdue_with_format
                            else R.string.notification_task_overdue, payload.data.task.title
                        )
                    }
                    "reminder" -> {
                        notificationMeta.message = context.getString(
                            if (formatNotificationMessages) R.string.notification_task_reminder_with_format
                            else R.string.notification_task_reminder, payload.data.task.title
                        )
                    }
                    else -> return null
                }
            } else if (payload.data.applicant != null) {
                notificationMeta = createMeta(payload)
                notificationMeta.actionId = payload.data.applicant.id
                // Applicant events set icon, title and tint per action, so only the two listed
                // actions produce a meta.
                when (payload.action) {
                    "hired_duplicates" -> {
                        notificationMeta.message = (
                        context.getString(
                            if (!formatNotificationMessages) R.string.notification_hired_duplicates_removed
                            else R.string.notification_hired_duplicates_removed_with_format,
                            payload.data.applicant.name,
                            payload.data.applicant.job.title
                        )
                        )
                        applyStyle(
                            context,
                            notificationMeta,
                            R.drawable.ic_notification_offer_made,
                            R.string.hired_duplicates,
                            tintPurple
                        )
                    }
                    "unsnoozed" -> {
                        notificationMeta.message = context.getString(
                            if (!formatNotificationMessages) R.string.notification_applicant_unsnoozed
                            else R.string.notification_applicant_unsnoozed_with_format,
                            payload.data.applicant.name,
                            payload.data.applicant.job.title
                        )
                        applyStyle(
                            context,
                            notificationMeta,
                            R.drawable.ic_notification_unsnooze,
                            R.string.unsnoozed,
                            tintYellow
                        )
                    }
                    else -> return null
                }
            } else if (payload.data.assessment != null) {
                notificationMeta = createMeta(payload)
                when (payload.action) {
                    "assessment_completed" -> {
                        // The applicant is read through the assessment's interview, and actionId
                        // is set from it after the message and style.
                        notificationMeta.message = context.getString(
                            if (formatNotificationMessages) R.string.notification_assessment_completed_with_format
                            else R.string.notification_assessment_completed,
                            payload.data.assessment.interview!!.applicant!!.name,
                            payload.data.assessment.interview!!.applicant!!.job.title
                        )
                        applyStyle(
                            context,
                            notificationMeta,
                            R.drawable.ic_notification_assessment,
                            R.string.assessment_completed,
                            tintGreen
                        )
                        notificationMeta.actionId = payload.data.assessment.interview!!.applicant!!
                            .id
                    }
                    else -> return null
                }
            } else if (payload.data.subscription != null) {
                // A subscription object counts only when the payload type is "subscription";
                // otherwise the payload is dropped. Because timeOff is checked after subscription,
                // a payload carrying both is dropped too.
                if ("subscription" == payload.type) {
                    notificationMeta = buildSubscriptionMeta(
                        context,
                        payload,
                        formatNotificationMessages
                    )
                } else {
                    return null
                }
            } else if (payload.data.timeOff != null) {
                notificationMeta = createMeta(payload)
                // Every time-off notification shares one icon, title and tint; only the message
                // and actionId depend on the action.
                applyStyle(
                    context,
                    notificationMeta,
                    R.drawable.ic_timeoff_notification,
                    R.string.time_off_title,
                    tintBlue
                )
                val timeOffNotification = payload.data.timeOff
                // Approval reminders point at the underlying leave request and take their message
                // verbatim from the on-demand data. Without on-demand data the message stays
                // unset, and the final check returns null.
                if (payload.action.equals("leave_approval_reminder")) {
                    notificationMeta.actionId = timeOffNotification.leaveRequest.id
                    val timeOffReminder: PushPayload.OnDemandNotificationData? = payload.onDemandData
                    if (timeOffReminder != null) {
                        notificationMeta.message = timeOffReminder.message
                    }
                } else {
                    notificationMeta.actionId = timeOffNotification.id
                    // Starts empty, so when none of cancelledBy, approvedBy, rejectedBy or user is
                    // set, the empty message makes the final check return null.
                    var timeOffMessage = ""
                    // The first set actor wins, in this order: cancelled, approved, rejected,
                    // requested. Only cancelled and requested messages get the date phrase from
                    // buildTimeOffDates; approvals and rejections name only the actor.
                    if (timeOffNotification.cancelledBy != null) {
                        timeOffMessage = context.getString(
                            if (formatNotificationMessages) R.string.notification_time_off_cancelled_with_format
                            else R.string.notification_time_off_cancelled, timeOffNotification.cancelledBy.name
                        )
                        timeOffMessage = (
                            buildTimeOffDates(
                                context,
                                formatNotificationMessages,
                                timeOffNotification,
                                timeOffMessage
                            )
                            )
                    } else if (timeOffNotification.approvedBy != null) {
                        timeOffMessage = context.getString(
                            if (formatNotificationMessages) R.string.notification_time_off_approved_with_format
                            else R.string.notification_time_off_approved,
                            timeOffNotification.approvedBy.name
                        )
                    } else if (timeOffNotification.rejectedBy != null) {
                        timeOffMessage = context.getString(
                            if (formatNotificationMessages) R.string.notification_time_off_rejected_with_format
                            else R.string.notification_time_off_rejected,
                            timeOffNotification.rejectedBy.name
                        )
                    } else if (timeOffNotification.user != null) {
                        timeOffMessage = context.getString(
                            if (formatNotificationMessages) R.string.notification_time_off_requested_with_format
                             else R.string.notification_time_off_requested , timeOffNotification.user.name
                        )
                        timeOffMessage = (
                            buildTimeOffDates(
                                context,
                                formatNotificationMessages,
                                timeOffNotification,
                                timeOffMessage
                            )
                            )
                    }
                    notificationMeta.message = timeOffMessage
                }
            }
        } else if ("account_info" == payload.type) {
            // Without data, the payload type decides. account_info and subscription build fixed
            // notices, and new_feature builds one from the payload's own title and message. Any
            // other type leaves the meta null.
            notificationMeta = createMeta(payload)
            notificationMeta.message = context.getString(R.string.notification_account_info_update)
            applyStyle(
                context,
                notificationMeta,
                R.drawable.ic_notification_account_info,
                R.string.account_info_update,
                tintGrey
            )
            notificationMeta.isActionable = false
        } else if ("subscription" == payload.type) {
            notificationMeta = buildSubscriptionMeta(
                context,
                payload,
                formatNotificationMessages
            )
        } else if ("new_feature" == payload.type) {
            // new_feature payloads are handled only when formatNotificationMessages is false; when
            // it is true the meta stays null and nothing is shown. A null action throws at the !!.
            if (!formatNotificationMessages) {
                when (payload.action!!) {
                        "openJobList", "openTimeoff", "openDashboard", "openPeople" -> {

                            // These four actions copy the title and message straight from the
                            // payload and mark the meta actionable. showNotification then skips
                            // the local broadcast for them, as it does for OpenMyTeamTab.
                            notificationMeta = createMeta(payload)
                            notificationMeta.actionText = payload.title
                            notificationMeta.message = payload.message
                            notificationMeta.isActionable = true
                        }
                        "OpenMyTeamTab" -> {
                            // Loads session data in the background; no notification is shown for this action
                            val database = PersistenceDatabase.getInstance(context.applicationContext)
                            val sessionState: SessionState? = database.sessionDao().getSession()
                            // The fetches run only when the team time-off tooltip row is not stored yet and a saved
                            // session with a login response and domain exists. This branch never
                            // sets a meta, so the method returns null afterwards.
                            if (database.tooltipDao().getTeamTimeOffTooltip() == null && sessionState != null) {
                                val loginResponse: LoginResponse? =
                                    sessionState.loginResponse
                                if (loginResponse != null) {
                                    val domain = loginResponse.domain
                                    if (domain != null) {
                                        // The application context is cast to Application because
                                        // AndroidViewModelFactory takes one.
                                        val application = context.applicationContext as Application
                                        // One view model from the application-scoped factory runs the three
                                        // fetches; their handlers store the results, so the callbacks do nothing more.
                                        val viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(
                                            NotificationViewModel::class.java
                                        )
                                        // Three separate launches in the view model's scope let
                                        // the fetches proceed independently. All three use the
                                        // same domain and two empty callbacks.
                                        viewModel.viewModelScope.launch {
                                            FetchSessionViewModelCoroutine(viewModel, domain, {}, {}).run()
                                        }
                                        viewModel.viewModelScope.launch {
                                            UserResponseCoroutine(viewModel, domain, {}, {}).run()
                                        }
                                        viewModel.viewModelScope.launch {
                                            FetchUserGroupsViewModelCoroutine(viewModel, domain, {}, {}).run()
                                        }
                                    }
                                }
                            }
                        }
                }
            }
        }
        // A meta without a message is not shown
        val message = notificationMeta?.message
        if (message == null || message.isEmpty()) {
            return null
        }
        return notificationMeta
    }
}
