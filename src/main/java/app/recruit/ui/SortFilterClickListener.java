/*
 * Shows a new bottom sheet on each click: the fragment's current adapter and a title string go in,
 * a SelectionListener of the matching kind is attached, and the sheet is shown in the fragment's
 * child fragment manager. Kind 0 shows the JobSortAdapter from filterState; any other kind shows
 * the FilterAdapter from sortState and gives the listener kind 1.
 */
package app.recruit.ui;

import android.view.View;

import app.filter.BottomSheetListDialog;
import app.recruit.FilterAdapter;
import app.recruit.JobSortAdapter;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.index.fragment.RecruitFragment;
import com.heapanalytics.android.internal.HeapInternal;

import java.util.Objects;

/**
 * Opens the sort bottom sheet (kind 0) or the filter bottom sheet (any
 * other kind) for {@link RecruitFragment}.
 */
public final class SortFilterClickListener implements View.OnClickListener {
    public final RecruitFragment fragment;
    public final int kind;

    public SortFilterClickListener(RecruitFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        switch (this.kind) {
            case 0:
                RecruitFragment recruiterFragment = this.fragment;
                int sortNone = RecruitFragment.SORT_NONE;
                Objects.requireNonNull(recruiterFragment);
                // Reports the click to the analytics hook before the sheet is built.
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                BottomSheetListDialog bottomSheetListDialog = new BottomSheetListDialog();
                bottomSheetListDialog.listener = new SelectionListener(recruiterFragment, bottomSheetListDialog, 0);
                // The sheet gets the fragment's own adapter object, so selections the listener
                // writes into it are shown the next time a sheet opens.
                JobSortAdapter jobSortAdapter = recruiterFragment.filterState;
                String string = recruiterFragment.getString(R.string.header_label_sort);
                bottomSheetListDialog.adapter = jobSortAdapter;
                bottomSheetListDialog.title = string;
                // A new dialog has no tag yet, so getTag passes null.
                bottomSheetListDialog.show(recruiterFragment.getChildFragmentManager(), bottomSheetListDialog.getTag());
                break;
            default:
                RecruitFragment recruiterFragment2 = this.fragment;
                int sortNone2 = RecruitFragment.SORT_NONE;
                Objects.requireNonNull(recruiterFragment2);
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                BottomSheetListDialog bottomSheetListDialog2 = new BottomSheetListDialog();
                // Passes 1; the listener's non-zero branch handles the filter.
                bottomSheetListDialog2.listener = new SelectionListener(recruiterFragment2, bottomSheetListDialog2, 1);
                FilterAdapter filterAdapter = recruiterFragment2.sortState;
                String string2 = recruiterFragment2.getString(R.string.label_filter);
                bottomSheetListDialog2.adapter = filterAdapter;
                bottomSheetListDialog2.title = string2;
                bottomSheetListDialog2.show(recruiterFragment2.getChildFragmentManager(), bottomSheetListDialog2.getTag());
                break;
        }
    }
}
