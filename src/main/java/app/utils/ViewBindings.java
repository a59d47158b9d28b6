/*
 * Static helpers that turn users, dates, email lists, resource names and colour strings into
 * values for views, plus a shared instance that listens for a task producing a string. The helpers
 * keep no state and can be called in any order. The listener's only effect is writing the task's
 * result into app preferences.
 */
package app.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import evvelin.features.ats.R;
import evvelin.libraries.common.business.data.model.common.User;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import prefs.AppPreferences;

public final class ViewBindings implements OnCompleteListener<String> {
    public static final ViewBindings INSTANCE = new ViewBindings();
    public static final int[] SRC_ATTRS = {com.ralrolor.evvelin.R.attr.src};
    public static final int[] TEXT_APPEARANCE_ATTRS = {R.attr.textColor, R.attr.textSize};

    /**
     * Each element is cast to User to read its id, so a list holding anything else fails. Users
     * with ids 4 and 9 give "4,9".
     */
    public static final String joinUserIds(List users) {
        ArrayList list = new ArrayList<>(users.size());
        Iterator iterator = users.iterator();
        while (iterator.hasNext()) {
            list.add(((User) iterator.next()).id);
        }
        return TextUtils.join(",", list);
    }

    /**
     * A null string, or one that fails to parse against the pattern, gives null rather than an
     * exception. A new formatter is made on every call, and the English locale keeps month and day
     * names independent of the device language.
     */
    public static final Date parseDate(String dateString, String pattern) {
        if (dateString != null) {
            DateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
            try {
                return format.parse(dateString);
            } catch (Exception e) {
                e.getStackTrace();
            }
        }
        return null;
    }

    /**
     * Uses the same English locale as parseDate, so text formatted here with a pattern parses back
     * with that pattern.
     */
    public static final String formatDate(Date date, String pattern) {
        String formatted = new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
        return formatted;
    }

    /**
     * Wraps the AppCompat lookup so callers get either a non-null drawable or an
     * IllegalStateException that names the resource id.
     */
    public static final Drawable getDrawableOrThrow(Context context, int resId) {
        Drawable drawable = AppCompatResources.getDrawable(context, resId);
        if (drawable == null) {
            String message = "Invalid resource ID: " + resId;
            throw new IllegalStateException(message.toString());
        }
        return drawable;
    }

    // Turns entries like "Name <address>" into HTML with the address on its own coloured line
    public static final String formatEmails(List emails) {
        StringBuilder builder = new StringBuilder();
        Iterator iterator = emails.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            // The counter only goes negative by wrapping past Integer.MAX_VALUE, which this guard
            // reports.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String email = (String) item;
            if (StringsKt.contains(email, "<", false)) {
                List parts = StringsKt.split(email, new String[]{"<"}, false, 0);
                builder.append((String) parts.get(0));
                builder.append("<br/>");
                // For "Ann <addr>", the split gives "Ann " and "addr>", and dropping the last
                // character removes the closing bracket. The output is "Ann <br/><font
                // ...>addr</font>".
                String address = ((String) parts.get(1)).substring(0, ((String) parts.get(1)).length() - 1);
                builder.append("<font color=#3380F6>" + address + "</font>");
                // The break is left out only at the list's last position, so a final entry with an
                // address leaves no trailing break.
                if (index != emails.size() - 1) {
                    builder.append("<br/>");
                }
            }
            index = nextIndex;
        }
        String result = builder.toString();
        return result;
    }

    /**
     * Looks the name up as a string resource in the app's own package. getIdentifier returns 0
     * when no such resource exists, which selects the default.
     */
    public static final String getStringByName(String aString, Context context, String defaultString) {
        String packageName = context.getPackageName();
        int identifier = context.getResources().getIdentifier(aString, "string", packageName);
        return identifier != 0 ? context.getString(identifier) : defaultString;
    }

    // Expands three-digit hex colours to six digits; null gives blue
    public static final int parseColor(String color) {
        if (color != null) {
            if (color.length() < 6) {
                // Only strings shorter than six characters are expanded, so "#f0a" becomes
                // "#ff00aa". Color.parseColor throws IllegalArgumentException for text it cannot
                // read.
                Pattern pattern = Pattern.compile("#([0-9a-fA-F])([0-9a-fA-F])([0-9a-fA-F])");
                String expanded = pattern.matcher(color).replaceAll("#$1$1$2$2$3$3");
                return Color.parseColor(expanded);
            }
            return Color.parseColor(color);
        }
        return -16776961;
    }

    /**
     * On success, the result string is written to preferences under a fixed key.
     */
    @Override
    public void onComplete(Task<String> task) {
        // On failure, no token is stored.
        if (!task.isSuccessful()) {
            task.getException();
            return;
        }
        String token = task.getResult();
        AppPreferences.putString("ft_fcm_token", token);
    }
}
