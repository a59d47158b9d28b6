package evvelin.hris.listeners;

import android.view.View;

import app.ui.binding.Employee360Binding;

import com.ralrolor.evvelin.hris.fragment.Employee360Fragment;

/**
 * Applies window insets to the header of Employee360Fragment.
 */
public final class Employee360InsetsListener implements h3.v_2 {
    public final Employee360Fragment fragment;

    public Employee360InsetsListener(Employee360Fragment employee360Fragment) {
        this.fragment = employee360Fragment;
    }

    @Override
    public final h3.t0_2 a(View view, h3.t0_2 windowInsets) {
        Employee360Fragment employee360Fragment = this.fragment;
        Employee360Binding employee360Binding = employee360Fragment.binding;
        // Pushes the header below the status bar
        employee360Binding.headerLayout.setPadding(0, windowInsets.i(), 0, 0);
        return windowInsets.a();
    }
}
