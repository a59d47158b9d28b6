/*
 * Loads a drawable resource through AppCompat, using a themed context when a theme is given, and
 * falls back to a framework resource lookup. A process-wide flag turns the AppCompat path off for
 * good once its classes turn out to be unavailable.
 */
package drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import androidx.appcompat.content.res.AppCompatResources;

import res.ResourcesHelper;

import themes.ThemedContextWrapper;

public final class DrawableLoader {
    /**
     * Volatile so every thread sees the switch-off made after NoClassDefFoundError; nothing here
     * sets it back to true.
     */
    public static volatile boolean enabled = true;

    public static Drawable loadDrawable(Context context, Context targetContext, int resId, Resources.Theme theme) {
        try {
            if (enabled) {
                Context themedContext = theme != null ? new ThemedContextWrapper(targetContext, theme) : targetContext;
                return AppCompatResources.getDrawable(themedContext, resId);
            }
        } catch (IllegalStateException e) {
            // A failure while loading another package's drawable is retried with ContextCompat;
            // for the caller's own package the exception is rethrown.
            if (!context.getPackageName().equals(targetContext.getPackageName())) {
                return ContextCompat.getDrawable(targetContext, resId);
            }
            throw e;
        } catch (NoClassDefFoundError e) {
            // Later calls skip AppCompat and go straight to the framework fallback below.
            enabled = false;
        } catch (Resources.NotFoundException e) {
        }
        // Fall back to loading through the framework resources.
        if (theme == null) {
            theme = targetContext.getTheme();
        }
        return ResourcesHelper.DrawableLookup.getDrawable(targetContext.getResources(), resId, theme);
    }
}
