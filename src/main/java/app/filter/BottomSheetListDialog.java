/*
 * Bottom sheet dialog that shows an optional title above a list from a caller-set adapter, and
 * forwards item clicks to a listener. title and adapter must be set before the dialog is created,
 * because onCreateDialog reads them once. listener is read on each click.
 */
package app.filter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrolor.evvelin.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.heapanalytics.android.internal.HeapInternal;

public class BottomSheetListDialog extends BottomSheetDialogFragment implements AdapterView.OnItemClickListener {
    public String title;
    public ListAdapter adapter;
    public ItemClickListener listener;
    public View contentView = null;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Applies the bottom sheet theme before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        contentView = View.inflate(getContext(), R.layout.layout_bottom_sheet, null);
        TextView bottomSheetLabel = contentView.findViewById(R.id.header_label);
        View dividerView = contentView.findViewById(R.id.bottom_sheet_title_divider);
        View noHeaderDivider = contentView.findViewById(R.id.top_divider_view);
        // The title text goes through HeapInternal instead of a direct setText call. A null title
        // leaves the label hidden by the next lines.
        HeapInternal.suppress_android_widget_TextView_setText(bottomSheetLabel, title);

        // With a title, the label and its divider show; without one, only the top divider shows,
        // so exactly one divider is visible.
        bottomSheetLabel.setVisibility(title != null ? View.VISIBLE : View.GONE);
        dividerView.setVisibility(title != null ? View.VISIBLE : View.GONE);
        noHeaderDivider.setVisibility(title == null ? View.VISIBLE : View.GONE);

        ListView listView = contentView.findViewById(android.R.id.list);
        listView.setAdapter(adapter);
        listView.invalidate();
        listView.setOnItemClickListener(this);

        dialog.setContentView(this.contentView);

        return dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HeapInternal.capture_android_widget_AdapterView_OnItemClickListener_onItemClick(view);
        // After the analytics capture, a click is ignored when no listener is set.
        if (listener != null) {
            listener.onItemSelected(position, view);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    public interface ItemClickListener {
        void onItemSelected(int position, View view);
    }

}
