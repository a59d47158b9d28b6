/*
 * Binds a one-line interview duration item: a ConstraintLayout root with a single TextView. The
 * layout is inflated through either inflate overload and then handed to bind, which looks up the
 * text view by ID and fails with the view's resource name if it is absent.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import evvelin.features.ats.R;

import androidx.viewbinding.ViewBindings;

public final class ItemInterviewDurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textInterviewDuration;

  private ItemInterviewDurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textInterviewDuration) {
    this.rootView = rootView;
    this.textInterviewDuration = textInterviewDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterviewDurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterviewDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the parent, when given, is used only for layout
    // params here.
    View root = inflater.inflate(R.layout.item_interview_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterviewDurationBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by its ID.
    int id;
    // Only one child is required here, so on failure id can only ever be
    // R.id.text_interview_duration.
    missingId: {
      id = R.id.text_interview_duration;
      TextView textInterviewDuration = ViewBindings.findChildViewById(rootView, id);
      if (textInterviewDuration == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException if the layout's root
      // element is of another type.
      return new ItemInterviewDurationBinding((ConstraintLayout) rootView, textInterviewDuration);
    }
    // The message carries the resource name, such as the full name of text_interview_duration,
    // rather than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
