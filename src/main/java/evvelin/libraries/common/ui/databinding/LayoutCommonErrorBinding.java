/*
 * Binds the layout_common_error layout: a ConstraintLayout root holding an error image, a title, a
 * subtitle and a try-again text view. bind exposes the root twice, as rootView and as clError. It
 * then finds the four children by id in order and throws, naming the first one missing. Both
 * inflate overloads end in bind.
 */
package evvelin.libraries.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evvelin.libraries.common.ui.R;

public final class LayoutCommonErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clError;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTryAgain;

  private LayoutCommonErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clError, @NonNull ImageView ivError, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvTryAgain) {
    this.rootView = rootView;
    this.clError = clError;
    this.ivError = ivError;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvTryAgain = tvTryAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonErrorBinding bind(@NonNull View rootView) {
    // clError is the root cast directly, not a searched child, so it and getRoot() return the same
    // object. This cast runs before any lookup, so a root of another type throws
    // ClassCastException even when children are missing.
    ConstraintLayout clError = (ConstraintLayout) rootView;

    int id;
    // Lookups run iv_error, tv_subTitle, tv_title, tv_tryAgain; a break leaves id at the missing
    // one, e.g. tv_title when only the title is absent.
    missingId: {
      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.tv_subTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tryAgain;
      TextView tvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      return new LayoutCommonErrorBinding((ConstraintLayout) rootView, clError, ivError, tvSubTitle,
          tvTitle, tvTryAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutCommonErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; with attachToParent true the root is added on the next
    // line, so parent must not be null.
    View root = inflater.inflate(R.layout.layout_common_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
