/*
 * Background work that fetches remote config first. If the migration deadline has not passed and
 * the signature matches, it posts a migration notification once the notify date is past.
 * NOTIFIED_USER in the manager's prefs stops the notification from being posted again.
 * DIALOG_SHOWN is reset to false each time one is posted.
 */
package com.dorvalin.migration

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.application.EvveLin
import app.di2.ApplicationHolder
import app.migration.AppMigrationManager
import app.notify.NotificationHelper
import java.util.Objects
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

class NotifyWorker(
    context: Context,
    params: WorkerParameters
) : Worker(context, params) {

    override fun doWork(): ListenableWorker.Result {

        val context: Context = applicationContext

        val appMigrationManager: AppMigrationManager = (context.applicationContext as AppMigrationManager.MigrationManagerProvider).getManager()
        // The listener must be an ApplicationHolder, or this cast throws before any check runs.
        val evveLin = (appMigrationManager.listener as ApplicationHolder).evveLin;
        evveLin.remoteConfig.fetch();

        // Once the deadline has passed, nothing is posted; this branch only null-checks the
        // listener.
        if (appMigrationManager.isDeadlinePassed()) {
            Objects.requireNonNull(appMigrationManager.listener)
        } else if (appMigrationManager.isSignatureMatch()) {
            // configuration can be null
            val configuration = appMigrationManager.configuration

            // show migration notification
            val isNotifyRequired = configuration?.let {
                // Elvis binds tighter than &&, so this reads (dateCheck ?: false) &&
                // !NOTIFIED_USER. A null configuration, or a current date not after
                // parsedNotifyDate, gives false whatever the flag holds.
                appMigrationManager.currentDate.after(it.parsedNotifyDate)
            } ?: false && !appMigrationManager.prefs.getBoolean("NOTIFIED_USER", false)
            if (isNotifyRequired) {
                // commit writes DIALOG_SHOWN=false synchronously, before the notification is
                // posted.
                appMigrationManager.prefs.edit().putBoolean("DIALOG_SHOWN", false).commit()
                val message = appMigrationManager.context.getString(
                    R.string.app_migration_notification_message, appMigrationManager.appName)
                Objects.requireNonNull(appMigrationManager.listener as ApplicationHolder)
                val appContext = EvveLin.appContext
                val builder = NotificationCompat.Builder(appContext, "evvelin_default_channel")
                builder.setContentTitle(appContext.getString(R.string.migration_notification_title))
                builder.setSmallIcon(R.drawable.ic_notification)
                builder.setColor(ContextCompat.getColor(appContext, evvelin.features.ats.R.color.colorPrimary))
                builder.setContentText(message)
                val style = NotificationCompat.BigTextStyle()
                style.bigText(message)
                builder.setStyle(style)
                builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                // The same value, 98278332, serves as the content intent's id and the notification
                // id, so a later post replaces the earlier one.
                builder.setContentIntent(NotificationHelper.buildLaunchIntent(appContext, 98278332, null, false))
                builder.setAutoCancel(true)
                val notificationManager = NotificationManagerCompat.from(appContext)
                val notification = builder.build()
                notificationManager.notify(98278332, notification)
                // The flag is set only after notify returns, so a throw earlier on leaves it false
                // and a later run tries again.
                appMigrationManager.prefs.edit().putBoolean("NOTIFIED_USER", true).apply()
            }
        }
        // Success is returned on every path that reaches here, whether or not a notification was
        // posted.
        return ListenableWorker.Result.success()
    }

}
