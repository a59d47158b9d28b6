/*
 * Binds the fragment_success layout to typed fields for a Lottie animation view, a LinearLayout
 * content container and a message TextView under a ConstraintLayout root. inflate creates the tree
 * and calls bind. bind resolves the three children by id in order and throws, naming the first one
 * it cannot find.
 */
package evvelin.libraries.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import evvelin.libraries.common.ui.R;

public final class FragmentSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lavSuccess;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvSuccessMsg;

  private FragmentSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lavSuccess, @NonNull LinearLayout llContent,
      @NonNull TextView tvSuccessMsg) {
    this.rootView = rootView;
    this.lavSuccess = lavSuccess;
    this.llContent = llContent;
    this.tvSuccessMsg = tvSuccessMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the throw; for example, with lav_success present
    // but ll_content absent, id is R.id.ll_content and tv_successMsg is never searched for.
    missingId: {
      id = R.id.lav_success;
      LottieAnimationView lavSuccess = ViewBindings.findChildViewById(rootView, id);
      if (lavSuccess == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_successMsg;
      TextView tvSuccessMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessMsg == null) {
        break missingId;
      }

      // All three children were found; the root cast to ConstraintLayout is the last check and
      // throws ClassCastException on any other root type.
      return new FragmentSuccessBinding((ConstraintLayout) rootView, lavSuccess, llContent,
          tvSuccessMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand when attachToParent is true, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
