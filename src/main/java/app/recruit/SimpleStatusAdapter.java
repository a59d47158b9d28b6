/*
 * ArrayAdapter for a list of JobStatus rows, each with a label and an icon, where the row whose
 * statusValue equals selectedStatus is highlighted. For the highlighted row, getView colours the
 * label, sets a trailing done drawable and picks a selected-state icon; other rows get a plain
 * status icon. getView also tags each row view with its status value.
 */
package app.recruit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralrolor.evvelin.R;
import com.heapanalytics.android.internal.HeapInternal;

import androidx.core.content.ContextCompat;
import recruit.filter.JobStatus;
import app.job.JobHelpersKt;

import java.util.List;

public final class SimpleStatusAdapter extends ArrayAdapter<JobStatus> {
    public Context context;
    public int selectedColor;
    public int unselectedColor;
    public List<JobStatus> items;
    /**
     * Compared with each row's statusValue; it is 0 until assigned, and nothing in this class
     * changes it.
     */
    public int selectedStatus;

    public SimpleStatusAdapter(Context context, List<JobStatus> items) {
        super(context, R.layout.list_item_simple_row_with_image, items);
        this.context = context;
        this.items = items;
        this.selectedColor = ContextCompat.getColor(context, R.color.colorAccent);
        this.unselectedColor = ContextCompat.getColor(context, R.color.grey_shade);
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        RowHolder rowHolder;
        // A recycled view is reused, but its RowHolder is rebuilt, so the child lookups run on
        // every call.
        if (view == null) {
            view = View.inflate(context, R.layout.list_item_simple_row_with_image, null);
            rowHolder = new RowHolder(view);
            parent.setTag(rowHolder);
        } else {
            rowHolder = new RowHolder(view);
        }
        JobStatus jobStatus = items.get(position);
        HeapInternal.suppress_android_widget_TextView_setText(rowHolder.label, jobStatus.labelRes);
        if (jobStatus.statusValue == selectedStatus) {
            rowHolder.label.setTextColor(selectedColor);
            rowHolder.label.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_done_selector, 0);

            // Case order does not matter in a Java switch: any value not listed, such as 2, takes
            // the default public-selected icon.
            switch (jobStatus.statusValue) {
                case 1:
                    rowHolder.icon.setImageResource(R.drawable.ic_job_status_draft_selected);
                    break;
                case 4:
                    rowHolder.icon.setImageResource(R.drawable.ic_job_status_private_selected);
                    break;
                case 3:
                    rowHolder.icon.setImageResource(R.drawable.ic_job_status_published_internally_selected);
                    break;
                default:
                    rowHolder.icon.setImageResource(R.drawable.ic_job_status_public_selected);
                    break;
                case 5:
                    rowHolder.icon.setImageResource(R.drawable.ic_job_status_onhold_selected);
                    break;
                case 6:
                    rowHolder.icon.setImageResource(R.drawable.ic_job_status_closed_selected);
                    break;
            }
        } else {
            rowHolder.label.setTextColor(unselectedColor);
            // The transparent selector fills the same trailing slot that selected rows use for the
            // done mark.
            rowHolder.label.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_done_transparent_selector, 0);

            // statusValue 100 takes the delete icon; every other unselected value gets its icon
            // from JobHelpersKt.getJobStatusIcon.
            rowHolder.icon.setImageResource(jobStatus.statusValue == 100 ? R.drawable.ic_job_delete : JobHelpersKt.getJobStatusIcon(jobStatus.statusValue));
        }
        // Tags the row with its status as a boxed Integer, so code holding only the view can read
        // back which status it shows.
        view.setTag(jobStatus.statusValue);

        return view;
    }

    public final class RowHolder {
        public TextView label;
        public AppCompatImageView icon;

        /**
         * The label uses the platform text1 id, while the icon id comes from the
         * evvelin.features.ats R class.
         */
        public RowHolder(View itemView) {
            this.label = itemView.findViewById(android.R.id.text1);
            this.icon = itemView.findViewById(evvelin.features.ats.R.id.image);
        }
    }
}
