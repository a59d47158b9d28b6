/*
 * Sets the Employee360 header layout's top padding to the system window top inset, with the other
 * sides set to zero, and then returns the insets with the system window part consumed. The
 * fragment's binding is read on each call, so it must be set before insets arrive.
 */
package evvelin.hris.listeners;

import android.view.View;

import app.ui.binding.Employee360Binding;

import com.ralrolor.evvelin.hris.fragment.Employee360Fragment;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class Employee360InsetsListener implements OnApplyWindowInsetsListener {
    public final Employee360Fragment fragment;

    public Employee360InsetsListener(Employee360Fragment employee360Fragment) {
        this.fragment = employee360Fragment;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Employee360Fragment employee360Fragment = this.fragment;
        Employee360Binding employee360Binding = employee360Fragment.binding;
        // Pushes the header below the status bar
        employee360Binding.headerLayout.setPadding(0, windowInsets.getSystemWindowInsetTop(), 0, 0);
        return windowInsets.consumeSystemWindowInsets();
    }
}
