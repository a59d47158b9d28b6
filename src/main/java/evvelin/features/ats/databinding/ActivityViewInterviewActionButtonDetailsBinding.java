/*
 * Binds a screen layout with a ConstraintLayout root and eleven directly held views: a comment
 * input layout with its edit text, three not-available text labels, a tags flow container and
 * card, a no-show content block, an add-new text view, an add-comment container and a toolbar.
 * None of these are included layouts, so bind() casts each found view to its expected widget type
 * rather than creating child bindings. Lookups run in a fixed order, and the first absent ID ends
 * the search with a NullPointerException naming it; later IDs are not checked.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nex3z.flowlayout.FlowLayout;

import evvelin.features.ats.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityViewInterviewActionButtonDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addComment;

  @NonNull
  public final TextView addNew;

  @NonNull
  public final TextView candidateNotAvailable;

  @NonNull
  public final TextInputLayout commentInput;

  @NonNull
  public final TextInputEditText commentInputEditText;

  @NonNull
  public final TextView interviewersNotAvailable;

  @NonNull
  public final LinearLayout markAsNoShowContent;

  @NonNull
  public final TextView recruiterNotAvailable;

  @NonNull
  public final FlowLayout tagsContainer;

  @NonNull
  public final CardView tagsLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityViewInterviewActionButtonDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addComment, @NonNull TextView addNew,
      @NonNull TextView candidateNotAvailable, @NonNull TextInputLayout commentInput,
      @NonNull TextInputEditText commentInputEditText, @NonNull TextView interviewersNotAvailable,
      @NonNull LinearLayout markAsNoShowContent, @NonNull TextView recruiterNotAvailable,
      @NonNull FlowLayout tagsContainer, @NonNull CardView tagsLayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.addComment = addComment;
    this.addNew = addNew;
    this.candidateNotAvailable = candidateNotAvailable;
    this.commentInput = commentInput;
    this.commentInputEditText = commentInputEditText;
    this.interviewersNotAvailable = interviewersNotAvailable;
    this.markAsNoShowContent = markAsNoShowContent;
    this.recruiterNotAvailable = recruiterNotAvailable;
    this.tagsContainer = tagsContainer;
    this.tagsLayout = tagsLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewInterviewActionButtonDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewInterviewActionButtonDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the returned view is this layout's root; bind()
    // needs that root to search its descendants.
    View root = inflater.inflate(R.layout.activity_view_interview_action_button_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewInterviewActionButtonDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so after any break id holds exactly the view
    // that was missing; for example, if tags_container is absent the message names tags_container,
    // and tags_layout and toolbar are never looked up.
    missingId: {
      id = R.id.add_comment;
      // findChildViewById searches below rootView; the cast assumes the found view is a
      // LinearLayout, and a view of another class would throw ClassCastException instead of the
      // missing-ID error.
      LinearLayout addComment = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (addComment == null) {
        break missingId;
      }

      id = R.id.add_new;
      TextView addNew = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addNew == null) {
        break missingId;
      }

      id = R.id.candidate_not_available;
      TextView candidateNotAvailable = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (candidateNotAvailable == null) {
        break missingId;
      }

      id = R.id.comment_input;
      TextInputLayout commentInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.comment_input_edit_text;
      // comment_input_edit_text is looked up from the screen root, not from commentInput, so it
      // only needs to be somewhere below the root.
      TextInputEditText commentInputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (commentInputEditText == null) {
        break missingId;
      }

      id = R.id.interviewers_not_available;
      TextView interviewersNotAvailable = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (interviewersNotAvailable == null) {
        break missingId;
      }

      id = R.id.mark_as_no_show_content;
      LinearLayout markAsNoShowContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (markAsNoShowContent == null) {
        break missingId;
      }

      id = R.id.recruiter_not_available;
      TextView recruiterNotAvailable = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recruiterNotAvailable == null) {
        break missingId;
      }

      id = R.id.tags_container;
      // FlowLayout comes from the com.nex3z flowlayout library; the view with this ID must be that
      // class or a subclass.
      FlowLayout tagsContainer = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      CardView tagsLayout = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All eleven references are passed in field order; the root is cast to ConstraintLayout, so
      // a layout with a different root type fails here.
      return new ActivityViewInterviewActionButtonDetailsBinding((ConstraintLayout) rootView,
          addComment, addNew, candidateNotAvailable, commentInput, commentInputEditText,
          interviewersNotAvailable, markAsNoShowContent, recruiterNotAvailable, tagsContainer,
          tagsLayout, toolbar);
    }
    // The exception message joins a fixed prefix with the resource name of whichever ID was last
    // assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
