/*
 * Handles any broadcast, ignoring the intent, by enqueuing a one-time NotifyWorker when the
 * migration manager reports a signature match. The unique name with KEEP leaves an existing
 * pending or running request in place.
 */
package com.dorvalin.migration

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

/**
 * Upgrade receiver that triggers the app upgrade notification.
 */
class AppMigrationUpgradeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        scheduleNotification(context)
    }
    companion object {
        fun scheduleNotification(context: Context) {
            // The application object must implement MigrationManagerProvider, or this cast throws
            // ClassCastException.
            val manager = (context.applicationContext as app.migration.AppMigrationManager.MigrationManagerProvider).getManager()
            if (manager.isSignatureMatch()) {
                WorkManager.getInstance(context).enqueueUniqueWork(
                    "MIGRATION_NOTIFICATION",
                    ExistingWorkPolicy.KEEP,
                    OneTimeWorkRequest.Builder(NotifyWorker::class.java).build())
            }
        }
    }
}
