/*
 * A constraint layout that places its children on a circle around the child with id circle_center.
 * It inflates its own layout, paints a white rounded MaterialShapeDrawable as its background and
 * reads the circle radius from a styled attribute. a() recomputes the placement directly after
 * inflation and, after each child is added or removed, through the shared Runnable g. Each post
 * first removes g from the queue, so several changes made before it runs lead to a single pass.
 */
package com.google.android.material.timepicker;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RelativeCornerSize;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import evvelin.features.ats.R;

import androidx.core.view.ViewCompat;
import androidx.constraintlayout.widget.ConstraintSet;

public class d_2 extends androidx.constraintlayout.widget.ConstraintLayout {

  public int h;
  public final Runnable g;
  public MaterialShapeDrawable i;

  public d_2(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public d_2(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    LayoutInflater.from(context).inflate(R.layout.material_radial_view_group, this);

    MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable();
    i = shapeDrawable;
    // Corners of half the shape's size give round ends; setBackgroundColor later recolors only
    // this drawable.
    shapeDrawable.setCornerSize(new RelativeCornerSize(.5f));
    i.setFillColor(ColorStateList.valueOf(Color.WHITE));
    ViewCompat.setBackground(this, i);

    final TypedArray a = context.obtainStyledAttributes(attrs, com.google.android.material.R.styleable.RadialViewGroup, defStyleAttr, 0);
    // Pixel size of the styleable's first attribute, 0 if unset; a() uses it as the radius for
    // every placed child.
    h = a.getDimensionPixelSize(0, 0);

    g = new Runnable() {
      @Override
      public final void run() {
        a();
      }
    };
    a.recycle();
  }

  @Override
  public final void addView(final View child, final int index, final ViewGroup.LayoutParams params) {
    super.addView(child, index, params);

    // ConstraintSet works by view id, so a child without one gets a generated id before it can be
    // placed.
    if (child.getId() == View.NO_ID) {
      child.setId(ViewCompat.generateViewId());
    }

    // No handler means the view is not attached, so no pass is posted.
    Handler handler = getHandler();
    if (handler != null) {
      handler.removeCallbacks(g);
      handler.post(g);
    }
  }

  @Override
  public final void onFinishInflate() {
    super.onFinishInflate();
    a();
  }

  @Override
  public final void onViewRemoved(View child) {
    super.onViewRemoved(child);
    Handler handler = getHandler();
    if (handler != null) {
      handler.removeCallbacks(g);
      handler.post(g);
    }
  }

  // Changes the shape drawable's color instead of the view background.
  @Override
  public final void setBackgroundColor(int color) {
    i.setFillColor(ColorStateList.valueOf(color));
  }

  // Places every child that is not tagged "skip" evenly on a circle around the center view.
  public final void a() {
    int childCount = getChildCount();

    // Starts at 1 for the circle_center child, which the placement loop also skips. For example, 7
    // children with one tagged skip give 360 / (7 - 2) = 72 degrees between the five placed
    // children.
    int totalCount = 1;
    for (int i = 0; i < childCount; ++i) {
      View child = getChildAt(i);
      if ("skip".equals(child.getTag())) {
        totalCount += 1;
      }
    }

    ConstraintSet set = new ConstraintSet();
    // Cloning keeps the existing constraints, so applyTo changes only the circle placements.
    set.clone(this);

    float angle = 0;
    final float angleInterval = 360f / (childCount - totalCount);
    for (int i = 0; i < childCount; ++i) {
      final View child = getChildAt(i);
      if (child.getId() != R.id.circle_center && !"skip".equals(child.getTag())) {
        final int id = child.getId();

        final int radius = this.h;
        set.constrainCircle(id, R.id.circle_center, radius, angle);

        angle += angleInterval;
      }
    }

    set.applyTo(this);
  }
}
