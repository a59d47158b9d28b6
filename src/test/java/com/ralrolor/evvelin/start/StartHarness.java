package com.ralrolor.evvelin.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.application.EvveLin;
import com.ralrolor.evvelin.db.PersistenceDatabase;
import com.ralrolor.evvelin.login.activity.LoginActivity;
import com.ralrolor.evvelin.login.activity.LoginCredentialsActivity;
import com.ralrolor.evvelin.login.activity.LoginDecisionActivity;
import com.ralrolor.evvelin.login.worker.LoginWorker;
import com.ralrolor.evvelin.login.worker.SessionWorker;

import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import app.api.dispatch.ApiRequests;
import evvelin.ShadowEvvelin;
import evvelin.features.timeoff.TimeOffGraph;
import hrisstub.HrisServer;
import prefs.AppPreferences;
import startup.SessionManager;
import startup.StartupHelper;

/**
 * A fresh start for each test of the app's start, login and session: the stand-in server and Go library reloaded, the
 * app's process-wide singletons dropped, WorkManager on the app's own configuration (its worker factory; workers on
 * background threads as on a device, with an in-memory work database) and the device online. The app itself is the
 * manifest's application, EvveLin.
 */
public final class StartHarness {
    public static final String DOMAIN = "acme.test";

    private StartHarness() { }

    public static EvveLin reset() {
        HrisServer.reset();
        // Glide outlives a test: its URL cache, keyed by the avatar's id as the app asks, would hand a later test the
        // URL of a server already shut down (and its caches sit in an earlier test's folders)
        com.bumptech.glide.Glide.tearDown();
        ShadowEvvelin.reset();
        RemoteConfigServer.values.clear();
        SessionManager.instance = null;
        StartupHelper.instance = null;
        if (PersistenceDatabase.instance != null) PersistenceDatabase.instance.close();
        PersistenceDatabase.instance = null;
        AppPreferences.getCache().clear();
        // the process-wide SnackbarManager outlives a test: a snackbar left showing (its timeout went with the old looper)
        // would hold back every later one
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(StartHarness.class.getClassLoader(),
                "com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null);
        // the process-wide app-level view model factory keeps the Application it was first made with (an earlier test's)
        ReflectionHelpers.setStaticField(androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class, "_instance", null);
        EvveLin app = (EvveLin) RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.getWorkManagerConfiguration(),
                WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS);
        TimeOffGraph.Companion.deviceIsOnline(app);
        return app;
    }

    /** Runs the main looper until done holds (background work posts its results there). */
    public static void await(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    /** The next activity the app starts (from any of its contexts), once it has started one. */
    public static Intent nextStarted() {
        EvveLin app = (EvveLin) RuntimeEnvironment.getApplication();
        await("an activity to start", () -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    public static ShadowActivity.IntentForResult nextForResult(Activity from) {
        await("an activity to start for a result", () -> shadowOf(from).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        // the host lists it among all started activities too: taken from there as well
        if (shadowOf(from).peekNextStartedActivity() == started.intent) shadowOf(from).getNextStartedActivity();
        return started;
    }

    public static String target(Intent intent) {
        assertNotNull("an explicit intent", intent.getComponent());
        return intent.getComponent().getClassName();
    }

    /** The login choice, where the launcher sends a user without a session once onboarding was seen. */
    public static LoginDecisionActivity loginChoice() {
        return Robolectric.buildActivity(LoginDecisionActivity.class).setup().get();
    }

    /** Taps the view and builds the screen that the tap starts. */
    public static <T extends Activity> T tap(Activity from, int view, Class<T> screen) {
        from.findViewById(view).performClick();
        Intent started = nextStarted();
        assertEquals(screen.getName(), target(started));
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** The credentials screen for the seed's domain, reached as a user reaches it: login choice, then the domain. */
    public static LoginCredentialsActivity credentials() {
        LoginActivity domain = tap(loginChoice(), R.id.login_with_domain, LoginActivity.class);
        type(domain, R.id.domain_input, DOMAIN);
        return tap(domain, R.id.next_button, LoginCredentialsActivity.class);
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The text of the view when it is shown, else null. */
    public static String shown(Activity screen, int id) {
        TextView view = screen.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    /** Enqueues the worker as the app does and waits until it has finished. */
    public static WorkInfo run(Class<? extends androidx.work.ListenableWorker> worker, Data input) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(worker).setInputData(input).build();
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).enqueue(request);
        return finished(request.getId());
    }

    public static WorkInfo finished(UUID id) {
        WorkInfo[] info = new WorkInfo[1];
        await("work " + id, () -> {
            try {
                info[0] = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfoById(id).get();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return info[0] != null && info[0].getState().isFinished();
        });
        return info[0];
    }

    /** The request the credentials screen hands LoginWorker for an email and password (api 1054). */
    public static Data passwordLogin(String email, String password) {
        return new Data.Builder().putInt("api_code", 1054).putString("host", DOMAIN)
                .putString("email_Address", email).putString("password", password).build();
    }

    /** Logs in through LoginWorker, then loads the session through SessionWorker, as the credentials screen does. */
    public static WorkInfo logIn(String email, String password) {
        WorkInfo login = run(LoginWorker.class, passwordLogin(email, password));
        if (login.getState() != WorkInfo.State.SUCCEEDED) throw new AssertionError("login failed: " + login.getOutputData());
        return finished(SessionWorker.enqueue(ApiRequests.buildHostSyncRequest(DOMAIN), RuntimeEnvironment.getApplication()).getId());
    }

    /** Room refuses the main thread: a read of the app's database runs on another thread. */
    public static <T> T offMain(Callable<T> read) {
        java.util.concurrent.ExecutorService thread = Executors.newSingleThreadExecutor();
        try {
            return thread.submit(read).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            thread.shutdown();
        }
    }
}
