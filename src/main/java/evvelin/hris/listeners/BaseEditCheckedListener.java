/*
 * Reacts to a compound button toggle inside a BaseEditFragment. Each change first goes to the
 * HeapInternal capture call, and the form is marked as changed only if the fragment's data has
 * loaded. The kind set at construction picks the branch: kind 0 also passes the new checked state
 * to onSaveStateChanged, and every other kind stops after the change flag.
 */
package evvelin.hris.listeners;

import android.widget.CompoundButton;

import com.ralrolor.evvelin.hris.fragment.BaseEditFragment;
import com.heapanalytics.android.internal.HeapInternal;

public final class BaseEditCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final BaseEditFragment fragment;

    public BaseEditCheckedListener(BaseEditFragment baseEditFragment, int i) {
        this.kind = i;
        this.fragment = baseEditFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 0:
                BaseEditFragment baseEditFragment = this.fragment;
                HeapInternal.capture_android_widget_CompoundButton_OnCheckedChangeListener_onCheckedChanged(compoundButton,
                        z);
                // A toggle before isDataLoaded is true is not reported as an edit, but in kind 0
                // the save state below is still updated.
                if (baseEditFragment.isDataLoaded) {
                    baseEditFragment.onChangesUpdated(true);
                }
                baseEditFragment.onSaveStateChanged(z);
                return;
            default:
                BaseEditFragment baseEditFragment2 = this.fragment;
                HeapInternal.capture_android_widget_CompoundButton_OnCheckedChangeListener_onCheckedChanged(compoundButton,
                        z);
                if (baseEditFragment2.isDataLoaded) {
                    baseEditFragment2.onChangesUpdated(true);
                }
                return;
        }
    }
}
