/*
 * Binds the layout_candidate_advance_item layout, a LinearLayout root with one TextView, through
 * the same inflate-then-bind path. bind checks the single child and either returns the holder or
 * throws, naming the missing id.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import evvelin.features.ats.R;

public final class LayoutCandidateAdvanceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This view must exist under the root with id text. bind throws NullPointerException otherwise.
   */
  @NonNull
  public final TextView text;

  private LayoutCandidateAdvanceItemBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCandidateAdvanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCandidateAdvanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only here, and only when asked. This lets a container such as a
    // list lay the item out itself, with parent used just for layout params.
    View root = inflater.inflate(R.layout.layout_candidate_advance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCandidateAdvanceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the root of this layout to be a LinearLayout.
      return new LayoutCandidateAdvanceItemBinding((LinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
