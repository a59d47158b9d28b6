/*
 * Handles a compound button tied to a visibility icon, text and layout in a BaseEditFragment. Each
 * toggle goes to the HeapInternal capture call and is reported to the fragment as a change.
 * updateVisibilityIcon then updates the icon, text and layout for the new checked state.
 */
package evvelin.hris.listeners;

import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrolor.evvelin.hris.fragment.BaseEditFragment;
import com.heapanalytics.android.internal.HeapInternal;

public final class VisibilityToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final BaseEditFragment fragment;
    public final ImageView visibilityIcon;
    public final TextView visibilityText;
    public final LinearLayout visibilityLayout;

    public VisibilityToggleListener(BaseEditFragment baseEditFragment, ImageView imageView, TextView textView, LinearLayout linearLayout) {
        this.fragment = baseEditFragment;
        this.visibilityIcon = imageView;
        this.visibilityText = textView;
        this.visibilityLayout = linearLayout;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        BaseEditFragment baseEditFragment = this.fragment;
        ImageView icon = this.visibilityIcon;
        TextView text = this.visibilityText;
        LinearLayout layout = this.visibilityLayout;
        HeapInternal.capture_android_widget_CompoundButton_OnCheckedChangeListener_onCheckedChanged(compoundButton, z);
        // Unlike BaseEditCheckedListener, this reports a change without checking isDataLoaded, so
        // a toggle made before data loads also counts as an edit.
        baseEditFragment.onChangesUpdated(true);
        baseEditFragment.updateVisibilityIcon(icon, text, layout, z);
    }
}
