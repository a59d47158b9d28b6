/*
 * Binds layout_competencies_to_evaluate_item, a ConstraintLayout with a question label and a
 * question description text. Creation runs from inflate to bind. bind looks up questionDesc, then
 * questionLabel, under the root and throws NullPointerException naming the first one missing, so
 * both fields of a returned holder are non-null.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import evvelin.features.ats.R;

public final class LayoutCompetenciesToEvaluateItemBinding implements ViewBinding {
  /**
   * The inflated root, returned unchanged by getRoot and cast to ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView questionDesc;

  @NonNull
  public final AppCompatTextView questionLabel;

  private LayoutCompetenciesToEvaluateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView questionDesc, @NonNull AppCompatTextView questionLabel) {
    this.rootView = rootView;
    this.questionDesc = questionDesc;
    this.questionLabel = questionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompetenciesToEvaluateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompetenciesToEvaluateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The root is added to it below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_competencies_to_evaluate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompetenciesToEvaluateItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the code after this block knows which view was
    // absent.
    missingId: {
      id = R.id.questionDesc;
      AppCompatTextView questionDesc = ViewBindings.findChildViewById(rootView, id);
      if (questionDesc == null) {
        break missingId;
      }

      id = R.id.questionLabel;
      AppCompatTextView questionLabel = ViewBindings.findChildViewById(rootView, id);
      if (questionLabel == null) {
        break missingId;
      }

      return new LayoutCompetenciesToEvaluateItemBinding((ConstraintLayout) rootView, questionDesc,
          questionLabel);
    }
    // getResourceName gives the name form of the last id tried, which makes the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
