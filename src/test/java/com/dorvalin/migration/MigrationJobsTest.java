package com.dorvalin.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.migration.AppMigrationManager;

import com.dorvalin.migration.views.EvveLinAppMigrationActivity;
import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.application.EvveLin;
import com.ralrolor.evvelin.index.activity.ReinstallExpiryActivity;
import com.ralrolor.evvelin.start.RemoteConfigServer;
import com.ralrolor.evvelin.start.StartHarness;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The move-to-new-app screens, reminder and reinstall screen, with the migration dates the remote config
 * sends ("app_migration"). The prompts that open them on their own (dialog, reminder, banner) also need the build to
 * be signed with the old app's key, which this one is not: that check stays in force.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RemoteConfigServer.class)
public class MigrationJobsTest {
    static final String DATES = "{\"alert_date\":\"01-01-2025\",\"notify_date\":\"01-01-2025\",\"deadline_date\":\"30-09-2030\"}";

    /** The app's manager with the remote config's migration dates, as the start (StartupTask) sets them. */
    static AppMigrationManager configured(EvveLin app) {
        AppMigrationManager manager = app.getManager();
        manager.configuration = AppMigrationManager.Configuration.parser.parse(DATES);
        return manager;
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    // After the deadline the screen opens undismissable (no close, back stays) and shows the deadline and the steps.
    @Test
    public void theMigrationScreenShowsTheDeadlineAndSteps() {
        EvveLin app = StartHarness.reset();
        configured(app);
        Intent intent = new Intent(app, EvveLinAppMigrationActivity.class).putExtra("EXTRA_IS_DISMISSIBLE", false);
        ActivityController<EvveLinAppMigrationActivity> controller = Robolectric.buildActivity(EvveLinAppMigrationActivity.class, intent).setup();
        EvveLinAppMigrationActivity screen = controller.get();
        View content = screen.findViewById(android.R.id.content);
        String shown = String.join("\n", texts(content));
        assertTrue(shown, shown.contains("30 Sep 2030"));
        assertTrue(shown, shown.contains(app.getString(R.string.step_1_content)));
        assertEquals(View.GONE, content.findViewById(R.id.close_button).getVisibility());
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
    }

    // In a fresh process (the app created with the dates activated at an earlier start) the manager the reminder
    // reads has them; the app-replaced broadcast schedules the reminder only in a build signed with the old key: none here.
    @Test
    public void theUpgradeBroadcastSchedulesNoReminderWithoutTheOldSignature() throws Exception {
        EvveLin app = StartHarness.reset();
        RemoteConfigServer.values.put("app_migration", DATES);
        app.onCreate();
        assertEquals(AppMigrationManager.Configuration.parser.parse(DATES), app.getManager().configuration);
        Intent replaced = new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.getPackageName());
        assertEquals(1, app.getPackageManager().queryBroadcastReceivers(replaced, 0).size());
        new AppMigrationUpgradeReceiver().onReceive(app, replaced);
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("MIGRATION_NOTIFICATION").get();
        assertTrue(work.isEmpty());
    }

    // The reinstall screen tells until when this app works; its close button leaves it.
    @Test
    public void theReinstallScreenShowsTheDeadline() {
        EvveLin app = StartHarness.reset();
        configured(app);
        ReinstallExpiryActivity screen = Robolectric.buildActivity(ReinstallExpiryActivity.class, ReinstallExpiryActivity.getIntent(app)).setup().get();
        String message = ((TextView) screen.findViewById(R.id.reinstall_message)).getText().toString();
        assertTrue(message, message.contains("30 Sep 2030"));
        screen.findViewById(R.id.close_button).performClick();
        assertTrue(screen.isFinishing());
    }
}
