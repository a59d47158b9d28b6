package com.google.android.material.timepicker;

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

import h3.f0_2;

/**
 * Places children on a circle of radius h around the child with id R.id.circle_center.
 */
public class d_2 extends androidx.constraintlayout.widget.ConstraintLayout {

  public int h;
  public final Runnable g;
  public qg.f i;

  public d_2(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public d_2(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    LayoutInflater.from(context).inflate(R.layout.material_radial_view_group, this);

    qg.f shapeDrawable = new qg.f();
    i = shapeDrawable;
    qg.g_2 cornerSize = new qg.g_2(.5f);
    qg.i_2.a_2 roundedShapeBuilder = new qg.i_2.a_2(shapeDrawable.g.a);
    roundedShapeBuilder.e = cornerSize;
    roundedShapeBuilder.f = cornerSize;
    roundedShapeBuilder.g = cornerSize;
    roundedShapeBuilder.h = cornerSize;
    shapeDrawable.setShapeAppearanceModel(new qg.i_2(roundedShapeBuilder));
    i.p(ColorStateList.valueOf(Color.WHITE));
    f0_2.d_2.q(this, i);

    final TypedArray a = context.obtainStyledAttributes(attrs, eh.a_2.s0, defStyleAttr, 0);
    // Radius in pixels from the first styled attribute, 0 when unset.
    h = a.getDimensionPixelSize(0, 0);

    // Posted instead of run directly so several adds or removals in one pass trigger a single
    // relayout.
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

    if (child.getId() == View.NO_ID) {
      // Children need ids because the constraint set is keyed by id.
      child.setId(f0_2.e_2.a());
    }

    // With no handler (view not attached) no relayout is queued here; onFinishInflate calls a()
    // directly.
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
    i.p(ColorStateList.valueOf(color));
  }

  // Places every child that is not tagged "skip" evenly on a circle around the center view.
  public final void a() {
    int childCount = getChildCount();

    // Starts at 1 for the center view, plus each "skip" child. Example: 13 children, no skips,
    // gives 360 / 12 = 30 degrees apart. With no placeable children the divisor is 0, but the
    // interval is then never used.
    int totalCount = 1;
    for (int i = 0; i < childCount; ++i) {
      View child = getChildAt(i);
      if ("skip".equals(child.getTag())) {
        totalCount += 1;
      }
    }

    androidx.constraintlayout.widget.b_2 set = new androidx.constraintlayout.widget.b_2();
    set.e(this);

    float angle = 0;
    final float angleInterval = 360f / (childCount - totalCount);
    for (int i = 0; i < childCount; ++i) {
      final View child = getChildAt(i);
      if (child.getId() != R.id.circle_center && !"skip".equals(child.getTag())) {
        final int id = child.getId();

        final int radius = this.h;
        if (!set.e.containsKey(id)) {
          set.e.put(id, new androidx.constraintlayout.widget.b_2.a_2());
        }
        androidx.constraintlayout.widget.b_2.b_3 params = set.e.get(id).e;
        // The first placed child sits at angle 0 and the rest follow child order, so reordering
        // children moves them around the circle.
        params.A = R.id.circle_center;
        params.B = radius;
        params.C = angle;

        angle += angleInterval;
      }
    }

    set.b(this);
  }
}
