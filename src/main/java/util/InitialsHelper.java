package util;

import java.util.Locale;

/** The initials shown in an avatar when there is no picture. */
public final class InitialsHelper {

    private InitialsHelper() {
    }

    /**
     * The first letter of the first word and of the last word, upper-cased ("Jane Mary Doe" gives
     * "JD", "Jane" gives "J"); "" for a null or blank name.
     */
    public static String getInitials(String name) {
        if (name == null) {
            return "";
        }
        String[] words = name.trim().split("\\s+");
        if (words.length == 0 || words[0].isEmpty()) {
            return "";
        }
        StringBuilder initials = new StringBuilder();
        initials.appendCodePoint(words[0].codePointAt(0));
        if (words.length > 1) {
            initials.appendCodePoint(words[words.length - 1].codePointAt(0));
        }
        return initials.toString().toUpperCase(Locale.getDefault());
    }

    public static String initialsOf(String name) {
        return getInitials(name);
    }

    public static String initials(String name) {
        return getInitials(name);
    }
}
