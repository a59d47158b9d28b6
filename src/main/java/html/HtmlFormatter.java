package html;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/** HTML text to styled text, and the empty/blank checks used before showing a value. */
public final class HtmlFormatter {

    private HtmlFormatter() {
    }

    /** The styled text of an HTML string; a null string gives empty text. */
    public static Spanned fromHtml(String html) {
        return HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    public static Spanned format(String html) {
        return fromHtml(html);
    }

    /** True for null or "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmptyText(CharSequence text) {
        return isEmpty(text);
    }

    /** True for null or text of whitespace only. */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }
}
