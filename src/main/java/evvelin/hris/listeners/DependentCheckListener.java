package evvelin.hris.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.hris.fragment.BaseEditFragment;
import com.heapanalytics.android.internal.HeapInternal;

/**
 * target and extra are untyped. kind 0 needs a BaseEditFragment and a row View, or the casts fail;
 * other kinds do nothing.
 */
public final class DependentCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public DependentCheckListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 0:
                BaseEditFragment baseEditFragment = (BaseEditFragment) this.target;
                View rowView = (View) this.extra;
                HeapInternal.capture_android_widget_CompoundButton_OnCheckedChangeListener_onCheckedChanged(compoundButton,
                        z);
                if (baseEditFragment.isDataLoaded) {
                    baseEditFragment.onChangesUpdated(true);
                }
                View view;
                // A null row, or a row without dependent_layout, skips the toggle. Otherwise
                // checking shows the dependent layout and unchecking hides it.
                if (rowView != null) {
                    view = rowView.findViewById(R.id.dependent_layout);
                } else {
                    view = null;
                }
                if (view != null) {
                    view.setVisibility(z ? View.VISIBLE : View.GONE);
                }
                return;
            default:
                return;
        }
    }
}
