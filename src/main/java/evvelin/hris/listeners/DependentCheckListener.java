package evvelin.hris.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.hris.fragment.BaseEditFragment;
import com.heapanalytics.android.internal.HeapInternal;

import evvelin.features.timeoff.ui.apply.model.OptionalHolidayUIModel;
import evvelin.features.timeoff.ui.apply.view.item.TimeOffApplyOptionalHolidayItem;

/**
 * target and extra are untyped. kind 0 needs a BaseEditFragment and a row View; other kinds need a
 * TimeOffApplyOptionalHolidayItem and an OptionalHolidayUIModel, or the casts fail.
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
                // checking shows the dependent layout (0) and unchecking hides it (8).
                if (rowView != null) {
                    view = rowView.findViewById(R.id.dependent_layout);
                } else {
                    view = null;
                }
                if (view != null) {
                    view.setVisibility(z ? 0 : 8);
                }
                return;
            default:
                // The other kinds of this R8 lambda group now stand as a lambda in
                // TimeOffApplyOptionalHolidayItem.
                return;
        }
    }
}
