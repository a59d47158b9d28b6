/*
 * Declares one callback method through which an EmployeeEditBasicFragment instance is passed to an
 * implementing object.
 */
package evvelin.hris.listeners;

import com.ralrolor.evvelin.hris.fragment.EmployeeEditBasicFragment;

public interface BasicEditFragmentCallback {
    void injectEmployeeEditBasicFragment(EmployeeEditBasicFragment employeeEditBasicFragment);
}
