/*
 * Adapts a list of calendar rows to RecyclerView, using each row's type as the view type to choose
 * between two platform list item layouts. Binding fills the title in both layouts and the date
 * range only where the layout has a second text view.
 */
package app.core.common.timeoff.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shows the holiday calendar rows: a header row (type 1) with its title, a holiday row (type 0)
 * with its name and dates ("dd MMM yyyy", or "start - end" when it spans several days).
 */
public final class HolidayAdapter extends RecyclerView.Adapter<HolidayAdapter.RowHolder> {
    private final List<CalendarRow> rows;

    public HolidayAdapter(List<CalendarRow> rows) {
        this.rows = rows;
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).type;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1, not only 0, gets the two-line layout.
        int layout = viewType == 1 ? android.R.layout.simple_list_item_1 : android.R.layout.simple_list_item_2;
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        CalendarRow row = rows.get(position);
        holder.title.setText(row.title);
        // simple_list_item_1 has no text2, so dates is null for header rows and the date step is
        // skipped.
        if (holder.dates != null) {
            holder.dates.setText(formatDates(row.startDate, row.endDate));
        }
    }

    private static String formatDates(Date startDate, Date endDate) {
        if (startDate == null) {
            return "";
        }
        // A formatter is made per call with the device locale, so month abbreviations follow it; a
        // missing start gives an empty string, and an end equal to the start shows as one date.
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        String start = format.format(startDate);
        if (endDate == null || endDate.equals(startDate)) {
            return start;
        }
        return start + " - " + format.format(endDate);
    }

    static final class RowHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView dates;

        RowHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
            dates = itemView.findViewById(android.R.id.text2);
        }
    }
}
