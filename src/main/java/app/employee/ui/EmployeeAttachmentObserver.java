/*
 * Reacts to observed values for an attachment viewer activity, with behaviour chosen by the mode
 * fixed at construction: mode 0 hands a list of pages to the activity's page adapter, and every
 * other mode shows a long error toast.
 */
package app.employee.ui;

import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.hris.activity.EmployeeAttachmentViewerActivity;

import java.util.List;

public final class EmployeeAttachmentObserver implements Observer {
    public final int mode;
    public final EmployeeAttachmentViewerActivity activity;

    @Override
    public final void onChanged(Object value) {
        // Mode 0 expects the value to be a List, and any other type makes the cast throw; other
        // modes ignore the value entirely.
        switch (mode) {
            case 0:
                // New list of PDF pages for the page adapter
                List pages = (List) value;
                ListAdapter adapter = this.activity.pdfPageAdapter;
                adapter.submitList(pages);
                return;

            default:
                // PDF could not be loaded
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.error_pdf), Toast.LENGTH_LONG).show();
                return;
        }
    }

    public EmployeeAttachmentObserver(EmployeeAttachmentViewerActivity employeeAttachmentViewerActivity, int i) {
        this.mode = i;
        this.activity = employeeAttachmentViewerActivity;
    }
}
