/*
 * Drives the home screen's task tab and the task detail screen under Robolectric after a real
 * login, checking both what the screens show and what the server then holds. serverStatus reads a
 * task's status straight from the server, so a test can confirm that a tap in the UI reached it.
 * ids, swipeLeft and pick read the list, drag a row and choose from a bottom sheet. Each test
 * calls StartHarness.reset and then logIn before building any activity, so the screen finds a
 * stored session. Loads run on workers, so results are polled with await rather than read at once.
 */
package com.ralrolor.evvelin.task;

import static com.ralrolor.evvelin.start.StartHarness.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.filter.BottomSheetListDialog;
import app.tasks.SortOption;

import com.google.gson.JsonParser;
import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.application.EvveLin;
import com.ralrolor.evvelin.index.activity.HomeActivity;
import com.ralrolor.evvelin.start.StartHarness;
import com.ralrolor.evvelin.task.activity.TaskDetailActivity;
import com.ralrolor.evvelin.task.fragment.TaskListFragment;

import evvelin.Evvelin;
import evvelin.features.timeoff.TimeOffGraph;
import evvelin.libraries.actions.task.model.TaskDetailArgs;
import evvelin.libraries.actions.task.model.TaskDetailResult;
import evvelin.libraries.common.business.data.model.common.SourceEnum;
import evvelin.libraries.common.business.data.model.task.Task;
import evvelin.libraries.swipereveallayout.SwipeRevealLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The task tab of the home screen and the task detail screen, through the app's own workers, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {

    /**
     * callGo blocks until the callback hands back the JSON body, and the status is read as an int
     * from task.status; the delete test relies on this call failing with an AssertionError that
     * mentions 404 once the task is gone.
     */
    static int serverStatus(String taskId) {
        String body = TimeOffGraph.Companion.callGo(cb -> { Evvelin.taskInfo("acme.test", taskId, cb); return kotlin.Unit.INSTANCE; });
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("task").get("status").getAsInt();
    }

    /**
     * Keeps the adapter's order, so comparing with List.of checks both which tasks are shown and
     * their order; an empty adapter gives an empty list.
     */
    static List<String> ids(TaskListFragment list) {
        List<String> ids = new ArrayList<>();
        for (Task t : list.taskAdapter.items) ids.add(t.id);
        return ids;
    }

    /** Drags the row leftwards over most of its width with a finger, through its window. */
    static void swipeLeft(View row) {
        // The events are dispatched from the root view, so the row's window position gives their
        // coordinates: x starts at 90% of the row's width and y at its vertical middle.
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float y = at[1] + row.getHeight() / 2f, x = at[0] + row.getWidth() * 0.9f;
        long down = android.os.SystemClock.uptimeMillis();
        row.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 6% of the width each, 16 ms of main-looper time apart like frames, bring
        // the finger from 0.9 to 0.3 of the width; the final UP is at that same 0.6 offset, so the
        // release adds no jump.
        for (int step = 1; step <= 10; step++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            row.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x - row.getWidth() * 0.06f * step, y, 0));
        }
        row.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                x - row.getWidth() * 0.6f, y, 0));
    }

    /**
     * The sheet is added asynchronously, so this first waits for a BottomSheetListDialog among the
     * manager's fragments; the selection then goes straight to its listener with a null view
     * instead of a tap. If several sheets are present, each gets the position.
     */
    static void pick(androidx.fragment.app.FragmentManager manager, int position) {
        await("the list sheet", () -> {
            for (Fragment f : manager.getFragments()) if (f instanceof BottomSheetListDialog) return true;
            return false;
        });
        for (Fragment f : manager.getFragments()) {
            if (f instanceof BottomSheetListDialog) ((BottomSheetListDialog) f).listener.onItemSelected(position, null);
        }
    }

    // The task tab loads the first filter; another filter reloads; the next page appends nothing past the end; a
    // status set from a row's swipe options is saved on the server and the list reloads without the row.
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theTaskTabFiltersPagesAndCompletesATask() throws Exception {
        EvveLin app = StartHarness.reset();
        StartHarness.logIn("eve.engineer@acme.test", "Secret#3");
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // default_tab makes Home open on the task tab instead of its usual first tab.
        Intent intent = new Intent(app, HomeActivity.class)
                .putExtra("user_Id", "3").putExtra("domain_name", "acme.test").putExtra("default_tab", R.id.task_fragment);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // A one-element array lets the polling lambda hand out the fragment, since Java lambdas
        // capture only effectively final locals.
        TaskListFragment[] tab = new TaskListFragment[1];
        await("the task list", () -> {
            // Navigation creates the tab later, so each poll looks up the primary fragment of the
            // NavHostFragment and accepts it only once it is a TaskListFragment with at least one
            // item loaded.
            NavHostFragment host = (NavHostFragment) home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            Fragment shown = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
            tab[0] = shown instanceof TaskListFragment ? (TaskListFragment) shown : null;
            return tab[0] != null && tab[0].taskAdapter.size() > 0;
        });
        TaskListFragment list = tab[0];
        assertEquals("My open tasks", ((TextView) list.requireView().findViewById(R.id.dropdown_title)).getText().toString());
        assertEquals(List.of("1"), ids(list));
        // the row tells how far the due date is (from the due timestamp the server gives)
        await("the due text", () -> list.recyclerView.getChildCount() > 0
                && !((TextView) list.recyclerView.getChildAt(0).findViewById(R.id.overdue_time)).getText().toString().isEmpty());
        // task 1 (due 30 Sep 2026) reads "Overdue by …" in a colour that reads on its row (4.5:1)
        TextView due = list.recyclerView.getChildAt(0).findViewById(R.id.overdue_time);
        // 4.5:1 is the usual minimum contrast for normal text; the row background must be a
        // ColorDrawable, otherwise the cast fails the test.
        assertTrue(due.getText() + " reads on its row", due.getText().toString().startsWith("Overdue") && ColorUtils.calculateContrast(
                due.getCurrentTextColor(), ((android.graphics.drawable.ColorDrawable) list.recyclerView.getChildAt(0).findViewById(R.id.row_view).getBackground()).getColor()) >= 4.5);
        // a row swiped left by finger shows both options: light labels (4.5:1) and icons (3:1) on each option's colour
        SwipeRevealLayout row = (SwipeRevealLayout) list.recyclerView.getChildAt(0);
        swipeLeft(row);
        await("the swiped row", () -> {
            // Each poll advances 100 ms so the layout's settle animation can finish opening the
            // row.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return row.isOpened();
        });
        List<String> labels = new ArrayList<>();
        for (int id : new int[] {R.id.status_option_1, R.id.status_option_2}) {
            View option = row.findViewById(id);
            Rect shown = new Rect();
            // An option passes only when its visible rect spans its full width and its container
            // starts at or right of the front row's right edge, so nothing covers it.
            assertTrue("option shown at " + shown, option.getGlobalVisibleRect(shown) && shown.width() == option.getWidth()
                    && row.findViewById(R.id.row_view).getRight() <= ((View) option.getParent()).getLeft());
            TextView label = option.findViewById(R.id.task_status_text);
            labels.add(label.getText().toString());
            int color = ((android.graphics.drawable.ColorDrawable) option.getBackground()).getColor();
            assertTrue(label.getText() + " reads on its option", ColorUtils.calculateContrast(label.getCurrentTextColor(), color) >= 4.5);
            android.widget.ImageView icon = option.findViewById(R.id.task_status_image);
            // Icons are held to 3:1, the common threshold for non-text graphics; the icon must be
            // a GradientDrawable whose fill colour is compared.
            assertTrue(label.getText() + "'s icon shows", ColorUtils.calculateContrast(
                    ((android.graphics.drawable.GradientDrawable) icon.getDrawable()).getColor().getDefaultColor(), color) >= 3);
        }
        assertEquals(List.of("In progress", "Completed"), labels);

        // Tapping the title opens the filter sheet; item 1 is the filter whose only task is 4, and
        // the count shows it as "(1)".
        list.requireView().findViewById(R.id.dropdown_title).performClick();
        pick(list.getChildFragmentManager(), 1);
        await("the completed tasks", () -> ids(list).equals(List.of("4")));
        assertEquals("(1)", ((TextView) list.requireView().findViewById(R.id.count)).getText().toString());

        // the sort icon opens its list of fields and directions; ascending reloads the filter
        list.requireView().findViewById(R.id.sort_dropdown).performClick();
        // Item 0 of the sort sheet selects ascending, and the await accepts only once the order is
        // set and the reloaded list again holds task 4.
        pick(list.getChildFragmentManager(), 0);
        await("the ascending order", () -> list.paginationState.selectedOrder == SortOption.ASCENDING && ids(list).equals(List.of("4")));

        // onSwipeStart asks for the next page; the wait passes when every TaskListResponse work is
        // finished, queried off the main thread because get() blocks.
        list.onSwipeStart();
        await("page 2", () -> StartHarness.offMain(() -> {
            for (WorkInfo w : WorkManager.getInstance(app).getWorkInfosByTag("TaskListResponse").get()) {
                if (!w.getState().isFinished()) return false;
            }
            return true;
        }));
        // Results posted to the main thread are applied here, so the unchanged list shows that the
        // page past the end added nothing.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("4"), ids(list));

        // The server, not just the list, must now hold status 1 for task 4.
        list.onStatusSelected("4", 1);
        await("the reload", () -> ids(list).isEmpty());
        assertEquals(1, serverStatus("4"));
    }

    // The detail screen loads the task by id, changes its status on the server, and deletes it for its creator
    // (the screen closes with DELETED).
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theTaskDetailChangesTheStatusAndDeletesTheTask() {
        // This user is task 1's creator, which is what shows "Created by Me" and the delete
        // control.
        StartHarness.reset();
        StartHarness.logIn("anna.admin@acme.test", "Secret#1");
        Intent open = TaskDetailActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(),
                new TaskDetailArgs("1", null, SourceEnum.HOME_TASKS)).putExtra("user_Id", "1").putExtra("domain_name", "acme.test");
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class, open).setup().get();
        await("the task", () -> detail.task != null);
        assertEquals("Complete onboarding checklist", detail.titleText.getText().toString());
        assertEquals("Created by Me", detail.createdByText.getText().toString());
        // the assignee reads under its label
        ViewGroup rows = (ViewGroup) detail.assigneeText.getParent();
        // The label is the sibling just before the assignee text in the same parent; joining both
        // with a newline checks label and value in one assertion.
        assertEquals(detail.getString(R.string.task_assigned_to) + "\nEve Engineer",
                ((TextView) rows.getChildAt(rows.indexOfChild(detail.assigneeText) - 1)).getText() + "\n" + detail.assigneeText.getText());
        assertEquals(View.VISIBLE, detail.deleteButton.getVisibility());

        detail.statusText.performClick();
        // Item 2 of the status sheet must give status 3 both on the screen's task and on the
        // server.
        pick(detail.getSupportFragmentManager(), 2);
        await("the status change", () -> detail.task.status == 3);
        assertEquals(3, serverStatus("1"));
        assertEquals(detail.getString(R.string.task_completed), detail.statusText.getText().toString());

        // on a phone-sized window the page scrolls to its delete control, which then shows whole
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // After a second of idling lets layout settle, immediate=true asks the scrolling parent to
        // bring the whole button into view at once; the check then needs its visible height to
        // equal its full height.
        detail.deleteButton.requestRectangleOnScreen(new Rect(0, 0, detail.deleteButton.getWidth(), detail.deleteButton.getHeight()), true);
        Rect shown = new Rect();
        assertTrue("delete shown at " + shown, detail.deleteButton.getGlobalVisibleRect(shown) && shown.height() == detail.deleteButton.getHeight());
        detail.deleteButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Each poll advances a second so the delete work's result is handled and the screen can
        // finish.
        await("the delete", () -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return detail.isFinishing();
        });
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // fromIntent decodes the result intent; DELETED is the update the caller is expected to
        // act on.
        TaskDetailResult result = TaskDetailResult.Companion.fromIntent(shadowOf(detail).getResultIntent());
        assertEquals(TaskDetailResult.Update.DELETED, result.getUpdate());
        String missing = null;
        try {
            serverStatus("1");
        } catch (AssertionError e) {
            missing = e.getMessage();
        }
        assertNotNull("task 1 is gone from the server", missing);
        assertTrue(missing, missing.contains("404"));
    }

    // The task's assignee, not its creator, is offered no delete; the toolbar's back arrow leaves the screen
    @Test
    public void theTaskDetailOffersNoDeleteToTheAssigneeAndItsBackArrowLeaves() {
        StartHarness.reset();
        // This user is task 1's assignee but not its creator, so the delete control is hidden.
        StartHarness.logIn("eve.engineer@acme.test", "Secret#3");
        Intent open = TaskDetailActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(),
                new TaskDetailArgs("1", null, SourceEnum.HOME_TASKS)).putExtra("user_Id", "3").putExtra("domain_name", "acme.test");
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class, open).setup().get();
        await("the task", () -> detail.task != null);
        assertEquals(View.GONE, detail.deleteButton.getVisibility());
        // The toolbar's back arrow is an ImageButton child, so each ImageButton in the toolbar is
        // clicked; any other ImageButton there would be clicked too.
        for (int i = 0; i < detail.toolbar.getChildCount(); i++) {
            if (detail.toolbar.getChildAt(i) instanceof android.widget.ImageButton) detail.toolbar.getChildAt(i).performClick();
        }
        assertTrue(detail.isFinishing());
    }
}
