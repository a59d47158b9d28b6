package app.attachment.pdf;

import android.widget.CompoundButton;

import com.heapanalytics.android.internal.HeapInternal;

import app.data.entity.Preferences;

/**
 * kind 0 expects a Preferences target, which throws ClassCastException on the first toggle, not
 * at construction, if it is anything else. Other kinds do nothing.
 */
public final class FilterCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                Preferences preferences = (Preferences) this.target;
                HeapInternal.capture_android_widget_CompoundButton_OnCheckedChangeListener_onCheckedChanged(compoundButton, isChecked);
                // The new state is written straight into the shared Preferences, so a recycled
                // checkbox must drop this listener before being re-checked.
                preferences.notificationsOn = isChecked;
                return;
            default:
                // Only kind 0 is created.
                return;
        }
    }

    public FilterCheckListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
