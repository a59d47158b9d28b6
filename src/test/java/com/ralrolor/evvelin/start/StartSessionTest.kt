package com.ralrolor.evvelin.start

import android.Manifest
import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkInfo
import app.api.dispatch.ApiRequests
import app.errors2.JsonUtils
import app.launch.AppViewModel
import app.launch.VerifyDeviceIntegrityAction
import com.ralrolor.evvelin.application.EvveLin
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.db.PersistenceDatabase
import com.ralrolor.evvelin.index.activity.HomeActivity
import com.ralrolor.evvelin.index.activity.LaunchScreenActivity
import com.ralrolor.evvelin.login.activity.LoginDecisionActivity
import com.ralrolor.evvelin.login.worker.SessionWorker
import evvelin.libraries.common.business.data.model.common.ErrorResponse
import integrity.safetynet.IntegrityStatus
import kotlinx.coroutines.runBlocking
import navigation.AppNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import prefs.AppPreferences
import prefs.IntegrityPrefs
import startup.SessionManager

/**
 * The session bootstrap through the app's own workers, logout and the device-integrity check, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class StartSessionTest {
    private lateinit var app: EvveLin

    @Before
    fun setUp() {
        app = StartHarness.reset()
    }

    private fun storedSession() = StartHarness.offMain { PersistenceDatabase.getInstance(app).sessionDao().getSession() }

    private fun errorOf(work: WorkInfo): ErrorResponse =
        JsonUtils.fromJsonWithAuth(work.outputData.getString("error"), ErrorResponse::class.java, app)

    // The bootstrap stores the session beside the login and registers the device for push once (the FCM token kept
    // by the app); its output names the user and the company.
    @Test
    fun theSessionBootstrapStoresTheSessionAndRegistersForPush() {
        AppPreferences.putString("ft_fcm_token", "fcm-token-eve")
        val session = StartHarness.logIn("eve.engineer@acme.test", "Secret#3")
        assertEquals(WorkInfo.State.SUCCEEDED, session.state)
        assertFalse(session.outputData.getBoolean("vendor", true))
        assertTrue(AppPreferences.getBoolean("registered_for_push_notifications"))
        val stored = storedSession()
        assertEquals("3", stored.sessionResponse.session.user.id)
        assertNotNull(stored.loginResponse.token)
        assertEquals("3", SessionManager.getInstance().sessionData.sessionResponse.session.user.id)
    }

    // A vendor account is told apart and neither stored nor registered; without a login the session is refused.
    @Test
    fun aVendorIsToldApartAndNoLoginIsRefused() {
        val refused = StartHarness.finished(SessionWorker.enqueue(ApiRequests.buildHostSyncRequest("acme.test"), app).id)
        assertEquals(WorkInfo.State.FAILED, refused.state)
        assertEquals("401", errorOf(refused).ErrorCode)

        val vendor = StartHarness.logIn("victor.vendor@acme.test", "Secret#6")
        assertEquals(WorkInfo.State.SUCCEEDED, vendor.state)
        assertTrue(vendor.outputData.getBoolean("vendor", false))
        assertEquals("6", vendor.outputData.getString("user_id"))
        assertFalse(AppPreferences.contains("registered_for_push_notifications"))
        assertNull(storedSession().sessionResponse)
    }

    // Logout (LogoutWorker through the app's worker factory) clears the session and opens the login choice as the
    // only screen; the next start has no session to restore, and the next sign-in registers the device for push again.
    @Test
    fun logoutClearsTheSessionAndReturnsToTheLoginChoice() {
        StartHarness.logIn("eve.engineer@acme.test", "Secret#3")
        AppNavigator.logout(app)
        val choice = StartHarness.nextStarted()
        assertEquals(LoginDecisionActivity::class.java.name, StartHarness.target(choice))
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
            choice.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        assertNull(SessionManager.getInstance().sessionData)
        assertNull(storedSession())
        assertFalse(AppPreferences.contains("registered_for_push_notifications"))

        AppPreferences.putBoolean("onboarding", true)
        Robolectric.buildActivity(LaunchScreenActivity::class.java).setup()
        assertEquals(LoginDecisionActivity::class.java.name, StartHarness.target(StartHarness.nextStarted()))
        StartHarness.logIn("eve.engineer@acme.test", "Secret#3")
        assertTrue(AppPreferences.getBoolean("registered_for_push_notifications"))
    }

    // On a device without Play services the integrity check records the attempt, raises no security error, and is
    // not run again within the week.
    @Test
    fun withoutPlayServicesTheIntegrityCheckIsSkippedForAWeek() = runBlocking {
        val viewModel = AppViewModel(app)
        VerifyDeviceIntegrityAction(viewModel)
        assertNull(viewModel.migrationDone.value)
        assertTrue(IntegrityPrefs(app).sharedPreferences.getLong("last_device_integrity_check_date", 0) > 0)
        assertEquals(IntegrityStatus.NOT_CHECKED, viewModel.migrator.checkIntegrity("nonce-2"))
    }

    // A device the check finds compromised (the value VerifyDeviceIntegrityAction posts) gets the blocking security
    // dialog on the home screen
    @Test
    fun aCompromisedDeviceGetsTheSecurityDialogOnHome() {
        StartHarness.logIn("eve.engineer@acme.test", "Secret#3")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val home = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(app, HomeActivity::class.java).putExtra("user_Id", "3").putExtra("domain_name", "acme.test")).setup().get()
        ViewModelProvider(home)[AppViewModel::class.java].migrationDone.postValue(true)
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.integrity_check_dialog_title), dialog.findViewById<TextView>(R.id.dialogTitle)!!.text.toString())
    }
}
