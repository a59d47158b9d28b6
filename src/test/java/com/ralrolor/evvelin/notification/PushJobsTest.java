/*
 * Exercises the push path end to end under Robolectric. push wraps a JSON notification in an FCM
 * RemoteMessage's content data and feeds it to EvveLinFirebaseMessagingService through offMain.
 * posted reads back what was posted, and the tests fire the notifications' content, action and
 * delete PendingIntents. They then check the stored list in AppPreferences and the HrisServer
 * records. server reads records with the session token, so it works only after logIn. The list and
 * settings tests start their activities directly and wait for asynchronous loads with await. One
 * test writes an altered seed file and points the hris.seed property at it before reset.
 */
package com.ralrolor.evvelin.notification;

import static com.ralrolor.evvelin.start.StartHarness.await;
import static com.ralrolor.evvelin.start.StartHarness.nextStarted;
import static com.ralrolor.evvelin.start.StartHarness.target;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.preference.SwitchPreference;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.application.EvveLin;
import com.ralrolor.evvelin.deeplink.activity.DeeplinkActivity;
import com.ralrolor.evvelin.index.activity.HomeActivity;
import com.ralrolor.evvelin.index.activity.LaunchScreenActivity;
import com.ralrolor.evvelin.notification.activity.NotificationSettingsActivity;
import com.ralrolor.evvelin.notification.activity.NotificationsListActivity;
import com.ralrolor.evvelin.notification.fragment.NotificationSettingsPreferenceFragment;
import com.ralrolor.evvelin.notification.service.EvveLinFirebaseMessagingService;
import com.ralrolor.evvelin.start.StartHarness;
import com.ralrolor.evvelin.task.activity.TaskDetailActivity;

import evvelin.libraries.actions.common.model.NotificationArgs;
import evvelin.libraries.actions.task.model.TaskDetailArgs;
import evvelin.libraries.actions.timeoff.model.TimeOffDetailArgs;
import evvelin.features.timeoff.ui.details.view.TimeOffDetailsActivity;

import hrisstub.HrisServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prefs.AppPreferences;
import startup.SessionManager;

/**
 * Push messages handed to the app's messaging service, the notifications they post (tap, quick actions,
 * dismiss), the notifications list and the notification settings, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    /** Reads the server's record as the signed-in user. */
    static JsonElement server(String path) {
        // Builds a GET for the acme.test domain carrying the current session's token; the body is
        // parsed as generic JSON because callers read it as either an object or an array.
        HrisServer.Request request = new HrisServer.Request("GET", "acme.test", path);
        request.token = SessionManager.getInstance().sessionData.loginResponse.token;
        return JsonParser.parseString(HrisServer.get().handle(request).body);
    }

    /** Hands an FCM data message with this "content" to the service that holds the MESSAGING_EVENT filter, as FCM does. */
    static void push(String content) {
        // Each push gets a new service instance set up through Robolectric's service lifecycle
        // before the message is delivered.
        EvveLinFirebaseMessagingService service = Robolectric.setupService(EvveLinFirebaseMessagingService.class);
        // The whole notification JSON travels as the single content data value.
        RemoteMessage message = new RemoteMessage.Builder("evvelin@fcm.googleapis.com").addData("content", content).build();
        // Delivered through offMain rather than on the test thread, as FCM delivers messages off
        // the main thread.
        StartHarness.offMain(() -> { service.onMessageReceived(message); return null; });
    }

    /** The posted notifications, newest first, without the group summary. */
    static List<Notification> posted(EvveLin app) {
        List<Notification> out = new ArrayList<>();
        // Group summaries are skipped by FLAG_GROUP_SUMMARY, and inserting at index 0 reverses the
        // manager's order; with two pushes, the second one ends up at get(0).
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if ((n.flags & Notification.FLAG_GROUP_SUMMARY) == 0) out.add(0, n);
        }
        return out;
    }

    static Intent started(Class<?> screen) {
        // Intents started on the way for other screens, such as those from the launcher or Home,
        // are skipped until one targets the wanted screen.
        while (true) {
            Intent next = nextStarted();
            if (screen.getName().equals(target(next))) return next;
        }
    }

    /**
     * Task 1 assigned, notification id 501; the dismiss test derives a second push from it by
     * replacing the id and the action.
     */
    static final String TASK_ASSIGNED = "{\"id\":\"501\",\"time\":\"2026-09-01T09:00:00Z\",\"action\":\"task_assigned\","
            + "\"data\":{\"task\":{\"id\":\"1\",\"title\":\"Complete onboarding checklist\"}}}";

    // A push becomes a stored, posted notification; its tap starts the app, which opens the task it is about.
    @Test
    public void aPushIsShownAndItsTapOpensTheTask() {
        EvveLin app = StartHarness.reset();
        // The notification permission is granted before the push so the service's notification can
        // be posted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        StartHarness.logIn("eve.engineer@acme.test", "Secret#3");
        push(TASK_ASSIGNED);

        Notification shown = posted(app).get(0);
        // The title is the task action label and the text holds the task's title; the push is also
        // stored with its id, 501.
        assertEquals(app.getString(R.string.action_task), shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue(shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("Complete onboarding checklist"));
        assertEquals("501", AppPreferences.getNotifications().get(0).id);

        // The content PendingIntent's saved intent shows that a tap goes to LaunchScreenActivity
        // first.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(LaunchScreenActivity.class.getName(), target(tap));
        // Each hop is built from the intent its predecessor started, with started skipping
        // unrelated intents, until TaskDetailActivity arrives with task 1 and the domain.
        Robolectric.buildActivity(LaunchScreenActivity.class, tap).setup();
        Robolectric.buildActivity(HomeActivity.class, started(HomeActivity.class)).setup();
        Robolectric.buildActivity(DeeplinkActivity.class, started(DeeplinkActivity.class)).setup();
        Intent detail = started(TaskDetailActivity.class);
        assertEquals("1", TaskDetailArgs.Companion.fromIntent(detail).getTaskID());
        assertEquals("acme.test", detail.getStringExtra("domain_name"));
        TaskDetailActivity screen = Robolectric.buildActivity(TaskDetailActivity.class, detail).setup().get();
        // The description comes from the server's task 1, not from the push payload, so waiting
        // for it shows the screen loaded its own data.
        await("the server's task", () -> screen.descriptionText.getText().toString().startsWith("Read the handbook and sign the forms"));
        assertTrue("the opened notification leaves the stored list", AppPreferences.getNotifications().isEmpty());
    }

    // FCM hands a new token to the service that holds the MESSAGING_EVENT filter (one of the two); it is kept.
    @Test
    public void aNewTokenIsStored() throws Exception {
        EvveLin app = StartHarness.reset();
        // The service is found by its filter instead of by class name, and the match must be
        // unique before the class is instantiated by reflection.
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals(1, services.size());
        FirebaseMessagingService service = (FirebaseMessagingService) Robolectric.setupService(
                Class.forName(services.get(0).serviceInfo.name).asSubclass(android.app.Service.class));
        service.onNewToken("fcm-token-2");
        // The new token must be saved under ft_fcm_token in AppPreferences.
        assertEquals("fcm-token-2", AppPreferences.getString("ft_fcm_token", null));
    }

    // The reject button of a pending leave request rejects it on the server; "mark as done" on a task due today
    // completes it; each handled notification is cancelled and leaves the stored list.
    @Test
    public void quickActionsChangeTheServersData() throws Exception {
        EvveLin app = StartHarness.reset();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // This account is the one the leave request push is addressed to, and it acts on it
        // through the reject button.
        StartHarness.logIn("mark.manager@acme.test", "Secret#2");
        // entities is a JSON string nested inside the JSON, which is why the quotes within it are
        // escaped twice.
        push("{\"id\":\"601\",\"action\":\"leave_requested\",\"data\":{\"time_off\":{\"id\":\"2\",\"user\":{\"name\":\"Sam Support\"},"
                + "\"start_date\":\"2026-09-14\",\"end_date\":\"2026-09-15\"}},"
                + "\"entities\":\"{\\\"time_off_notification\\\":{\\\"id\\\":\\\"2\\\",\\\"user\\\":{\\\"name\\\":\\\"Sam Support\\\"}}}\"}");
        push("{\"id\":\"602\",\"action\":\"due_today\",\"data\":{\"task\":{\"id\":\"2\",\"title\":\"Review leave policy\"}},"
                + "\"entities\":\"{\\\"task\\\":{\\\"id\\\":\\\"2\\\"}}\"}");
        List<Notification> shown = posted(app);
        // With posted ordered newest first, get(0) is the due-today task pushed second and get(1)
        // is the leave request.
        Notification task = shown.get(0);
        Notification leave = shown.get(1);
        // The leave notification carries two actions, and the second is titled with the reject
        // string in upper case.
        assertEquals(2, leave.actions.length);
        assertEquals(app.getString(R.string.reject).toUpperCase(), leave.actions[1].title.toString());
        // each button carries its own intent: for an equal intent and request code (the clock's millisecond, when
        // built in the same one) the platform hands back the first button's PendingIntent
        List<Intent> buttons = new ArrayList<>();
        // Compares each action's saved intent with every earlier one across both notifications;
        // filterEquals ignores extras, so intents differing only in extras would count as equal
        // and fail here.
        for (Notification n : shown) for (Notification.Action a : n.actions) {
            Intent button = shadowOf(a.actionIntent).getSavedIntent();
            for (Intent other : buttons) assertFalse(a.title.toString(), button.filterEquals(other));
            buttons.add(button);
        }

        // Rejecting is asynchronous, so the test waits until the server's leave request 2 reaches
        // status 3.
        leave.actions[1].actionIntent.send();
        await("the rejection", () -> server("/timeoff/leave_requests/2").getAsJsonObject()
                .getAsJsonObject("leave_request").get("status").getAsInt() == 3);
        await("the leave notification cancelled", () -> !posted(app).contains(leave));
        // Once the leave notification is handled, only the task's notification remains stored.
        await("the stored list holding the task's one", () -> AppPreferences.getNotifications().size() == 1);
        // The task's first action is mark as done, and task 2 reaching status 3 on the server
        // shows it was completed.
        task.actions[0].actionIntent.send();
        await("the task done", () -> server("/tasks/2").getAsJsonObject().getAsJsonObject("task").get("status").getAsInt() == 3);
        // the last one cancels the group summary (on a device its children go with it) and clears the stored list
        await("the group cancelled and the stored list cleared", () -> shadowOf(app.getSystemService(NotificationManager.class))
                .getNotification(0) == null && AppPreferences.getNotifications().isEmpty());
    }

    // Swiping one of two notifications away drops just that one from the stored list.
    @Test
    public void aDismissedNotificationLeavesTheStoredList() throws Exception {
        EvveLin app = StartHarness.reset();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        StartHarness.logIn("eve.engineer@acme.test", "Secret#3");
        push(TASK_ASSIGNED);
        // The second push reuses the task payload with id 502 and action reminder, so the two
        // pushes differ only in id and action.
        push(TASK_ASSIGNED.replace("501", "502").replace("task_assigned", "reminder"));
        assertEquals(2, AppPreferences.getNotifications().size());

        // get(0) is the newest, 502; sending its deleteIntent is what a swipe away triggers,
        // leaving only 501 stored.
        posted(app).get(0).deleteIntent.send();
        await("the stored list", () -> AppPreferences.getNotifications().size() == 1);
        assertEquals("501", AppPreferences.getNotifications().get(0).id);
    }

    // The list shows the server's notifications, marks them all seen there, and a tap opens the leave request.
    @Test
    public void theNotificationsListShowsMarksSeenAndOpens() {
        EvveLin app = StartHarness.reset();
        StartHarness.logIn("mark.manager@acme.test", "Secret#2");
        // User 2 and acme.test match the account signed in above.
        Intent open = new Intent(app, NotificationsListActivity.class).putExtra("KEY_ARGS", new NotificationArgs(false, false, false))
                .putExtra("user_Id", "2").putExtra("domain_name", "acme.test");
        NotificationsListActivity list = Robolectric.buildActivity(NotificationsListActivity.class, open).setup().get();
        // listData fills asynchronously; waiting for a non-null, non-empty value avoids reading
        // before the first load.
        await("the list", () -> list.listData.getValue() != null && !list.listData.getValue().isEmpty());
        assertEquals("leave_requested", list.listData.getValue().get(0).action);
        // its row reads the notification's time as a date ("01 Aug 2025"), not as the server's raw time
        await("the row", () -> list.findViewById(R.id.notification_time) != null);
        String time = ((android.widget.TextView) list.findViewById(R.id.notification_time)).getText().toString();
        // The pattern requires two digits, a three-letter word and four digits separated by
        // spaces.
        assertTrue(time, time.matches("\\d\\d \\w{3} \\d{4}"));
        // Every notification on the server must be marked seen; the size check keeps an empty
        // array from passing.
        await("all seen", () -> {
            JsonArray all = server("/notifications").getAsJsonObject().getAsJsonArray("notifications");
            for (JsonElement n : all) if (!n.getAsJsonObject().get("seen").getAsBoolean()) return false;
            return all.size() > 0;
        });
        assertFalse("the load ends the refresh", list.refreshLayout.isRefreshing());
        // a notification added on the server (Anna forwards Sam's request to Mark) shows once the list is refreshed
        HrisServer.Request login = new HrisServer.Request("POST", "acme.test", "/login").q("email", "anna.admin@acme.test").q("password", "Secret#1");
        HrisServer.Request forward = new HrisServer.Request("PUT", "acme.test", "/timeoff/leave_requests/2/forward").body(JsonParser
                .parseString("{\"leave_request_delegation_attributes\":{\"delegated_to_id\":\"2\"}}").getAsJsonObject());
        forward.token = JsonParser.parseString(HrisServer.get().handle(login).body).getAsJsonObject().get("token").getAsString();
        assertTrue(HrisServer.get().handle(forward).ok());
        // The count is taken before the refresh so the wait below can expect exactly one more.
        int shown = list.listData.getValue().size();
        list.presenter.onSwipeEnd(); // what pull to refresh calls (RefreshListener)
        await("the added notification", () -> list.listData.getValue().size() == shown + 1);

        // Clicking row 0, the first notification, leads through DeeplinkActivity to the time-off
        // details of leave request 2.
        list.onItemClick(new android.view.View(list), 0);
        Intent deeplink = started(DeeplinkActivity.class);
        Robolectric.buildActivity(DeeplinkActivity.class, deeplink).setup();
        Intent detail = started(TimeOffDetailsActivity.class);
        assertEquals("2", TimeOffDetailArgs.Companion.fromIntent(detail).getLeaveRequestId());
    }

    // A push for a one-day leave request (Sam's request 2 made one day here) is posted, and the list loads the
    // server's notification of it.
    @Test
    public void aOneDayLeaveRequestIsPostedAndListed() throws Exception {
        // Reads the seed file relative to the working directory and sets leave request 2's end
        // date equal to its start, making it a one-day request, before writing a temporary copy.
        JsonObject seed = JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/test/hrisstub/seed.json")))).getAsJsonObject();
        for (JsonElement lr : seed.getAsJsonArray("leave_requests")) {
            if ("2".equals(lr.getAsJsonObject().get("id").getAsString())) lr.getAsJsonObject().addProperty("end_date", "2026-09-14");
        }
        java.io.File file = java.io.File.createTempFile("seed", ".json");
        file.deleteOnExit();
        java.nio.file.Files.write(file.toPath(), seed.toString().getBytes());
        // hris.seed is set before reset so the server loads the altered copy; the finally block
        // clears it so later tests get the normal seed.
        System.setProperty("hris.seed", file.getPath());
        try {
            EvveLin app = StartHarness.reset();
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
            StartHarness.logIn("mark.manager@acme.test", "Secret#2");
            push("{\"id\":\"603\",\"action\":\"leave_requested\",\"data\":{\"time_off\":{\"id\":\"2\",\"user\":{\"name\":\"Sam Support\"},"
                    + "\"start_date\":\"2026-09-14\",\"end_date\":\"2026-09-14\"}}}");
            // A one-day request is phrased "on" a single date rather than as a range, and the
            // posted text must match exactly.
            String text = "Sam Support requested time off on 14 Sep 2026";
            assertEquals(text, posted(app).get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

            Intent open = new Intent(app, NotificationsListActivity.class).putExtra("KEY_ARGS", new NotificationArgs(false, false, false))
                    .putExtra("user_Id", "2").putExtra("domain_name", "acme.test");
            NotificationsListActivity list = Robolectric.buildActivity(NotificationsListActivity.class, open).setup().get();
            await("the list", () -> list.listData.getValue() != null && !list.listData.getValue().isEmpty());
            // The list's message for the server's notification must read the same as the pushed
            // text.
            assertEquals(text, list.listData.getValue().get(0).message);
        } finally {
            System.clearProperty("hris.seed");
        }
    }

    // The settings screen shows the server's values and each of its six toggled switches is saved there.
    @Test
    public void aToggledSettingIsSavedOnTheServer() {
        StartHarness.reset();
        StartHarness.logIn("eve.engineer@acme.test", "Secret#3");
        NotificationSettingsActivity screen = Robolectric.buildActivity(NotificationSettingsActivity.class).setup().get();
        // The settings fragment is a framework PreferenceFragment, so it is found through
        // getFragmentManager, not the support manager.
        NotificationSettingsPreferenceFragment settings = (NotificationSettingsPreferenceFragment)
                screen.getFragmentManager().findFragmentById(R.id.preference_fragment);
        for (String key : new String[] {"conversation", "applicant", "interview", "task", "offer", "job"}) {
            SwitchPreference toggle = (SwitchPreference) settings.findPreference(key);
            // Each of the six switches starts checked, reflecting the server's values.
            assertTrue(toggle.isChecked());

            // Calls the change listener directly with false, as a tap would; the switch is
            // expected to flip only after the save, hence the wait.
            toggle.getOnPreferenceChangeListener().onPreferenceChange(toggle, false);
            await("the saved " + key + " setting", () -> !toggle.isChecked());
            JsonObject saved = null;
            // Finds the saved entry by notification_type; a later match overwrites an earlier one,
            // so with duplicates the last wins.
            for (JsonElement s : server("/notification_settings").getAsJsonArray()) {
                if (key.equals(s.getAsJsonObject().get("notification_type").getAsString())) saved = s.getAsJsonObject();
            }
            assertNotNull(key, saved);
            assertFalse(saved.get("status").getAsBoolean());
        }
    }
}
