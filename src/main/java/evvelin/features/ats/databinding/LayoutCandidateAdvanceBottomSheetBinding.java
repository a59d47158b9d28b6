/*
 * Binds the layout_candidate_advance_bottom_sheet layout, whose LinearLayout root holds a header
 * label, a divider view, a RelativeLayout and a RecyclerView. inflate creates the view tree and
 * hands it to bind. bind looks up the four children in order and throws on the first one missing,
 * so a returned holder has every field set.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import evvelin.features.ats.R;

public final class LayoutCandidateAdvanceBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so a root of any other type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view class placed under this id in the layout will bind.
   */
  @NonNull
  public final View bottomSheetTitleDivider;

  @NonNull
  public final TextView headerLabel;

  /**
   * Only the view is exposed here. Setting its adapter and layout manager is up to the caller.
   */
  @NonNull
  public final RecyclerView stagesRecyclerView;

  @NonNull
  public final RelativeLayout topDividerView;

  private LayoutCandidateAdvanceBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomSheetTitleDivider, @NonNull TextView headerLabel,
      @NonNull RecyclerView stagesRecyclerView, @NonNull RelativeLayout topDividerView) {
    this.rootView = rootView;
    this.bottomSheetTitleDivider = bottomSheetTitleDivider;
    this.headerLabel = headerLabel;
    this.stagesRecyclerView = stagesRecyclerView;
    this.topDividerView = topDividerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCandidateAdvanceBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCandidateAdvanceBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. If attachToParent is true and parent is null,
    // addView throws.
    View root = inflater.inflate(R.layout.layout_candidate_advance_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCandidateAdvanceBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup leaves this block with id still set to that view's id, for example
    // bottom_sheet_title_divider if it is the one absent.
    missingId: {
      id = R.id.bottom_sheet_title_divider;
      View bottomSheetTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitleDivider == null) {
        break missingId;
      }

      id = R.id.header_label;
      TextView headerLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.stagesRecyclerView;
      RecyclerView stagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.top_divider_view;
      RelativeLayout topDividerView = ViewBindings.findChildViewById(rootView, id);
      if (topDividerView == null) {
        break missingId;
      }

      return new LayoutCandidateAdvanceBottomSheetBinding((LinearLayout) rootView,
          bottomSheetTitleDivider, headerLabel, stagesRecyclerView, topDividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If several views are missing, the message names only the first in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
