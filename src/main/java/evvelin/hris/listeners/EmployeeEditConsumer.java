/*
 * Receives an EmployeeEditFragment through its one injection method.
 */
package evvelin.hris.listeners;

import com.ralrolor.evvelin.hris.fragment.EmployeeEditFragment;

public interface EmployeeEditConsumer {
    void injectEmployeeEditFragment(EmployeeEditFragment employeeEditFragment);
}
