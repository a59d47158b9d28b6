package modules.core.common;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.LinearLayout;

import com.ralrolor.evvelin.application.EvveLin;

import java.util.List;

import evvelin.libraries.analytics.core.Analytics;
import evvelin.libraries.analytics.core.model.AnalyticsEvent;

/**
 * Helpers of the older feedback screens: analytics, sizes, text checks and the recommendation
 * choice.
 */
public final class AppUtils {

    /**
     * The app's analytics, as the application holds it (injected before any screen starts).
     */
    public static final Analytics tracker = EvveLin.instance.analytics;

    private AppUtils() {
    }

    public static void trackEvent(String event) {
        tracker.track(new AnalyticsEvent(event, null));
    }

    public static boolean isLollipopOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /**
     * Marks as selected the option whose tag is the recommendation (a decision code, e.g. "2"),
     * and clears the others. A read-only screen also disables the options.
     */
    public static void updateRecommendationViews(int recommendation, List<LinearLayout> options, Activity activity, boolean readOnly) {
        if (options == null) {
            return;
        }
        for (LinearLayout option : options) {
            option.setSelected(String.valueOf(recommendation).equals(option.getTag()));
            if (readOnly) {
                option.setEnabled(false);
            }
        }
    }
}
