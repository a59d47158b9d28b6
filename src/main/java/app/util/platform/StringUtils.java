package app.util.platform;

import java.util.regex.Pattern;

public final class StringUtils {
  private static final Pattern VAR_PATTERN = Pattern.compile("\\$\\{(.*?)\\}");

  /**
   * Null and whitespace-only strings both count as blank.
   */
  public static boolean isNullOrBlank(String string) {
    return string == null || string.trim().isEmpty();
  }

  /** Null-safe Kotlin isBlank for Java callers: empty or whitespace-only text counts as blank. */
  public static boolean isBlank(CharSequence text) {
    return text == null || kotlin.text.StringsKt.isBlank(text);
  }
}
