/*
 * Declares a single injection method that takes an Employee360Fragment instance.
 */
package evvelin.hris.listeners;

import com.ralrolor.evvelin.hris.fragment.Employee360Fragment;

public interface Employee360FragmentInjector {
    void injectEmployee360Fragment(Employee360Fragment employee360Fragment);
}
