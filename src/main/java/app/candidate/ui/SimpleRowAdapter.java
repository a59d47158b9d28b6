/*
 * Lists reject reasons as single-line rows, with the row at selectedPosition picked out in the
 * accent colour and a done icon; every other row is grey with a transparent icon.
 */
package app.candidate.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.recruit.model.RejectReason;

import com.ralrolor.evvelin.R;

import java.util.List;

import androidx.core.content.ContextCompat;

public final class SimpleRowAdapter extends ArrayAdapter<RejectReason> {

    public Context context;
    /**
     * -1 means no row is selected; rows pick up a new value only when they are next bound, for
     * example after notifyDataSetChanged.
     */
    public int selectedPosition = -1;
    public int selectedTextColor;
    public int unselectedTextColor;

    public SimpleRowAdapter(Context context, List<RejectReason> items) {
        super(context, R.layout.list_item_simple_row, items);
        this.context = context;
        selectedTextColor = ContextCompat.getColor(context, R.color.colorAccent);
        unselectedTextColor = ContextCompat.getColor(context, R.color.grey_shade);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SimpleRowHolder holder;
        if (convertView != null) {
            holder = (SimpleRowHolder) convertView.getTag();
        } else {
            // The context must be an Activity, since its layout inflater is taken through a cast.
            convertView = ((Activity) context).getLayoutInflater().inflate(
                    R.layout.list_item_simple_row, parent, false);
            holder = new SimpleRowHolder(convertView);
            convertView.setTag(holder);
        }

        RejectReason reason = getItem(position);
        if (reason != null) {
            holder.textView.setText(reason.label);
        }

        // Both branches set colour and icon, so a recycled row never keeps the look of an earlier
        // selection; with selectedPosition 2, only row 2 gets the accent colour and done icon.
        if (position == selectedPosition) {
            holder.textView.setTextColor(selectedTextColor);
            holder.textView.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_done_selector, 0);
        } else {
            holder.textView.setTextColor(unselectedTextColor);
            holder.textView.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_done_transparent_selector, 0);
        }
        return convertView;
    }

    public final class SimpleRowHolder {
        public TextView textView;

        public SimpleRowHolder(View itemView) {
            textView = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
