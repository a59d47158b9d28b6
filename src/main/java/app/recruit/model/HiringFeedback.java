/*
 * Feedback levels, each pairing an int code with a drawable icon, plus a lookup from code to
 * level.
 */
package app.recruit.model;

import android.util.SparseArray;

import com.ralrolor.evvelin.R;

public enum HiringFeedback {

    STRONG_HIRE(1, R.drawable.ic_feedback_strong_hire),
    HIRE(2, R.drawable.ic_feedback_hire),
    NO_HIRE(3, R.drawable.ic_feedback_no_hire),
    STRONG_NO_HIRE(4, R.drawable.ic_feedback_strong_no_hire),
    NEUTRAL(5, R.drawable.ic_feedback_neutral),;

    /**
     * Maps each code, 1 to 5, to its constant; SparseArray.get returns null for any other code.
     */
    public final static SparseArray<HiringFeedback> BY_VALUE = new SparseArray<>();

    public int value;
    public int iconRes;

    private HiringFeedback(int value, int iconRes) {
        this.value = value;
        this.iconRes = iconRes;
    }

    static {
        // The enum constants already exist when this static block runs, so every constant is
        // registered.
        for (HiringFeedback feedback : values()) {
            BY_VALUE.put(feedback.value, feedback);
        }
    }
}
