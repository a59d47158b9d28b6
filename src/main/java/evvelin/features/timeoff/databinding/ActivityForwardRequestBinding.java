/*
 * Binds the activity_forward_request layout to a typed holder whose root is a ConstraintLayout and
 * which exposes a single fragment container. inflate creates the view tree and hands it to bind.
 * bind looks up the container by ID and throws if it is absent, so a holder only exists once the
 * container has been found.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;

public final class ActivityForwardRequestBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FragmentContainerView fragmentContainer;

  private ActivityForwardRequestBinding(ConstraintLayout rootView,
      FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityForwardRequestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityForwardRequestBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so bind always receives the layout's own root
    // rather than the parent. Attaching is left to addView below, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forward_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityForwardRequestBinding bind(View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new ActivityForwardRequestBinding((ConstraintLayout) rootView, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
