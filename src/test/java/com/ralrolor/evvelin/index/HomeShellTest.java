package com.ralrolor.evvelin.index;

import static com.ralrolor.evvelin.start.StartHarness.await;
import static com.ralrolor.evvelin.start.StartHarness.nextStarted;
import static com.ralrolor.evvelin.start.StartHarness.target;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.application.EvveLin;
import com.ralrolor.evvelin.hris.activity.EmployeeDetailActivity;
import com.ralrolor.evvelin.index.activity.AboutActivity;
import com.ralrolor.evvelin.index.activity.HomeActivity;
import com.ralrolor.evvelin.index.activity.ProfileActivity;
import com.ralrolor.evvelin.login.activity.LoginDecisionActivity;
import com.ralrolor.evvelin.notification.activity.NotificationSettingsActivity;
import com.ralrolor.evvelin.start.StartHarness;
import com.ralrolor.evvelin.task.fragment.TaskListFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.rating.RatingPrompt;
import evvelin.features.home.ui.home.view.HomeFragment;
import evvelin.libraries.actions.hris.model.EmployeeDetailArgs;
import prefs.AppPreferences;

/**
 * The home shell (HomeActivity's bottom tabs, its notification prompt and rating prompt) and the
 * account menu (ProfileActivity) with About and in-app support, signed in against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {
    private EvveLin app;

    @Before
    public void setUp() {
        app = StartHarness.reset();
        RatingPrompt.optedOut = false;
        StartHarness.logIn("eve.engineer@acme.test", "Secret#3");
    }

    private HomeActivity home() {
        Intent intent = new Intent(app, HomeActivity.class).putExtra("user_Id", "3").putExtra("domain_name", "acme.test");
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    private static NavHostFragment host(HomeActivity home) {
        return (NavHostFragment) home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    // The shell asks for the notification permission, shows the tabs the account's features enable (all of them
    // for the seed's account) with the dashboard first, and switches tabs.
    @Test
    public void theShellShowsTheEnabledTabsAndSwitchesBetweenThem() {
        HomeActivity home = home();
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);
        BottomNavigationView tabs = home.findViewById(R.id.bottom_navigation);
        await("the tabs", () -> tabs.getMenu().size() > 0);
        List<String> titles = new ArrayList<>();
        Menu menu = tabs.getMenu();
        for (int i = 0; i < menu.size(); i++) titles.add(menu.getItem(i).getTitle().toString());
        assertEquals(List.of("Home", "Recruit", "Employee", "Time off", "Task"), titles);
        // every tab reads its label, not the selected one alone
        for (String title : titles) {
            ArrayList<View> shown = new ArrayList<>();
            tabs.findViewsWithText(shown, title, View.FIND_VIEWS_WITH_TEXT);
            assertTrue(title, !shown.isEmpty());
        }
        await("the dashboard", () -> host(home).getChildFragmentManager().getPrimaryNavigationFragment() instanceof HomeFragment);

        tabs.setSelectedItemId(R.id.task_fragment);
        await("the task tab", () -> host(home).getChildFragmentManager().getPrimaryNavigationFragment() instanceof TaskListFragment);
        assertEquals(R.id.task_fragment, host(home).getNavController().getCurrentDestination().getId());
    }

    // From the fifth counted use on, starting the shell offers the rating; "rate now" opens the store listing and
    // opts out, so the next start offers nothing, also in a new process; so does "no, thanks".
    @Test
    public void theRatingPromptOpensTheStoreOnceAndNotAgain() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        for (int i = 0; i < 5; i++) RatingPrompt.incrementRatingCount();
        home();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        ((AlertDialog) prompt).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("market://details?id=com.ralrolor.evvelin", nextStarted().getDataString());
        assertTrue(AppPreferences.getBoolean("rating_opt_out"));

        ShadowDialog.reset();
        home();
        assertNull(ShadowDialog.getLatestDialog());

        newProcess();
        home();
        assertNull(ShadowDialog.getLatestDialog());

        AppPreferences.remove("rating_opt_out");
        home();
        Dialog again = ShadowDialog.getLatestDialog();
        ((AlertDialog) again).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        await("the prompt to close", () -> !again.isShowing());
        newProcess();
        home();
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** What a new process starts without: the in-memory opt-out, the preferences' cache, the dialogs shown. */
    private static void newProcess() {
        RatingPrompt.optedOut = false;
        AppPreferences.getCache().clear();
        ShadowDialog.reset();
    }

    // The account menu shows the signed-in user and opens her profile (for result 1000), the notification settings
    // and About; logout asks first and then returns to the login choice.
    @Test
    public void theAccountMenuShowsTheUserAndOpensItsScreens() {
        ProfileActivity menu = Robolectric.buildActivity(ProfileActivity.class,
                new Intent("action.common.profile.open").setPackage(app.getPackageName())).setup().get();
        await("the user", () -> "eve.engineer@acme.test".contentEquals(((TextView) menu.findViewById(R.id.user_email)).getText()));
        assertEquals("Eve Engineer", ((TextView) menu.findViewById(R.id.user_name)).getText().toString());

        menu.openUserProfile(new View(menu));
        ShadowActivity.IntentForResult profile = StartHarness.nextForResult(menu);
        assertEquals(EmployeeDetailActivity.class.getName(), target(profile.intent));
        assertEquals(1000, profile.requestCode);
        EmployeeDetailArgs args = profile.intent.getParcelableExtra("KEY_ARGS");
        assertEquals("3", args.getToUserId());

        menu.openSettings(new View(menu));
        assertEquals(NotificationSettingsActivity.class.getName(), target(nextStarted()));
        menu.openAbout(new View(menu));
        assertEquals(AboutActivity.class.getName(), target(nextStarted()));

        menu.showLogoutDialog(new View(menu));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginDecisionActivity.class.getName(), target(nextStarted()));
    }

    // About shows the app's version and opens the terms of use.
    @Test
    public void aboutShowsTheVersionAndOpensTheTerms() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("v" + app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName,
                ((TextView) about.findViewById(R.id.about_tvVersion)).getText().toString());
        about.findViewById(R.id.terms_of_use).performClick();
        Intent terms = nextStarted();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertTrue(terms.getDataString(), terms.getDataString().endsWith("/terms/"));
        // the vendor's page leaves the app: none of the app's own activities takes it
        assertTrue(app.getPackageManager().queryIntentActivities(terms, 0).isEmpty());
    }

    // Support opens the Freshchat conversations filtered to the mobilesupport tag (through its stand-in).
    @Test
    public void supportOpensTheMobileSupportConversations() {
        ProfileActivity menu = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        menu.findViewById(R.id.talk_icon).performClick();
        boolean shown = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Freshchat")) shown |= item.msg.contains("[mobilesupport]");
        assertTrue(shown);
    }
}
