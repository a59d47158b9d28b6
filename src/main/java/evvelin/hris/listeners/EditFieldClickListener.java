/*
 * One click handler class serves two unrelated actions, and the constructor used decides which
 * one, recording it in kind. Kind 0 removes a contact row from its container, refreshes that
 * container's mandatory hint and marks the form as changed. Kind 1 reports a country's position in
 * a list to a callback. The three Object fields hold different types for each kind and are cast
 * back in onClick. Each field must therefore be read only under the kind that set it.
 */
package evvelin.hris.listeners;

import android.view.View;
import android.widget.LinearLayout;

import app.ui.binding.VisibilityContactBinding;
import kotlin.jvm.functions.Function1;

import com.ralrolor.evvelin.hris.fragment.BaseEditFragment;
import com.heapanalytics.android.internal.HeapInternal;

import java.util.ArrayList;

public final class EditFieldClickListener implements View.OnClickListener {
    /**
     * The value is 0 from the contact-row constructor and 1 from the country constructor. onClick
     * treats any value other than 0 as the country case.
     */
    public final int kind;
    public final Object rootView;
    public final Object editContactItemLayoutBinding;
    public final Object fragment;
    public final boolean include;

    public EditFieldClickListener(
            LinearLayout linearLayout,
            VisibilityContactBinding visibilityContactBinding,
            BaseEditFragment baseEditFragment,
            boolean include
    ) {
        super();
        this.kind = 0;
        this.rootView = linearLayout;
        this.editContactItemLayoutBinding = visibilityContactBinding;
        this.fragment = baseEditFragment;
        this.include = include;
    }

    public EditFieldClickListener(
            boolean include,
            Function1 onCountryItemClicked,
            ArrayList countryList,
            String country
    ) {
        super();
        this.kind = 1;
        this.include = include;
        this.rootView = onCountryItemClicked;
        this.editContactItemLayoutBinding = countryList;
        // In this kind, despite their names, the fields hold the callback, the country list and
        // the country name.
        this.fragment = country;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                LinearLayout rootView = (LinearLayout) this.rootView;
                VisibilityContactBinding binding = (VisibilityContactBinding) this.editContactItemLayoutBinding;
                BaseEditFragment fragment = (BaseEditFragment) this.fragment;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                // With a null container nothing is removed, but the hint update and the change
                // flag still run, and the hint update receives null.
                if (rootView != null) {
                    rootView.removeView(binding.getRoot());
                }
                // include is passed in the slot where AddNumberFieldClickListener passes the
                // field's required flag.
                fragment.updateMandatoryHint(rootView, this.include);
                fragment.onChangesUpdated(true);
                break;
            }
            default: {
                Function1 onCountryItemClicked = (Function1) this.rootView;
                ArrayList countryList = (ArrayList) this.editContactItemLayoutBinding;
                String country = (String) this.fragment;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                // When include is false the reported index is shifted down by one. For example, a
                // country at list index 3 is reported as 2. A country missing from the list gives
                // -1 from indexOf, so -1 or -2 is passed on.
                if (this.include) {
                    onCountryItemClicked.invoke(countryList.indexOf(country));
                } else {
                    onCountryItemClicked.invoke(countryList.indexOf(country) - 1);
                }
                break;
            }
        }
    }
}
