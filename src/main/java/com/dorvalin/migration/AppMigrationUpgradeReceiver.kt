package com.dorvalin.migration

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.activity.j_2
import k5.d_2
import k5.o_2
import l5.f
import java.util.Collections

/**
 * Upgrade receiver that triggers the app upgrade notification.
 */
class AppMigrationUpgradeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        scheduleNotification(context)
    }
    companion object {
        fun scheduleNotification(context: Context) {
            val manager = j_2.o(context)
            // Nothing is enqueued unless the signature matches.
            if (manager.isSignatureMatch()) {
                // Work is enqueued under the fixed name MIGRATION_NOTIFICATION with policy KEEP,
                // so repeated broadcasts reuse one name.
                f(
                    l5.j_2.f(context),
                    "MIGRATION_NOTIFICATION",
                    d_2.KEEP,
                    Collections.singletonList(o_2.a_2().b()),
                    null).e()
            }
        }
    }
}
