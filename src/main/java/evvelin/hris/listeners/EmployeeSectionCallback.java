package evvelin.hris.listeners;

import com.ralrolor.evvelin.hris.fragment.EmployeeSectionFragment;

/**
 * Notified with the section fragment that was selected.
 */
public interface EmployeeSectionCallback {
    void injectEmployeeSectionFragment(EmployeeSectionFragment fragment);
}
