/*
 * Binds the layout_common_multi_user layout, a ConstraintLayout root with a search field and clear
 * icon, a users RecyclerView, and an error block with an image, a title, a subtitle and try-again
 * text. It also holds a shimmerLayout container and three item views, each wrapped in its own
 * ShimmerItemImageDoubleLineBinding. bind resolves all twelve children by id in a fixed order and
 * throws, naming the first one absent, so a binding exists only when every view was found. The
 * inflate overloads create the tree and pass it to bind.
 */
package evvelin.libraries.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evvelin.libraries.common.ui.R;

public final class LayoutCommonMultiUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final AppCompatImageView searchClear;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ShimmerItemImageDoubleLineBinding shimmerItem1;

  @NonNull
  public final ShimmerItemImageDoubleLineBinding shimmerItem2;

  @NonNull
  public final ShimmerItemImageDoubleLineBinding shimmerItem3;

  @NonNull
  public final ConstraintLayout shimmerLayout;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTryAgain;

  @NonNull
  public final RecyclerView usersRecyclerView;

  private LayoutCommonMultiUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout errorLayout, @NonNull ImageView ivError,
      @NonNull AppCompatImageView searchClear, @NonNull EditText searchEditText,
      @NonNull ShimmerItemImageDoubleLineBinding shimmerItem1,
      @NonNull ShimmerItemImageDoubleLineBinding shimmerItem2,
      @NonNull ShimmerItemImageDoubleLineBinding shimmerItem3,
      @NonNull ConstraintLayout shimmerLayout, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvTryAgain,
      @NonNull RecyclerView usersRecyclerView) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.ivError = ivError;
    this.searchClear = searchClear;
    this.searchEditText = searchEditText;
    this.shimmerItem1 = shimmerItem1;
    this.shimmerItem2 = shimmerItem2;
    this.shimmerItem3 = shimmerItem3;
    this.shimmerLayout = shimmerLayout;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvTryAgain = tvTryAgain;
    this.usersRecyclerView = usersRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonMultiUserBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it names the view that failed;
    // lookups run in the field order of the class.
    int id;
    // Order matters for the message only: with both searchClear and usersRecyclerView absent,
    // searchClear is reported, because it is checked earlier and the break skips every later
    // lookup.
    missingId: {
      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.searchClear;
      AppCompatImageView searchClear = ViewBindings.findChildViewById(rootView, id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.shimmerItem1;
      // Each shimmer item is first found as a plain View and is passed to
      // ShimmerItemImageDoubleLineBinding.bind only once it is non-null; a null here takes the
      // same missing-id path as the other children.
      View shimmerItem1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem1 == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups; if a later id is missing, it
      // is dropped along with everything found so far. Any exception thrown inside this nested
      // bind propagates from here unchanged.
      ShimmerItemImageDoubleLineBinding shimmerItem1Binding = ShimmerItemImageDoubleLineBinding.bind(shimmerItem1);

      id = R.id.shimmerItem2;
      View shimmerItem2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem2 == null) {
        break missingId;
      }
      ShimmerItemImageDoubleLineBinding shimmerItem2Binding = ShimmerItemImageDoubleLineBinding.bind(shimmerItem2);

      id = R.id.shimmerItem3;
      // The three shimmer ids are distinct, so the three fields hold separate views and separate
      // nested bindings of the same type.
      View shimmerItem3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem3 == null) {
        break missingId;
      }
      ShimmerItemImageDoubleLineBinding shimmerItem3Binding = ShimmerItemImageDoubleLineBinding.bind(shimmerItem3);

      id = R.id.shimmerLayout;
      ConstraintLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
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

      id = R.id.usersRecyclerView;
      RecyclerView usersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (usersRecyclerView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root cast to ConstraintLayout is the
      // final check.
      return new LayoutCommonMultiUserBinding((ConstraintLayout) rootView, errorLayout, ivError,
          searchClear, searchEditText, shimmerItem1Binding, shimmerItem2Binding,
          shimmerItem3Binding, shimmerLayout, tvSubTitle, tvTitle, tvTryAgain, usersRecyclerView);
    }
    // getResourceName converts the failed id to its package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutCommonMultiUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonMultiUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind runs on the new tree; when attachToParent is true the root is
    // added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.layout_common_multi_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
