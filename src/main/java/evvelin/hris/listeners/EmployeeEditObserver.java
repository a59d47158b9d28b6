/*
 * Drives the employee edit screen from LiveData, with kind fixed at construction. A finished load
 * that succeeds wires up the rest of the screen in order. It attaches a kind 2 observer to
 * getSaveSuccess, hides loading and adds a back-press callback, both tied to the view lifecycle.
 * Only after that does it set isDataLoaded, and the checked-change listeners check that flag
 * before they report an edit.
 */
package evvelin.hris.listeners;

import androidx.work.WorkInfo;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.employee.form.EmployeeFormSections;
import app.viewmodel.EmployeeEditViewModel;

import com.ralrolor.evvelin.hris.fragment.BaseEditFragment;
import com.ralrolor.evvelin.hris.fragment.EmployeeEditFragment;

/**
 * kind 0 watches a WorkInfo stream and kind 1 a connectivity Boolean. Any other kind receives the edit
 * view model's isModified flag and copies it into shouldSetResult.
 */
public final class EmployeeEditObserver implements Observer {
    public final int kind;
    public final EmployeeEditFragment fragment;

    public EmployeeEditObserver(EmployeeEditFragment employeeEditFragment, int i) {
        this.kind = i;
        this.fragment = employeeEditFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                EmployeeEditFragment employeeEditFragment = this.fragment;
                WorkInfo workInfo = (WorkInfo) obj;
                if (workInfo != null) {
                    WorkInfo.State state = workInfo.getState();
                    // Nothing happens until state.isFinished() is true. Then any state other than SUCCEEDED
                    // shows the load error, and onLoadCompleted runs in both outcomes.
                    if (state.isFinished()) {
                        if (state != WorkInfo.State.SUCCEEDED) {
                            employeeEditFragment.showLoadError();
                        } else {
                            // profileViewModel is a static field of BaseEditFragment. When it is
                            // null, the save observer is skipped but loading still completes.
                            EmployeeEditViewModel editViewModel = BaseEditFragment.profileViewModel;
                            if (editViewModel != null) {
                                LiveData isModified = editViewModel.getSaveSuccess();
                                if (isModified != null) {
                                    // Observing with getViewLifecycleOwner removes the observer
                                    // when the view is destroyed, so the observer does not outlive
                                    // the view it updates.
                                    isModified.observe(employeeEditFragment.getViewLifecycleOwner(),
                                            new EmployeeEditObserver(employeeEditFragment, 2));
                                }
                            }
                            employeeEditFragment.showLoading(false);
                            employeeEditFragment.requireActivity().getOnBackPressedDispatcher()
                                    .addCallback(employeeEditFragment.getViewLifecycleOwner(),
                                            new EmployeeEditBackPressedCallback(employeeEditFragment));
                            // This is set last, after the back callback is in place. Before it is
                            // true, toggles in the edit form are not reported as changes.
                            employeeEditFragment.isDataLoaded = true;
                        }
                        employeeEditFragment.onLoadCompleted();
                    }
                }
                return;
            case 1:
                EmployeeEditFragment employeeEditFragment1 = this.fragment;
                Boolean bool = (Boolean) obj;
                // A true value without an actual connection is ignored, so the no-internet error
                // stays until a later true arrives while connected.
                if (bool && EmployeeFormSections.isNetworkConnected(employeeEditFragment1.requireContext())) {
                    // The error is hidden before loadData, so the new load takes its place on
                    // screen.
                    employeeEditFragment1.hideNoInternetError();
                    employeeEditFragment1.loadData();
                    return;
                }
                return;
            default:
                Boolean bool4 = (Boolean) obj;
                EmployeeEditFragment employeeEditFragment4 = this.fragment;
                employeeEditFragment4.setShouldSetResult(bool4);
                return;
        }
    }
}
