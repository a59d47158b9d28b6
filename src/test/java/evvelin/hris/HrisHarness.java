package evvelin.hris;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.ralrolor.evvelin.application.EvveLin;
import com.ralrolor.evvelin.db.PersistenceDatabase;
import com.ralrolor.evvelin.login.worker.LoginWorker;
import com.ralrolor.evvelin.login.worker.SessionWorker;

import java.time.Duration;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import app.api.dispatch.ApiRequests;
import evvelin.features.timeoff.StandInServer;
import evvelin.features.timeoff.TimeOffGraph;
import prefs.AppPreferences;
import startup.SessionManager;
import startup.StartupHelper;

/**
 * The employees jobs' start: the manifest's application (EvveLin) with the stand-in server and Go library reloaded,
 * the app's process-wide singletons dropped, WorkManager on the app's own configuration (workers on background
 * threads, in-memory work database), the device online, and a user signed in the way the credentials screen does
 * it (LoginWorker, then SessionWorker).
 */
public final class HrisHarness {
    public static final String DOMAIN = "acme.test";

    private HrisHarness() { }

    public static EvveLin signIn(String email, String password) {
        StandInServer.reset(null);
        SessionManager.instance = null;
        StartupHelper.instance = null;
        if (PersistenceDatabase.instance != null) PersistenceDatabase.instance.close();
        PersistenceDatabase.instance = null;
        AppPreferences.INSTANCE.getCache().clear();
        EvveLin app = (EvveLin) RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.getWorkManagerConfiguration(),
                WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS);
        TimeOffGraph.Companion.deviceIsOnline(app);
        Data login = new Data.Builder().putInt("api_code", 1054).putString("host", DOMAIN)
                .putString("email_Address", email).putString("password", password).build();
        WorkInfo done = run(LoginWorker.class, login);
        if (done.getState() != WorkInfo.State.SUCCEEDED) throw new AssertionError("login failed: " + done.getOutputData());
        finished(SessionWorker.enqueue(ApiRequests.buildHostSyncRequest(DOMAIN), app).getId());
        return app;
    }

    /** Runs the main looper until done holds (background work posts its results there). */
    public static void await(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            // the main looper's clock moves on with real time, so delayed work (debounces, animations) comes due
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    /** As await, and on time-out says what the screen shows. */
    public static void await(String what, Activity screen, BooleanSupplier done) {
        try {
            await(what, done);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; the screen shows:\n" + texts(screen));
        }
    }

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

    /** The next activity the app starts from the given activity, once it has started one. */
    public static Intent nextStarted(Activity from) {
        await("an activity to start", () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Every visible text under the activity's window, one per line. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    /** Room refuses the main thread: a read of the app's database runs on another thread. */
    public static <T> T offMain(Callable<T> read) {
        ExecutorService thread = Executors.newSingleThreadExecutor();
        try {
            return thread.submit(read).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            thread.shutdown();
        }
    }
}
