/*
 * Click handler that adds one more phone number row to a container, then refreshes that
 * container's mandatory hint. The fragment builds the row from the given number list and the
 * country-change flag. The child field's required flag is read as false when it is null, and it
 * decides both whether the new row is required and which hint is shown.
 */
package evvelin.hris.listeners;

import android.view.View;
import android.widget.LinearLayout;

import com.ralrolor.evvelin.hris.fragment.BaseEditFragment;
import com.heapanalytics.android.internal.HeapInternal;

import evvelin.libraries.common.business.data.model.common.ChildField;

public final class AddNumberFieldClickListener implements View.OnClickListener {
    public final LinearLayout container;
    public final BaseEditFragment fragment;
    public final String[] numbersList;
    public final boolean shouldClearValuesOnCountryChange;
    public final ChildField childField;

    public AddNumberFieldClickListener(
            LinearLayout container,
            BaseEditFragment fragment,
            String[] numbersList,
            boolean shouldClearValuesOnCountryChange,
            ChildField childField ) {
        super();
        this.container = container;
        this.fragment = fragment;
        this.numbersList = numbersList;
        this.shouldClearValuesOnCountryChange = shouldClearValuesOnCountryChange;
        this.childField = childField;
    }

    @Override
    public final void onClick(View view) {
        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
        Boolean required = this.childField.required;
        // The row is built with a null initial value and appended at the end of the container, so
        // each click adds one more empty row.
        this.container.addView(this.fragment.createPhoneNumberItem(this.container, null, this.numbersList, this.shouldClearValuesOnCountryChange, required == null ? false : required.booleanValue()));
        Boolean required1 = this.childField.required;
        // The hint is refreshed after the add, so it can take the row just inserted into account.
        this.fragment.updateMandatoryHint(this.container, required1 != null ? required1.booleanValue() : false);
    }
}
