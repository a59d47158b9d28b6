package com.ralrolor.evvelin.start;

import static com.ralrolor.evvelin.start.StartHarness.nextForResult;
import static com.ralrolor.evvelin.start.StartHarness.nextStarted;
import static com.ralrolor.evvelin.start.StartHarness.target;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.application.EvveLin;
import com.ralrolor.evvelin.application.HardUpdateActivity;
import com.ralrolor.evvelin.db.PersistenceDatabase;
import com.ralrolor.evvelin.index.activity.HomeActivity;
import com.ralrolor.evvelin.index.activity.LaunchScreenActivity;
import com.ralrolor.evvelin.index.activity.OnboardingActivity;
import com.ralrolor.evvelin.login.activity.LoginCredentialsActivity;
import com.ralrolor.evvelin.login.activity.LoginDecisionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import evvelin.ShadowEvvelin;
import evvelin.features.timeoff.TimeOffGraph;
import hrisstub.HrisServer;
import evvelin.Evvelin;
import prefs.AppPreferences;
import startup.SessionManager;

/** The app's start from its launcher (startup checks, update gate, onboarding) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RemoteConfigServer.class)
public class StartLaunchTest {
    private EvveLin app;

    @Before
    public void setUp() {
        app = StartHarness.reset();
    }

    private LaunchScreenActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, LaunchScreenActivity.class);
        return Robolectric.buildActivity(LaunchScreenActivity.class, launcher).setup().get();
    }

    // A first start opens the walkthrough (for its result); once it was seen, the login choice replaces the launcher.
    @Test
    public void aFirstStartOpensOnboardingAndALaterOneTheLoginChoice() {
        ShadowActivity.IntentForResult onboarding = nextForResult(launch());
        assertEquals(OnboardingActivity.class.getName(), target(onboarding.intent));
        assertEquals(1010, onboarding.requestCode);

        AppPreferences.INSTANCE.putBoolean("onboarding", true);
        LaunchScreenActivity again = launch();
        assertEquals(LoginDecisionActivity.class.getName(), target(nextStarted()));
        assertTrue(again.isFinishing());
    }

    // A stored session is restored at the start (token, session) and refreshed through SessionWorker, then Home opens.
    @Test
    public void aStoredSessionIsRefreshedAndHomeOpens() {
        StartHarness.logIn("eve.engineer@acme.test", "Secret#3");
        SessionManager.instance = null;          // a new process: only the stored session is left
        ShadowEvvelin.reset();

        LaunchScreenActivity launch = launch();
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), target(home));
        assertEquals("3", home.getStringExtra("user_Id"));
        assertEquals("acme.test", home.getStringExtra("domain_name"));
        assertTrue(launch.isFinishing());

        // A vendor's stored login (the app ended before the vendor message showed) is shown it at the next start, not Home
        StartHarness.logIn("victor.vendor@acme.test", "Secret#6");
        SessionManager.instance = null;
        ShadowEvvelin.reset();
        launch();
        StartHarness.await("the vendor message", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals(app.getString(R.string.vendor_login_message),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Backing out of the message signs out as OK does; after that logout (the start's migrations then run for
        // whoever is signed in), a vendor who signs in again and backs out gets the login choice at the next start
        ShadowDialog.getLatestDialog().onBackPressed();
        assertEquals(LoginDecisionActivity.class.getName(), target(nextStarted()));
        AppPreferences.INSTANCE.putBoolean("onboarding", true);
        LoginCredentialsActivity credentials = StartHarness.credentials();
        StartHarness.type(credentials, R.id.email_input, "victor.vendor@acme.test");
        StartHarness.type(credentials, R.id.password_input, "Secret#6");
        ShadowDialog.reset();
        credentials.findViewById(R.id.login_button).performClick();
        StartHarness.await("the vendor message", () -> ShadowDialog.getLatestDialog() != null);
        // The vendor's login (it has no session) is dropped as the message shows, so the app ended over it (not
        // answered) starts again at the login choice
        StartHarness.await("the vendor's login dropped",
                () -> StartHarness.offMain(() -> PersistenceDatabase.getInstance(app).sessionDao().getSession()) == null);
        SessionManager.instance = null;
        ShadowEvvelin.reset();
        launch();
        assertEquals(LoginDecisionActivity.class.getName(), target(nextStarted()));
        ShadowDialog.getLatestDialog().onBackPressed();
        assertEquals(LoginDecisionActivity.class.getName(), target(nextStarted()));
        SessionManager.instance = null;
        ShadowEvvelin.reset();
        launch();
        assertEquals(LoginDecisionActivity.class.getName(), target(nextStarted()));
    }

    // A stored login the server refuses (401) at the start signs out to the login choice, not left on the splash.
    @Test
    public void aStoredLoginTheServerRefusesLeadsToTheLoginChoice() {
        StartHarness.logIn("eve.engineer@acme.test", "Secret#3");
        SessionManager.instance = null;
        ShadowEvvelin.reset();
        HrisServer.reset();                      // the server no longer knows the stored token
        launch();
        assertEquals(LoginDecisionActivity.class.getName(), target(nextStarted()));
    }

    // An install from before version 28 kept its session in preferences; the first start moves it into the session
    // store, drops the old keys, and goes on with it.
    @Test
    public void aSessionLeftInTheOldPreferencesIsMovedAndUsed() throws Exception {
        String login = TimeOffGraph.Companion.callGo(cb -> { Evvelin.login("acme.test", "eve.engineer@acme.test", "Secret#3", cb); return kotlin.Unit.INSTANCE; });
        String token = new org.json.JSONObject(login).getString("token");
        Evvelin.setNetworkClientAuthHeader(token);
        String session = TimeOffGraph.Companion.callGo(cb -> { Evvelin.userAndAccountInfo("acme.test", cb); return kotlin.Unit.INSTANCE; });
        ShadowEvvelin.reset();
        AppPreferences.INSTANCE.putString("ft_auth_token", token);
        AppPreferences.INSTANCE.putString("ft_domain", "acme.test");
        AppPreferences.INSTANCE.putString("current_session", session);
        RemoteConfigServer.appVersions(77, 1);

        launch();
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), target(home));
        assertEquals("3", home.getStringExtra("user_Id"));
        assertNull(AppPreferences.INSTANCE.getString("ft_auth_token", null));
        assertNull(AppPreferences.INSTANCE.getString("current_session", null));
        assertEquals(77, AppPreferences.INSTANCE.getInt("current_app_version", 0));
        assertEquals(token, StartHarness.offMain(() -> PersistenceDatabase.getInstance(app).sessionDao().getSession().loginResponse.token));
    }

    // A minimum version above this one (77) blocks with the hard-update screen, whose only way on is the store.
    @Test
    public void aMinimumVersionAboveThisOneForcesTheUpdate() {
        RemoteConfigServer.appVersions(80, 80);
        launch();
        Intent hardUpdate = nextStarted();
        assertEquals(HardUpdateActivity.class.getName(), target(hardUpdate));

        HardUpdateActivity screen = Robolectric.buildActivity(HardUpdateActivity.class, hardUpdate).setup().get();
        screen.findViewById(R.id.update_button).performClick();
        assertEquals("market://details?id=com.ralrolor.evvelin", nextStarted().getDataString());
    }

    // A newer release is offered once: "later" stores it as acknowledged and the start goes on; "update now" opens
    // the store; an acknowledged release is not offered again.
    @Test
    public void aNewerReleaseIsOfferedUntilAcknowledged() {
        AppPreferences.INSTANCE.putBoolean("onboarding", true);
        AppPreferences.INSTANCE.putInt("current_app_version", 77);
        RemoteConfigServer.appVersions(80, 1);

        LaunchScreenActivity first = launch();
        StartHarness.await("the update dialog", () -> first.updateDialog != null && first.updateDialog.isShowing());
        first.updateDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("market://details?id=com.ralrolor.evvelin", nextStarted().getDataString());
        assertEquals(80, AppPreferences.INSTANCE.getInt("acknowledgement_version", 0));

        AppPreferences.INSTANCE.putInt("acknowledgement_version", 0);
        LaunchScreenActivity second = launch();
        StartHarness.await("the update dialog", () -> second.updateDialog != null && second.updateDialog.isShowing());
        second.updateDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(LoginDecisionActivity.class.getName(), target(nextStarted()));
        assertEquals(80, AppPreferences.INSTANCE.getInt("acknowledgement_version", 0));

        LaunchScreenActivity third = launch();
        assertEquals(LoginDecisionActivity.class.getName(), target(nextStarted()));
        assertNull(third.updateDialog);
    }

    // The walkthrough pages on with "next" (done only on the last page); done stores "onboarding" and returns
    // RESULT_OK, and the launcher then opens the login choice.
    @Test
    public void onboardingPagesThroughAndDoneLeadsToTheLoginChoice() {
        LaunchScreenActivity launch = launch();
        ShadowActivity.IntentForResult request = nextForResult(launch);
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, request.intent).setup().get();
        ViewPager pager = onboarding.findViewById(R.id.onboarding_pager);
        View done = onboarding.findViewById(R.id.onboarding_done);
        for (int page = 1; page < OnboardingActivity.PAGE_COUNT; page++) {
            assertEquals(View.GONE, done.getVisibility());
            onboarding.findViewById(R.id.onboarding_next).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(4, pager.getCurrentItem());
        assertEquals(View.VISIBLE, done.getVisibility());
        assertEquals(View.GONE, onboarding.findViewById(R.id.onboarding_skip).getVisibility());

        done.performClick();
        assertTrue(onboarding.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(onboarding).getResultCode());
        assertTrue(AppPreferences.INSTANCE.getBoolean("onboarding"));

        shadowOf(launch).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(LoginDecisionActivity.class.getName(), target(nextStarted()));
        assertTrue(launch.isFinishing());
    }

    // Skip ends the walkthrough as done does; backing out of it closes the app without the login choice.
    @Test
    public void skipFinishesOnboardingAndBackingOutClosesTheApp() {
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        onboarding.findViewById(R.id.onboarding_skip).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(onboarding).getResultCode());
        assertTrue(AppPreferences.INSTANCE.getBoolean("onboarding"));

        AppPreferences.INSTANCE.putBoolean("onboarding", false);
        LaunchScreenActivity launch = launch();
        ShadowActivity.IntentForResult request = nextForResult(launch);
        shadowOf(launch).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertTrue(launch.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(AppPreferences.INSTANCE.getBoolean("onboarding"));
    }
}
