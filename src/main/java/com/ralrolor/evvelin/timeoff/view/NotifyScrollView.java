/*
 * Caps the height of a ScrollView at the three_hundred_dp dimension by rewriting the height
 * measure spec before ScrollView measures itself.
 */
package com.ralrolor.evvelin.timeoff.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.ralrolor.evvelin.R;

public class NotifyScrollView extends ScrollView {

    public NotifyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int maxHeight = getResources().getDimensionPixelSize(R.dimen.three_hundred_dp);
        // If the dimension resolves to 0 or less, the parent's spec is passed through unchanged.
        if (maxHeight > 0) {
            int size = View.MeasureSpec.getSize(heightMeasureSpec);
            int mode = View.MeasureSpec.getMode(heightMeasureSpec);
            switch (mode) {
                case View.MeasureSpec.AT_MOST:
                    // For example, a parent offering at most 500 px with a 300 px cap yields at
                    // most 300 px.
                    heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.min(size, maxHeight), View.MeasureSpec.AT_MOST);
                    break;
                case View.MeasureSpec.UNSPECIFIED:
                    // Without a parent limit, as inside another scroller, the view still grows
                    // with its content but only up to the cap.
                    heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
                    break;
                case View.MeasureSpec.EXACTLY:
                    // An exact height stays exact but is clamped to the cap.
                    heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.min(size, maxHeight), View.MeasureSpec.EXACTLY);
                    break;
                default:
                    break;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
