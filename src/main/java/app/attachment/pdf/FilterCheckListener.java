package app.attachment.pdf;

import android.widget.CompoundButton;

import com.heapanalytics.android.internal.HeapInternal;

import app.data.entity.Preferences;

/**
 * kind selects how target is cast: 0 expects a Preferences and any other value a TimeSlotsItem. A
 * mismatched pair throws ClassCastException on the first toggle, not at construction.
 */
public final class FilterCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                Preferences preferences = (Preferences) obj;
                HeapInternal.capture_android_widget_CompoundButton_OnCheckedChangeListener_onCheckedChanged(compoundButton, isChecked);
                // The new state is written straight into the shared Preferences, so a recycled
                // checkbox must drop this listener before being re-checked.
                preferences.notificationsOn = isChecked;
                return;
            default:
                // The other kind (the interview time-slots switch) now stands as a lambda in
                // TimeSlotsItem; only kind 0 is created.
                return;
        }
    }

    public FilterCheckListener(Object obj, int i10) {
        this.kind = i10;
        this.target = obj;
    }
}
