package evvelin.hris;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrolor.evvelin.application.EvveLin;
import com.ralrolor.evvelin.start.StartHarness;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The employees jobs' start: StartHarness's fresh start with a user signed in the way the credentials screen does it
 * (LoginWorker, then SessionWorker), and a wait that moves the main looper's clock on.
 */
public final class HrisHarness {
    private HrisHarness() { }

    public static EvveLin signIn(String email, String password) {
        EvveLin app = StartHarness.reset();
        StartHarness.logIn(email, password);
        return app;
    }

    /** Runs the main looper until done holds (background work posts its results there). */
    public static void await(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60_000;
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
}
