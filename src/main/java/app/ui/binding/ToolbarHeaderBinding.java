/*
 * View binding for toolbar headers. bind finds a close button, a toolbar, an employee name, a
 * title and a spacing view below an AppBarLayout root and stores them with variant 4. Two other
 * constructors fix variant 1 for a RelativeLayout root and variant 3 for an AppBarLayout root, and
 * the general constructor takes any variant. getRoot casts rootView according to variant, and
 * getTitle and getProfileBack expose the title and the close button.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrolor.evvelin.R;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarHeaderBinding implements ViewBinding {
  /**
   * 0 and 2 mean a ConstraintLayout root, 1 a RelativeLayout root, and 3, 4 or any other value an
   * AppBarLayout root.
   */
  public final int variant;

  public final ViewGroup rootView;

  public final View closeButton;

  public final View toolbar;

  public final TextView empNameText;

  /**
   * Typed Object because variant 1 stores an IncludedItemBinding here; titleMargin is typed Object
   * for the same reason.
   */
  public final Object titleText;

  public final Object titleMargin;

  public ToolbarHeaderBinding(ViewGroup rootView, View closeButton, View toolbar,
      TextView empNameText, TextView titleText, View titleMargin, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.toolbar = toolbar;
    this.empNameText = empNameText;
    this.titleText = titleText;
    this.titleMargin = titleMargin;
  }

  /**
   * Five lookups run in a fixed order, and the first null leaves its id in id for the error
   * message below.
   */
  public static ToolbarHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.close_button;
      AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.index_toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_emp_name;
      TextView empNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (empNameText == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbarTitleMargin;
      // toolbarTitleMargin must be a Space, so a view of another type fails with
      // ClassCastException rather than the missing-view error.
      Space titleMargin = (Space) ViewBindings.findChildViewById(rootView, id);
      if (titleMargin == null) {
        break missingId;
      }

      // The root must be an AppBarLayout, and variant 4 makes getRoot cast it back through
      // asAppBarLayout.
      return new ToolbarHeaderBinding((AppBarLayout) rootView, closeButton, toolbar, empNameText,
          titleText, titleMargin, 4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The toolbar_title text (a TextView in the layouts that read it). */
  public final TextView getTitle() {
    // Throws ClassCastException for variant 1, where titleText holds an IncludedItemBinding.
    return (TextView) titleText;
  }

  /** The close_button, which goes back. */
  public final View getProfileBack() {
    return closeButton;
  }

  public final ConstraintLayout asConstraintLayout() {
    return (ConstraintLayout) rootView;
  }

  public final AppBarLayout asAppBarLayout() {
    return (AppBarLayout) rootView;
  }

  @Override
  public final View getRoot() {
    switch (variant) {
      case 0:
        return asConstraintLayout();
      case 1:
        return (RelativeLayout) rootView;
      case 2:
        return asConstraintLayout();
      case 3:
        return asAppBarLayout();
      default:
        return asAppBarLayout();
    }
  }

  /**
   * Variant 1. The toolbar slot holds a CardView, and both Object slots hold nested bindings.
   */
  public ToolbarHeaderBinding(RelativeLayout rootView, View closeButton, CardView toolbar,
      IncludedItemBinding titleText, IncludedItemBinding titleMargin, TextView empNameText) {
    this.variant = 1;
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.titleMargin = titleMargin;
    this.empNameText = empNameText;
  }

  /**
   * Variant 3. Unlike bind, this constructor puts an AppCompatTextView in the margin slot instead
   * of a Space.
   */
  public ToolbarHeaderBinding(AppBarLayout rootView,
      AppCompatImageView closeButton, TextView empNameText,
      Toolbar toolbar, AppCompatTextView titleMargin,
      TextView titleText) {
    this.variant = 3;
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.empNameText = empNameText;
    this.toolbar = toolbar;
    this.titleMargin = titleMargin;
    this.titleText = titleText;
  }
}
