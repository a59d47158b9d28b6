/*
 * Builds long Snackbars through two private steps: make picks the anchor view and yields null when
 * there is nothing to show on, and display applies an optional background tint before showing. The
 * public methods only route into a plain, error or success use of that pair. showRetry alters
 * duration and adds an action instead, and the Toast methods skip Snackbars altogether. In each
 * path a null activity or message ends the call without showing anything.
 */
package snackbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.ralrolor.evvelin.R;

/**
 * Shows the app's short messages: a Snackbar on the given view (or on the activity's content
 * when none is given), or a Toast. A null activity shows nothing.
 */
public final class SnackbarHelper {

    /**
     * Parsed once when the class loads; showError and showSuccess pass these as the tint.
     */
    private static final int ERROR_COLOR = Color.parseColor("#D32F2F");
    private static final int SUCCESS_COLOR = Color.parseColor("#2E7431");

    private SnackbarHelper() {
    }

    /**
     * With no view given, the activity's android.R.id.content view is the anchor. If that lookup
     * also returns null, null goes back and every caller shows nothing. Each Snackbar starts at
     * LENGTH_LONG.
     */
    private static Snackbar make(Activity activity, CharSequence message, View view) {
        if (activity == null || message == null) {
            return null;
        }
        View anchor = view != null ? view : activity.findViewById(android.R.id.content);
        if (anchor == null) {
            return null;
        }
        return Snackbar.make(anchor, message, Snackbar.LENGTH_LONG);
    }

    /**
     * A null tint keeps the Snackbar's default colours. Any tint also sets the text to white.
     */
    private static void display(Snackbar snackbar, Integer backgroundColor) {
        if (snackbar == null) {
            return;
        }
        if (backgroundColor != null) {
            snackbar.setBackgroundTint(backgroundColor);
            snackbar.setTextColor(Color.WHITE);
        }
        snackbar.show();
    }

    public static void show(Activity activity, CharSequence message) {
        display(make(activity, message, null), null);
    }

    public static void show(Activity activity, CharSequence message, View view) {
        display(make(activity, message, view), null);
    }

    /**
     * This method and the ones down to showContentSnackbar differ from the two show overloads only
     * in name: each forwards unchanged.
     */
    public static void showSnackbar(Activity activity, CharSequence message) {
        show(activity, message);
    }

    public static void showSnackbar(Activity activity, CharSequence message, View view) {
        show(activity, message, view);
    }

    public static void showMessage(Activity activity, CharSequence message) {
        show(activity, message);
    }

    public static void showOnActivity(Activity activity, CharSequence message) {
        show(activity, message);
    }

    public static void showSnackbarAt(Activity activity, CharSequence message, View view) {
        show(activity, message, view);
    }

    public static void showInContainer(Activity activity, CharSequence message, View view) {
        show(activity, message, view);
    }

    public static void showSnackbarMessage(Activity activity, CharSequence message, View view) {
        show(activity, message, view);
    }

    public static void showMessageSnackbar(Activity activity, CharSequence message, View view) {
        show(activity, message, view);
    }

    public static void showContentSnackbar(Activity activity, CharSequence message, View view) {
        show(activity, message, view);
    }

    /**
     * Same anchor rules as show, with ERROR_COLOR as the tint. The two methods after it forward
     * here.
     */
    public static void showError(Activity activity, CharSequence message, View view) {
        display(make(activity, message, view), ERROR_COLOR);
    }

    public static void showErrorSnackbar(Activity activity, CharSequence message, View view) {
        showError(activity, message, view);
    }

    public static void showErrorSnackbarAt(Activity activity, CharSequence message, View view) {
        showError(activity, message, view);
    }

    public static void showSuccess(Activity activity, CharSequence message, View view) {
        display(make(activity, message, view), SUCCESS_COLOR);
    }

    /** A Snackbar that stays until dismissed, with a Retry action calling retry. */
    public static void showRetry(Activity activity, CharSequence message, View view, View.OnClickListener retry) {
        // Built by make, so the same null rules apply. It gets no tint, and the LENGTH_LONG set
        // there is replaced so the message stays until dismissed.
        Snackbar snackbar = make(activity, message, view);
        if (snackbar == null) {
            return;
        }
        snackbar.setDuration(Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.retry, retry);
        snackbar.show();
    }

    /**
     * Uses the activity itself as the Context, so no anchor view is needed.
     */
    public static void showToast(Activity activity, CharSequence message) {
        if (activity == null || message == null) {
            return;
        }
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Gets no error styling: it is showToast unchanged.
     */
    public static void showErrorToast(Activity activity, CharSequence message) {
        showToast(activity, message);
    }
}
