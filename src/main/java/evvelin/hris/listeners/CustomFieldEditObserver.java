/*
 * Dispatches LiveData updates to a CustomFieldEditFragment, with the integer kind choosing how the
 * value is cast and applied. Kind 0 forwards a pending flag, kind 1 reacts to a load trigger, kind
 * 2 takes a map of complex fields keyed by the fragment type, kind 3 shows the no internet error,
 * and any other kind stores a field info list. Kinds 1 and 2 both look up complex fields by
 * fragment.getType(): kind 1 reads them from the shared static BaseEditFragment.profileViewModel,
 * kind 2 from the observed map.
 */
package evvelin.hris.listeners;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.ralrolor.evvelin.hris.fragment.BaseEditFragment;
import com.ralrolor.evvelin.hris.fragment.CustomFieldEditFragment;
import com.ralrolor.evvelin.hris.viewModel.ComplexField;

import app.employee.form.EmployeeFormSections;
import app.viewmodel.EmployeeEditViewModel;
import evvelin.libraries.common.business.data.model.common.ErrorResponse;

import java.util.ArrayList;
import java.util.Map;

public final class CustomFieldEditObserver implements Observer {

    // Selects which observed value this instance handles.
    public final int kind;
    public final CustomFieldEditFragment fragment;

    @Override
    public final void onChanged(Object p0) {
        switch (this.kind) {
            case 0: {
                CustomFieldEditFragment fragment = this.fragment;
                Boolean it = (Boolean) p0;
                fragment.setDataPending(it);
                return;
            }
            case 1: {
                CustomFieldEditFragment fragment = this.fragment;
                Boolean it = (Boolean) p0;
                // The Boolean is unboxed here, so it must be non-null; a false value or no network
                // connection leaves the fragment untouched.
                if (it && EmployeeFormSections.isNetworkConnected(fragment.requireContext())) {
                    fragment.hideNoInternetError();
                    fragment.setProgressShown(true);
                    EmployeeEditViewModel profileViewModelLocal = BaseEditFragment.profileViewModel;
                    LiveData complexFieldsLiveData;
                    Map complexFields;
                    ComplexField complexFieldLocal;
                    // Each link in this chain may be null, and any null leaves complexFieldLocal
                    // null so the later steps fall back to loading.
                    if (profileViewModelLocal != null
                            && (complexFieldsLiveData = profileViewModelLocal.getComplexFieldsLiveData()) != null
                            && (complexFields = (Map) complexFieldsLiveData.getValue()) != null) {
                        complexFieldLocal = (ComplexField) complexFields.get(fragment.getType());
                    } else {
                        complexFieldLocal = null;
                    }
                    boolean initialized = fragment.isInitialized();
                    // Three outcomes: not initialized with a cached field builds its view without
                    // a fetch, already initialized just hides the progress shown above, and not
                    // initialized without a cached field calls loadData.
                    if (!initialized && complexFieldLocal != null) {
                        fragment.addComplexFieldView(complexFieldLocal);
                    } else if (initialized) {
                        fragment.setProgressShown(false);
                    } else {
                        fragment.loadData();
                    }
                }
                return;
            }
            case 2: {
                CustomFieldEditFragment fragment = this.fragment;
                Map it = (Map) p0;
                ComplexField complexField;
                // A null map or no entry for this type is ignored; otherwise the field is stored
                // on the fragment before its view is added.
                if (it != null && (complexField = (ComplexField) it.get(fragment.getType())) != null) {
                    fragment.setComplexField(complexField);
                    fragment.addComplexFieldView(complexField);
                }
                return;
            }
            case 3: {
                BaseEditFragment fragment = this.fragment;
                ErrorResponse it = (ErrorResponse) p0;
                fragment.showNoInternetError();
                return;
            }
            default: {
                BaseEditFragment fragment = this.fragment;
                ArrayList it = (ArrayList) p0;
                fragment.uiFieldInfoList = it;
                return;
            }
        }
    }

    public CustomFieldEditObserver(CustomFieldEditFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
