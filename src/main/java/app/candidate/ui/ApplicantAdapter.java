/*
 * Renders a list of applicants as one-line rows showing each applicant's job title. The row whose
 * applicant id equals selectedApplicant's id gets the accent color and a done icon, and every
 * other row gets the grey color and a transparent variant of that icon. Row views are inflated
 * once and reused through a ViewHolder kept in the view's tag.
 */
package app.candidate.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ralrolor.evvelin.R;

import evvelin.libraries.common.business.data.model.recruit.Applicant;

import java.util.List;

import androidx.core.content.ContextCompat;

public final class ApplicantAdapter extends ArrayAdapter<Applicant> {
    public Context context;
    public int accentColor;
    public int greyColor;
    /**
     * Must be set before the first getView call, because each row with a non-null applicant
     * compares its id with this one.
     */
    public Applicant selectedApplicant;

    public ApplicantAdapter(Context context, List<Applicant> applicants) {
        super(context, R.layout.list_item_simple_row, applicants);
        this.context = context;
        accentColor = ContextCompat.getColor(context, R.color.colorAccent);
        greyColor = ContextCompat.getColor(context, R.color.grey_shade);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflation uses the Activity's inflater, so the context passed to the constructor
            // must be an Activity or this cast throws.
            Activity activity = (Activity) context;
            convertView = activity.getLayoutInflater().inflate(R.layout.list_item_simple_row, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled view already carries the holder made when it was inflated, so
            // findViewById runs only once per row view.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Applicant applicant = getItem(position);
        if (applicant != null) {
            viewHolder.titleView.setText(applicant.getJob().getTitle());
            // Both branches set the text color and the end drawable, so a reused row never keeps
            // the previous row's selected look.
            if (applicant.getId().equals(selectedApplicant.getId())) {
                viewHolder.titleView.setTextColor(accentColor);
                viewHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_done_selector, 0);
            } else {
                viewHolder.titleView.setTextColor(greyColor);
                viewHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_done_transparent_selector, 0);
            }
        }

        return convertView;
    }

    public final class ViewHolder {
        public final TextView titleView;

        public ViewHolder(View convertView) {
            titleView = (TextView) convertView.findViewById(android.R.id.text1);
        }
    }
}
