/*
 * Callback through which an employee 360 form fragment is handed to its implementer.
 */
package evvelin.hris.listeners;

import com.ralrolor.evvelin.hris.fragment.Employee360FormFragment;

public interface Employee360FormCallback {
    void injectEmployee360FormFragment(Employee360FormFragment fragment);
}
