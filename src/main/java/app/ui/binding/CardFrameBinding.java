/*
 * View binding used by several layouts of the same shape. The constructor stores every view as
 * given, and variant decides which root type getRoot casts rootView to. firstItem and secondItem
 * are typed Object, so callers must cast them before use.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardFrameBinding implements ViewBinding {
  /**
   * Chooses the cast in getRoot: only 0 is singled out, and every other value is treated as a
   * LinearLayout root.
   */
  public final int variant;

  public final ViewGroup rootView;

  public final View contentView;

  public final FrameLayout frameLayout;

  public final Object firstItem;

  public final ViewGroup firstGroup;

  public final ViewGroup secondGroup;

  public final Object secondItem;

  public final ViewGroup thirdGroup;

  public CardFrameBinding(ViewGroup rootView, View contentView, FrameLayout frameLayout,
      Object firstItem, ViewGroup firstGroup, ViewGroup secondGroup, Object secondItem,
      ViewGroup thirdGroup, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.contentView = contentView;
    this.frameLayout = frameLayout;
    this.firstItem = firstItem;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.secondItem = secondItem;
    this.thirdGroup = thirdGroup;
  }

  @Override
  public final View getRoot() {
    // A variant of 0 needs a CardView root and any other value needs a LinearLayout root; a
    // mismatch throws ClassCastException here.
    switch (variant) {
      case 0:
        return (CardView) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

}
