/*
 * Logs the user out as background work and ends on the login screen. The login flag and preference
 * path are set first, then ApiDispatcher runs the request described by inputData with this worker
 * as its APIResponse callback. A failed dispatch is returned before any local state is touched.
 * Otherwise the worker clears notifications, preferences, the in-memory session, the analytics
 * identity, the database tables and the repositories, then starts LoginDecisionActivity. pushToken
 * is read only after dispatch returns, so only a callback made before that point affects the
 * check.
 */
package com.ralrolor.evvelin.login.helper

import android.content.Context
import android.content.Intent

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.ralrolor.evvelin.db.PersistenceDatabase
import com.ralrolor.evvelin.login.activity.LoginDecisionActivity

import repositories.AppRepositories

import evvelin.APIResponse
import evvelin.Evvelin
import evvelin.features.login.ui.common.analytics.LoginAnalyticsEvents
import evvelin.libraries.analytics.core.Analytics

import prefs.AppPreferences

import app.notify.NotificationHelper

import app.api.dispatch.ApiDispatcher

import startup.SessionManager

internal class LogoutWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val appRepositories: AppRepositories,
    private val analytics: Analytics,
) : CoroutineWorker(context, workerParams), APIResponse {

    override suspend fun doWork(): Result {
        val database = PersistenceDatabase.getInstance(applicationContext)
        // Set before the request, so the user stays marked logged out even when dispatch fails and
        // the worker returns early.
        AppPreferences.setLoggedIn(false)
        Evvelin.setPreferencePath(applicationContext.noBackupFilesDir.absolutePath)
        val workResult = ApiDispatcher().dispatch(inputData, this)
        // The failure result is returned unchanged, so no local data is cleared and the login
        // screen is not started.
        if (workResult is Result.Failure) {
            workResult.outputData.getString("invalid_parameter")
            return workResult
        }

        // No response from the unregister request counts as a push failure
        if (pushToken.isNullOrEmpty()) {
            analytics.track(LoginAnalyticsEvents.PushNotificationFailureEvent("PushNotificationUnregister"))
        }

        NotificationHelper.cancelAllNotifications(applicationContext)
        AppPreferences.remove("ft_auth_token")
        AppPreferences.remove("current_session")
        AppPreferences.remove("time_off_notify_users")
        AppPreferences.remove("registered_for_push_notifications")
        // Unlike the keys above, this value lives in the separate ft_preferences file and is reset
        // to 0 rather than removed.
        applicationContext.getSharedPreferences("ft_preferences", Context.MODE_PRIVATE)
                .edit().putLong("last_device_integrity_check_date", 0L).apply()
        SessionManager.getInstance().sessionData = null
        analytics.track(LoginAnalyticsEvents.logoutEvent)
        analytics.resetIdentity()
        database.tooltipDao().deleteAll()
        database.departmentDao().deleteAll()
        database.settingsDao().clearAllSettings()
        database.settingsDao().clearAllEntries()
        database.userFilterItemDao().deleteAll()
        database.userDao().deleteAll()
        database.sessionDao().deleteAll()
        database.apiCacheDao().deleteAll()
        database.timeOffDao().deleteAll()

        appRepositories.clearSession()

        val intent = Intent(applicationContext, LoginDecisionActivity::class.java)
        // CLEAR_TASK together with NEW_TASK discards the current task so Back cannot return to
        // logged-in screens, and NEW_TASK is required to start an activity from a non-activity
        // context such as a worker.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        applicationContext.startActivity(intent)

        return Result.success()
    }

    /**
     * Holds the body of the last successful dispatch response and goes back to null when the
     * callback reports an error.
     */
    private var pushToken: String? = null

    override fun onErrorResponse(err: String) {
        pushToken = null
    }

    override fun onSuccessResponse(response: String) {
        pushToken = response
    }

}
