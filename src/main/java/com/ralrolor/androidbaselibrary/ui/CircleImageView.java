package com.ralrolor.androidbaselibrary.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

    @Override
    protected RequestBuilder<Drawable> applyShape(RequestBuilder<Drawable> request) {
        return request.circleCrop();
    }
}
