/*
 * Declares a single injection method that takes an EmployeeFragment instance.
 */
package evvelin.hris.listeners;

import com.ralrolor.evvelin.hris.fragment.EmployeeFragment;

public interface EmployeeFragmentInjector {
    void injectEmployeeFragment(EmployeeFragment employeeFragment);
}
