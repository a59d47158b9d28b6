// Stand-in for the SimpleRatingBar library's com.willy.ratingbar.BaseRatingBar (not served by Maven
// Central here): a row of star images, the first `rating` of them filled; tapping a star sets the
// rating to that star.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;

public class BaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private int numStars = 5;
    private float rating = 0f;
    @DrawableRes
    private int emptyDrawableRes = android.R.drawable.star_big_off;
    @DrawableRes
    private int filledDrawableRes = android.R.drawable.star_big_on;
    private OnRatingChangeListener onRatingChangeListener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        // The AttributeSet goes only to LinearLayout, so star count, rating or drawables set in
        // XML are ignored in this stub, unlike the library's BaseRatingBar, which reads them in
        // its constructor.
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        buildStars();
    }

    private void buildStars() {
        removeAllViews();
        for (int i = 0; i < numStars; i++) {
            AppCompatImageView star = new AppCompatImageView(getContext());
            addView(star, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        showRating();
    }

    private void showRating() {
        // Each star is either wholly filled or empty: a rating of 2.5 fills three stars because 2
        // < 2.5, whereas the library draws the third star partly filled.
        for (int i = 0; i < getChildCount(); i++) {
            ((AppCompatImageView) getChildAt(i)).setImageResource(i < rating ? filledDrawableRes : emptyDrawableRes);
        }
    }

    public int getNumStars() {
        return numStars;
    }

    public void setNumStars(int numStars) {
        if (numStars <= 0) return;
        this.numStars = numStars;
        if (rating > numStars) rating = numStars;
        buildStars();
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float rating, boolean fromUser) {
        float value = Math.max(0f, Math.min(rating, numStars));
        if (value == this.rating) return;
        this.rating = value;
        showRating();
        if (onRatingChangeListener != null) onRatingChangeListener.onRatingChange(this, value, fromUser);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    public void setEmptyDrawableRes(@DrawableRes int res) {
        emptyDrawableRes = res;
        showRating();
    }

    public void setFilledDrawableRes(@DrawableRes int res) {
        filledDrawableRes = res;
        showRating();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || !isClickable()) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            for (int i = 0; i < getChildCount(); i++) {
                if (event.getX() >= getChildAt(i).getLeft() && event.getX() < getChildAt(i).getRight()) {
                    setRating(i + 1, true);
                    break;
                }
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
