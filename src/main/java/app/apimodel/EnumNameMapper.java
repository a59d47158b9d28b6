/*
 * Static helpers grouped in one class. Most of them map small 1-based integers to constant names,
 * or back again. Out-of-range values are handled in two ways: some methods throw, while the
 * *ToString methods return the literal text "null". The remaining helpers notify event listeners,
 * build strings, copy maps, check for nulls and set a binding root's visibility.
 */
package app.apimodel;

import android.database.Cursor;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import evvelin.features.ats.databinding.LayoutInterviewLoadingBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import enums.IntEnums;
import events.Event;
import events.EventListener;
import support.CommonUtils;

public final class EnumNameMapper {

    // Accepts only the ordinals 1..4; anything else throws.
    public static int ordinalOf(int i) {
        if (i == 1) {
            return 1;
        }
        if (i == 2) {
            return 2;
        }
        if (i == 3) {
            return 3;
        }
        if (i == 4) {
            return 4;
        }
        // `throw null` raises a NullPointerException, so that is the exception callers receive.
        throw null;
    }

    /**
     * Maps 1..3 to error-code names and throws NullPointerException for any other value, unlike
     * errorCodeToString, which returns "null" for unknown values.
     */
    public static String errorCodeName(int i) {
        if (i == 1) {
            return "USER_DENIED_STORAGE_PERMISSION";
        }
        if (i == 2) {
            return "NO_ATTACHMENT_APPLICATION";
        }
        if (i == 3) {
            return "UNKNOWN_ERROR";
        }

        throw null;
    }

    /**
     * Maps 1..10 to state names. For example, 8 gives "INFLATING" and 11 gives the four-letter
     * string "null", not a null reference.
     */
    public static String gzipStateToString(int i) {
        if (i == 1) {
            return "HEADER";
        }
        if (i == 2) {
            return "HEADER_EXTRA_LEN";
        }
        if (i == 3) {
            return "HEADER_EXTRA";
        }
        if (i == 4) {
            return "HEADER_NAME";
        }
        if (i == 5) {
            return "HEADER_COMMENT";
        }
        if (i == 6) {
            return "HEADER_CRC";
        }
        if (i == 7) {
            return "INITIALIZE_INFLATER";
        }
        if (i == 8) {
            return "INFLATING";
        }
        if (i == 9) {
            return "INFLATER_NEEDS_INPUT";
        }
        if (i == 10) {
            return "TRAILER";
        }

        return "null";
    }

    /**
     * Only 1 and 2 have names; every other value yields the string "null".
     */
    public static String directionToString(int i) {
        if (i == 1) {
            return "INBOUND";
        }
        if (i == 2) {
            return "OUTBOUND";
        }

        return "null";
    }

    /**
     * Only 1 and 2 have names; every other value yields the string "null".
     */
    public static String myEndEventMethod(int i) {
        if (i == 1) {
            return "RUN_AS_NON_EXPEDITED_WORK_REQUEST";
        }
        if (i == 2) {
            return "DROP_WORK_REQUEST";
        }

        return "null";
    }

    /**
     * Uses the same names as errorCodeName but does not throw when the value is out of range.
     */
    public static String errorCodeToString(int i) {
        if (i == 1) {
            return "USER_DENIED_STORAGE_PERMISSION";
        }
        if (i == 2) {
            return "NO_ATTACHMENT_APPLICATION";
        }
        if (i == 3) {
            return "UNKNOWN_ERROR";
        }

        return "null";
    }


    /**
     * Value 4 yields the upper-case name "NULL", which differs from the lower-case "null" returned
     * for values outside 1..7.
     */
    public static String layerTypeToString(int i) {
        if (i == 1) {
            return "PRE_COMP";
        }
        if (i == 2) {
            return "SOLID";
        }
        if (i == 3) {
            return "IMAGE";
        }
        if (i == 4) {
            return "NULL";
        }
        if (i == 5) {
            return "SHAPE";
        }
        if (i == 6) {
            return "TEXT";
        }
        if (i == 7) {
            return "UNKNOWN";
        }

        return "null";
    }


    /**
     * Inverse of errorCodeName, matched case-sensitively: "UNKNOWN_ERROR" gives 3. A null name
     * throws NullPointerException, and an unmatched name throws IllegalArgumentException whose
     * message ends with that name.
     */
    public static int errorCodeValueOf(String str) {
        Objects.requireNonNull(str, "Name is null");

        if (str.equals("USER_DENIED_STORAGE_PERMISSION")) {
            return 1;
        }
        if (str.equals("NO_ATTACHMENT_APPLICATION")) {
            return 2;
        }
        if (str.equals("UNKNOWN_ERROR")) {
            return 3;
        }
        throw new IllegalArgumentException("No enum constant com.dorvalin.attachment.file.util.FileAttachmentConstants.ErrorCode.".concat(str));
    }

    public static void dispatchEvents(Event event) {
        // Calls every listener in list order with the same event. The cast requires the registry's
        // list to be an ArrayList. Adding or removing listeners during the loop makes the
        // ArrayList iterator throw ConcurrentModificationException.
        for (EventListener listener : (ArrayList<EventListener>) event.registry.listeners) {
            listener.onEvent(event);
        }
    }

    /**
     * The map is updated before the lookup. The returned index is -1 when the cursor has no column
     * with that name.
     */
    public static Integer putColumnIndex(HashMap hashMap, String key, Integer value, Cursor cursor, String columnName) {
        hashMap.put(key, value);
        return cursor.getColumnIndex(columnName);
    }

    /**
     * Mutates the caller's builder and returns its entire contents, not only the appended label.
     */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(recyclerView.exceptionLabel());
        return sb.toString();
    }

    /**
     * The fragment is joined through its toString, and a null argument becomes the text "null".
     */
    public static String getEntityBundle1(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment +
                suffix;
    }

    /**
     * For a builder holding "a", the int 5 and the char '}', the result is "a5}". The builder
     * itself keeps the appended text.
     */
    public static String appendStringAndCloseBraceRuleChar(StringBuilder sb, int temp, char cRuleChar) {
        sb.append(temp);
        sb.append(cRuleChar);
        return sb.toString();
    }

    public static String appendStringAndCloseBraceRuleChar1(StringBuilder sb, long maximumWorkRequestId, char cRuleChar) {
        sb.append(maximumWorkRequestId);
        sb.append(cRuleChar);
        return sb.toString();
    }

    /**
     * Copying before wrapping means later changes to the source map do not show through. The
     * returned view cannot be modified.
     */
    public static Map unmodifiableCopy(HashMap hashMap) {
        return Collections.unmodifiableMap(new HashMap(hashMap));
    }


    public static void bindAndSetVisibility(LayoutInterviewLoadingBinding binding, String msg, int i) {
        View root = binding.getRoot();
        // The root is null-checked with the given message before its visibility, a View visibility
        // constant, is set.
        CommonUtils.checkNotNullWithMessage(root, msg);
        root.setVisibility(i);
    }

    /**
     * Passes the six arguments to requireNonNullParam two at a time, in order.
     */
    public static void bindStringPairs(String p1, String p2, String p3, String p4, String p5, String p6) {
        CommonUtils.requireNonNullParam(p1, p2);
        CommonUtils.requireNonNullParam(p3, p4);
        CommonUtils.requireNonNullParam(p5, p6);
    }

    public static boolean evenNumberCheck(int i) {
        // Tests the lowest bit, so negatives work too: -4 gives true and -3 gives false.
        return (i & 1) == 0;
    }


    public static int[] getMatrix1() {
        return IntEnums.values(8);
    }


}
