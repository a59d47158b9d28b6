package com.ralrolor.androidbaselibrary.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.bumptech.glide.RequestBuilder;
import com.ralrolor.androidbaselibrary.httpclient.FDNetworkImageView;

/** A network image view that shows its image cropped to a circle (avatars). */
public class CircleImageView extends FDNetworkImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Fills the circle behind the image with the given colour. */
    public void setFillColor(int color) {
        GradientDrawable fill = new GradientDrawable();
        fill.setShape(GradientDrawable.OVAL);
        fill.setColor(color);
        setBackground(fill);
    }

    @Override
    protected RequestBuilder<Drawable> applyShape(RequestBuilder<Drawable> request) {
        return request.circleCrop();
    }
}
