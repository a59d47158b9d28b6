package evvelin.hris.listeners;

import androidx.activity.OnBackPressedCallback;

import com.ralrolor.evvelin.hris.fragment.EmployeeEditFragment;

/**
 * Back press on the section edit screen, registered once the form has loaded: it goes through
 * confirmExit, which asks before leaving while the form is in edit mode.
 */
public final class EmployeeEditBackPressedCallback extends OnBackPressedCallback {
    public final EmployeeEditFragment fragment;

    public EmployeeEditBackPressedCallback(EmployeeEditFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        fragment.confirmExit();
    }
}
