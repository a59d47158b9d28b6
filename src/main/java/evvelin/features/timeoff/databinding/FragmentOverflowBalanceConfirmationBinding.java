/*
 * Binds the overflow balance confirmation layout: discard and use-it buttons, balance, name and
 * title text, and a plain View stored under the color indicator id. bind resolves the six children
 * by id in order. The first one not found ends the lookup and is named in a NullPointerException.
 * Otherwise the private constructor stores all six together with the ConstraintLayout root.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;

public final class FragmentOverflowBalanceConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDiscard;

  @NonNull
  public final Button btnUseIt;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View vColorIndicator;

  /**
   * Private, so the only way to get an instance is through bind or inflate.
   */
  private FragmentOverflowBalanceConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDiscard, @NonNull Button btnUseIt, @NonNull TextView tvBalance,
      @NonNull TextView tvName, @NonNull TextView tvTitle, @NonNull View vColorIndicator) {
    this.rootView = rootView;
    this.btnDiscard = btnDiscard;
    this.btnUseIt = btnUseIt;
    this.tvBalance = tvBalance;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.vColorIndicator = vColorIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverflowBalanceConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverflowBalanceConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the layout root; if attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_overflow_balance_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverflowBalanceConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block early skips the constructor. For example, if btn_useIt is missing, id
    // holds btn_useIt and the four later lookups never run.
    missingId: {
      id = R.id.btn_discard;
      Button btnDiscard = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscard == null) {
        break missingId;
      }

      id = R.id.btn_useIt;
      Button btnUseIt = ViewBindings.findChildViewById(rootView, id);
      if (btnUseIt == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_colorIndicator;
      View vColorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vColorIndicator == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a different root class fails here.
      return new FragmentOverflowBalanceConfirmationBinding((ConstraintLayout) rootView, btnDiscard,
          btnUseIt, tvBalance, tvName, tvTitle, vColorIndicator);
    }
    // getResourceName converts the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
