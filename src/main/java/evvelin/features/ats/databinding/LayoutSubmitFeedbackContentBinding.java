/*
 * Binds the submit-feedback content screen: two buttons, a bottom bar, a RecyclerView, a notes
 * indicator view and a loading container, all under a ConstraintLayout root. inflate creates the
 * view tree and hands it to bind, which resolves the children in a fixed order and stops at the
 * first absent one. clLoading is not looked up by id; it is the root itself, so getRoot() and
 * clLoading return the same object.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import evvelin.features.ats.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutSubmitFeedbackContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNotes;

  @NonNull
  public final Button btnViewScorecard;

  /**
   * Same object as rootView (see bind), so hiding or showing it affects the whole layout.
   */
  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final RecyclerView rvSubmitFeedback;

  @NonNull
  public final View vNotesIndicator;

  private LayoutSubmitFeedbackContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNotes, @NonNull Button btnViewScorecard,
      @NonNull ConstraintLayout clLoading, @NonNull LinearLayout llBottomBar,
      @NonNull RecyclerView rvSubmitFeedback, @NonNull View vNotesIndicator) {
    this.rootView = rootView;
    this.btnNotes = btnNotes;
    this.btnViewScorecard = btnViewScorecard;
    this.clLoading = clLoading;
    this.llBottomBar = llBottomBar;
    this.rvSubmitFeedback = rvSubmitFeedback;
    this.vNotesIndicator = vNotesIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubmitFeedbackContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubmitFeedbackContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent, but the view is attached only below, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_submit_feedback_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubmitFeedbackContentBinding bind(@NonNull View rootView) {
    // Resolve each child view; the first missing one is reported by its resource name.
    int id;
    // Ids are checked in the order notes button, scorecard button, bottom bar, list, indicator; if
    // both ll_bottom_bar and v_notes_indicator are absent, only ll_bottom_bar is reported, because
    // the break happens there first.
    missingId: {
      id = R.id.btn_notes;
      Button btnNotes = ViewBindings.findChildViewById(rootView, id);
      if (btnNotes == null) {
        break missingId;
      }

      id = R.id.btn_view_scorecard;
      Button btnViewScorecard = ViewBindings.findChildViewById(rootView, id);
      if (btnViewScorecard == null) {
        break missingId;
      }

      // The root is cast directly, so no id is set for clLoading and it can never be the view
      // named in the missing-view message.
      ConstraintLayout clLoading = (ConstraintLayout) rootView;

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.rv_submit_feedback;
      RecyclerView rvSubmitFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rvSubmitFeedback == null) {
        break missingId;
      }

      id = R.id.v_notes_indicator;
      View vNotesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vNotesIndicator == null) {
        break missingId;
      }

      return new LayoutSubmitFeedbackContentBinding((ConstraintLayout) rootView, btnNotes,
          btnViewScorecard, clLoading, llBottomBar, rvSubmitFeedback, vNotesIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
