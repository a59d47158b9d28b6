/*
 * Toggles one filter option in a flow layout of filter chips when its view is clicked. Each click
 * flips the option's notificationsOn flag and shows it as the chip text's selected state and
 * colour. It then moves the owning section's position up or down by one to follow the selection,
 * and finally invokes the callback so the caller can react.
 */
package employee.filter;

import android.view.View;

import app.data.entity.Preferences;
import app.data.entity.Section;
import app.ui.binding.FilterChildItemBinding;

import com.ralrolor.evvelin.hris.view.EmployeeFilterFlowLayout;
import com.heapanalytics.android.internal.HeapInternal;

import kotlin.jvm.functions.Function0;

public final class FilterOptionClickListener implements View.OnClickListener {
    public final Function0 onChildItemSelected;
    public final Section section;
    public final Preferences filterOption;
    public final EmployeeFilterFlowLayout flowLayout;
    public final FilterChildItemBinding viewBinding;

    public FilterOptionClickListener(final Preferences filterOption, final FilterChildItemBinding viewBinding, final EmployeeFilterFlowLayout flowLayout, final Section section, final Function0 onChildItemSelected) {
        this.filterOption = filterOption;
        this.flowLayout = flowLayout;
        this.viewBinding = viewBinding;
        this.section = section;
        this.onChildItemSelected = onChildItemSelected;
    }

    @Override
    public final void onClick(final View view) {
        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
        this.filterOption.notificationsOn = !this.filterOption.notificationsOn;
        this.viewBinding.filterText.setSelected(this.filterOption.notificationsOn);
        // Runs after the flip so the colour is chosen from the new state.
        this.flowLayout.updateItemColor(this.filterOption, this.viewBinding);
        if (this.filterOption.notificationsOn) {
            // position moves in step with the flag, so selecting and then deselecting the same
            // option returns it to where it started, e.g. 2 -> 3 -> 2.
            ++this.section.position;
        } else {
            --this.section.position;
        }
        // Invoked last, once the flag, the view and the section counter agree.
        this.onChildItemSelected.invoke();
    }
}
