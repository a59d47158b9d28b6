/*
 * Applies a choice made in FilterExpandableAdapter's single-choice section. checkedId is the
 * chosen button's id, which the adapter set to the option's index in the list held as extra, so
 * the option at that index is marked on and the others are marked off. The change lives only in
 * the Preferences objects, and nothing here redraws the list.
 */
package app.attachment.pdf;

import android.widget.RadioGroup;

import com.heapanalytics.android.internal.HeapInternal;


import app.data.entity.Preferences;

import java.util.Iterator;
import java.util.List;

/**
 * kind 0 expects extra to be a List of Preferences. Other kinds do nothing.
 */
public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (this.kind) {
            case 0:
                List options = (List) this.extra;
                HeapInternal.capture_android_widget_RadioGroup_OnCheckedChangeListener_onCheckedChanged(radioGroup, checkedId);
                // A value of -1 means no button is checked, as after clearCheck, and changes
                // nothing.
                if (checkedId != -1) {
                    Preferences chosen = (Preferences) options.get(checkedId);
                    chosen.notificationsOn = true;
                    // Single choice: every other option gets unchecked
                    Iterator it = options.iterator();
                    while (it.hasNext()) {
                        Preferences option = (Preferences) it.next();
                        // Options are told apart by lastSyncTime, so any option with the same
                        // value as the chosen one keeps its flag as it was.
                        if (option.lastSyncTime != chosen.lastSyncTime) {
                            option.notificationsOn = false;
                        }
                    }
                }
                return;
            default:
                // Only kind 0 is created.
                return;
        }
    }

    public RadioCheckListener(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }
}
