/*
 * A LinearLayout that measures its height with whichever of its two measure specs is larger.
 */
package com.ralrolor.evvelin.hris.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SquareLinearLayout extends LinearLayout {

	public SquareLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Compares the packed spec ints with their mode bits included; when the width spec is
		// larger, the height is measured exactly like the width.
		super.onMeasure(widthMeasureSpec, widthMeasureSpec > heightMeasureSpec ? widthMeasureSpec : heightMeasureSpec);
	}

}
