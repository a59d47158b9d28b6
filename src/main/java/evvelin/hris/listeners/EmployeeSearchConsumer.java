/*
 * Receives an EmployeeSearchFragment through its one injection method.
 */
package evvelin.hris.listeners;

import com.ralrolor.evvelin.hris.fragment.EmployeeSearchFragment;

public interface EmployeeSearchConsumer {
    void injectEmployeeSearchFragment(EmployeeSearchFragment employeeSearchFragment);
}
