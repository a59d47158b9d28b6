// Stand-in for the SimpleRatingBar library's com.willy.ratingbar.ScaleRatingBar (not served by Maven
// Central here): a BaseRatingBar (the library's version adds a scale animation, left out here).
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class ScaleRatingBar extends BaseRatingBar {
    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
