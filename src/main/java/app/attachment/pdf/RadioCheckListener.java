package app.attachment.pdf;

import android.widget.RadioGroup;

import com.heapanalytics.android.internal.HeapInternal;


import app.data.entity.Preferences;

import java.util.Iterator;
import java.util.List;

/**
 * kind 0 expects extra to be a List of Preferences. Other kinds expect a
 * ScorecardOverallRecommendationItem target and an ItemScorecardOverallRecommendationBinding
 * extra.
 */
public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i10) {
        Object obj = this.target;
        Object obj2 = this.extra;
        switch (this.kind) {
            case 0:
                List list = (List) obj2;
                HeapInternal.capture_android_widget_RadioGroup_OnCheckedChangeListener_onCheckedChanged(radioGroup, i10);
                // A checked id of -1 means the group was cleared, and nothing changes. Any other
                // id is used directly as a list index, so each button's id must equal its position
                // in the list.
                if (i10 != -1) {
                    Preferences preferences = (Preferences) list.get(i10);
                    preferences.notificationsOn = true;
                    // Single choice: every other option gets unchecked
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Preferences preferences2 = (Preferences) it.next();
                        // Options are compared by lastSyncTime. Any other option with the same
                        // lastSyncTime as the chosen one also stays on.
                        if (preferences2.lastSyncTime != preferences.lastSyncTime) {
                            preferences2.notificationsOn = false;
                        }
                    }
                }
                return;
            default:
                // The other kind (the scorecard decision group) now stands as a lambda in
                // ScorecardOverallRecommendationItem; only kind 0 is created.
                return;
        }
    }

    public RadioCheckListener(Object obj, Object obj2, int i10) {
        this.kind = i10;
        this.target = obj;
        this.extra = obj2;
    }
}
