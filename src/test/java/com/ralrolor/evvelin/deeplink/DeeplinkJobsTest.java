/*
 * Checks how DeeplinkActivity routes view links under Robolectric. The helper open first asserts
 * that the link, sent from outside, would resolve to LaunchScreenActivity. It then starts
 * DeeplinkActivity directly, with the user and domain extras Home forwards. The other helpers read
 * the next started intent and compare its target class and the text of its KEY_ARGS parcelable.
 * One test follows the full outside path through the launcher and Home; others cover a link for a
 * different domain and having no session. Each open is followed by reading its started intent
 * before the next open, so results stay paired with their links.
 */
package com.ralrolor.evvelin.deeplink;

import static com.ralrolor.evvelin.start.StartHarness.await;
import static com.ralrolor.evvelin.start.StartHarness.nextStarted;
import static com.ralrolor.evvelin.start.StartHarness.target;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.widget.TextView;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.application.EvveLin;
import com.ralrolor.evvelin.candidate.activity.CandidateDetailActivity;
import com.ralrolor.evvelin.deeplink.activity.DeeplinkActivity;
import com.ralrolor.evvelin.hris.activity.EmployeeDetailActivity;
import com.ralrolor.evvelin.index.activity.HomeActivity;
import com.ralrolor.evvelin.index.activity.LaunchScreenActivity;
import com.ralrolor.evvelin.index.activity.OnboardingActivity;
import com.ralrolor.evvelin.job.activity.JobInfoActivity;
import com.ralrolor.evvelin.login.activity.LoginDecisionActivity;
import com.ralrolor.evvelin.start.StartHarness;
import com.ralrolor.evvelin.task.activity.TaskDetailActivity;

import evvelin.features.ats.ui.viewinterview.interview.view.InterviewActivity;
import evvelin.features.timeoff.ui.details.view.TimeOffDetailsActivity;
import evvelin.libraries.actions.timeoff.model.TimeOffDetailArgs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import prefs.AppPreferences;

/** Links the app handles, opened with a VIEW intent, each to its screen; without a session, to the login. */
@RunWith(RobolectricTestRunner.class)
public class DeeplinkJobsTest {

    /** Opens the link as Home hands it on (see anOutsideLinkGoesThroughTheLauncherAndHome), with the extras Home forwards. */
    static DeeplinkActivity open(String link) {
        // The Robolectric application is fetched here because open is static and has no test
        // instance to take it from.
        EvveLin app = (EvveLin) org.robolectric.RuntimeEnvironment.getApplication();
        Intent outside = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName());
        // Fails with the link as its message when the manifest's filters do not route the
        // browsable link to the launcher, so a routed path missing from the manifest is caught.
        assertEquals(link, LaunchScreenActivity.class.getName(), app.getPackageManager().resolveActivity(outside, 0).activityInfo.name);
        // User 3 and acme.test match the account the tests sign in with; /employees/me resolves to
        // this user id.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setClassName(app, DeeplinkActivity.class.getName()).putExtra("user_Id", "3").putExtra("domain_name", "acme.test");
        return Robolectric.buildActivity(DeeplinkActivity.class, view).setup().get();
    }

    static String args(Intent intent) {
        // String.valueOf turns a missing extra into "null", so the contains check then fails with
        // a readable message instead of throwing.
        Parcelable args = intent.getParcelableExtra("KEY_ARGS");
        return String.valueOf(args);
    }

    static void opens(String link, Class<?> screen, String argsHold) {
        open(link);
        Intent next = nextStarted();
        assertEquals(link, screen.getName(), target(next));
        // The check relies on the args' text listing fields as name=value, as in taskID=4.
        assertTrue(link + " → " + args(next), args(next).contains(argsHold));
    }

    static void opensTab(String link, int tab, int timeOffTab) {
        open(link);
        Intent home = nextStarted();
        assertEquals(link, HomeActivity.class.getName(), target(home));
        // default_tab falls back to 0 and time_off_default_tab to -1 when absent, so an expected
        // -1 asserts that the time-off extra was not set, while 0 asserts that it was set to the
        // first sub-tab.
        assertEquals(link, tab, home.getIntExtra("default_tab", 0));
        assertEquals(link, timeOffTab, home.getIntExtra("time_off_default_tab", -1));
    }

    // Every path the code handles opens its screen (or home tab) with the link's ids; a task link shows the server's task.
    @Test
    public void eachLinkOpensItsScreen() {
        StartHarness.reset();
        // Signs in as user 3 on acme.test, the same pair that open adds as extras.
        StartHarness.logIn("eve.engineer@acme.test", "Secret#3");
        opens("https://acme.test/tasks/4", TaskDetailActivity.class, "taskID=4");
        opens("https://acme.test/hire/tasks/3", TaskDetailActivity.class, "taskID=3");
        opens("https://acme.test/employees/5", EmployeeDetailActivity.class, "toUserId=5");
        // "me" is replaced by the user id from the extras, 3.
        opens("https://acme.test/employees/me", EmployeeDetailActivity.class, "toUserId=3");
        opens("https://acme.test/hire/jobs/1", JobInfoActivity.class, "jobId=1");
        opens("https://acme.test/hire/jobs/1/applicants/7", CandidateDetailActivity.class, "applicantId=7");
        // A bare /applicants path with no applicant id falls back to the job screen.
        opens("https://acme.test/hire/jobs/1/applicants", JobInfoActivity.class, "jobId=1");
        // A lead's conversations path opens the candidate screen on tab 1, which is what this
        // check asserts.
        opens("https://acme.test/hire/jobs/1/leads/7/conversations", CandidateDetailActivity.class, "navigateToTab=1");
        // The interview id comes from the interview_id query parameter, 3, not from the path
        // segment 7.
        opens("https://acme.test/hire/jobs/1/interviews/7/feedback?interview_id=3", InterviewActivity.class, "interviewId=3");
        opensTab("https://acme.test/employees", R.id.employee_fragment, -1);
        opensTab("https://acme.test/timeoff", R.id.timeOff_v2_fragment, 0);
        // A team calendar path selects time-off sub-tab 1, where plain /timeoff selects sub-tab 0.
        opensTab("https://acme.test/timeoff/team/calendar/month/2026-09", R.id.timeOff_v2_fragment, 1);
        opensTab("https://acme.test/hire/jobs", R.id.recruit_fragment, -1);
        opensTab("https://acme.test/dashboard", R.id.dashboard_fragment, -1);

        open("https://acme.test/timeoff/leave_requests/2");
        Intent leave = nextStarted();
        assertEquals(TimeOffDetailsActivity.class.getName(), target(leave));
        // Time-off details are read through TimeOffDetailArgs.fromIntent instead of the args text,
        // checking leave request id 2.
        assertEquals("2", TimeOffDetailArgs.Companion.fromIntent(leave).getLeaveRequestId());

        // the task screen shows the server's task (4 is completed); a missing task shows the error and closes
        open("https://acme.test/tasks/4");
        // The started intent is then run as the real task screen, so the server load is exercised
        // as well as the routing.
        TaskDetailActivity task = Robolectric.buildActivity(TaskDetailActivity.class, nextStarted()).setup().get();
        // Waits until statusText shows the completed label, since task 4 is completed in the
        // server data.
        await("the server's task", () -> task.getString(R.string.task_completed).equals(task.statusText.getText().toString()));
        open("https://acme.test/tasks/99");
        // Task 99 does not exist; the screen must both finish and show resource_not_found in a
        // snackbar, which is looked up through the window's decor view.
        TaskDetailActivity missing = Robolectric.buildActivity(TaskDetailActivity.class, nextStarted()).setup().get();
        await("the error", () -> {
            TextView error = missing.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
            return missing.isFinishing() && error != null && missing.getString(R.string.resource_not_found).equals(error.getText().toString());
        });
    }

    // A link from outside resolves to the launcher, which restores the session and hands the link to Home; Home
    // hands it on with the session's user and company, so /employees/me opens the signed-in user's profile.
    @Test
    public void anOutsideLinkGoesThroughTheLauncherAndHome() {
        EvveLin app = StartHarness.reset();
        StartHarness.logIn("eve.engineer@acme.test", "Secret#3");
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://acme.test/employees/me")).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName());
        // Resolving the browsable intent shows that outside links reach the launcher, not
        // DeeplinkActivity.
        assertEquals(LaunchScreenActivity.class.getName(), app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        // Each screen is built from the intent its predecessor started, so the link passes from
        // the launcher to Home and on to DeeplinkActivity with no extras added by the test.
        Robolectric.buildActivity(LaunchScreenActivity.class, view.setClassName(app, LaunchScreenActivity.class.getName())).setup();
        Robolectric.buildActivity(HomeActivity.class, nextStarted()).setup();
        Intent link = nextStarted();
        assertEquals(DeeplinkActivity.class.getName(), target(link));
        Robolectric.buildActivity(DeeplinkActivity.class, link).setup();
        Intent profile = nextStarted();
        assertEquals(EmployeeDetailActivity.class.getName(), target(profile));
        // toUserId=3 shows that Home added the session's user id, because the outside intent
        // carried none.
        assertTrue(args(profile), args(profile).contains("toUserId=3"));
    }

    // A link for another company is refused with a message and opens nothing.
    @Test
    public void aLinkForAnotherCompanyOpensNothing() {
        EvveLin app = StartHarness.reset();
        StartHarness.logIn("eve.engineer@acme.test", "Secret#3");
        // The host other.test differs from the session's acme.test, so the activity shows
        // login_different_account as a toast and finishes.
        DeeplinkActivity other = open("https://other.test/tasks/4");
        assertEquals(app.getString(R.string.login_different_account), ShadowToast.getTextOfLatestToast());
        assertTrue(other.isFinishing());
        // A null here confirms that no activity was started at all.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // Without a session a link goes to the walkthrough on a first start, to the login choice after it, and opens
    // nothing else.
    @Test
    public void withoutASessionALinkGoesToTheLogin() {
        EvveLin app = StartHarness.reset();
        open("https://acme.test/tasks/4");
        // With no session and onboarding not yet recorded, the link starts OnboardingActivity and
        // nothing after it.
        assertEquals(OnboardingActivity.class.getName(), target(nextStarted()));
        assertNull(shadowOf(app).getNextStartedActivity());
        // Setting the onboarding flag stands for a finished walkthrough, so the same link then
        // goes to the login choice.
        AppPreferences.putBoolean("onboarding", true);
        open("https://acme.test/tasks/4");
        assertEquals(LoginDecisionActivity.class.getName(), target(nextStarted()));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
