/*
 * Shows job stages in a spinner. Enabled stages are labelled in the accent color and disabled ones
 * in a lighter grey. The trailing drawable marks the active stage and uses a transparent
 * placeholder otherwise. Items are read through ArrayAdapter's own getItem, and the context must
 * be an Activity for inflation.
 */
package app.recruit;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ralrolor.evvelin.R;
import com.heapanalytics.android.internal.HeapInternal;

import evvelin.libraries.common.business.data.model.recruit.JobStage;

import java.util.List;

import androidx.core.content.ContextCompat;

public final class JobStageSpinnerAdapter extends ArrayAdapter<JobStage> {
    public int activeColor, inactiveColor;

    public JobStageSpinnerAdapter(Context context, List<JobStage> items) {
        super(context, R.layout.list_item_simple_row, items);
        this.activeColor = ContextCompat.getColor(context, R.color.colorAccent);
        this.inactiveColor = ContextCompat.getColor(context, R.color.grey_shade_80);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        ItemHolder holder;
        if (convertView == null) {
            // getDropDownView is not overridden, so the open dropdown's rows come from the base
            // class with the simple row resource, while the closed spinner uses this layout.
            convertView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.list_item_simple_row_with_header, parent, false);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        JobStage stage = getItem(position);
        // A null entry returns the view without binding it.
        if (stage == null) {
            return convertView;
        }

        // set the stage name
        HeapInternal.suppress_android_widget_TextView_setText(holder.label, stage.getName());

        // Color follows the enabled flag only, whether or not the stage is active.
        if (!stage.isEnabled()) {
            holder.label.setTextColor(inactiveColor);
        } else {
            holder.label.setTextColor(activeColor);
        }

        // Worked cases: active and enabled gives ic_done_selector; active and disabled gives
        // ic_done_inactive_selector; an inactive stage keeps the transparent drawable whatever its
        // enabled state.
        int drawableId = R.drawable.ic_done_transparent_selector;
        if (stage.isActive()) {
            drawableId = stage.isEnabled() ?
                    R.drawable.ic_done_selector :
                    R.drawable.ic_done_inactive_selector;
        }
        holder.label.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);

        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter. It expects the row to contain
     * android.R.id.text1.
     */
    public static final class ItemHolder {
        public final TextView label;

        public ItemHolder(View view) {
            label = (TextView) view.findViewById(android.R.id.text1);
        }
    }
}
