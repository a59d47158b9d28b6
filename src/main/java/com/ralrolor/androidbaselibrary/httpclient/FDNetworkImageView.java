/*
 * Loads a URL into the view through Glide and reports the load to an optional
 * ImageLoader.Callback: onStart first, then onSuccess or onError. The defaults come from the two
 * resource-id fields unless they are passed to loadImage directly. Every request, including the
 * fallback for an empty URL, passes through applyShape, so a subclass can restyle every image
 * shown.
 */
package com.ralrolor.androidbaselibrary.httpclient;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * An ImageView that shows an image from a URL (through Glide). While loading it shows the default
 * image; a missing URL or a failed load shows the error image (or the default one).
 */
public class FDNetworkImageView extends AppCompatImageView {

    /**
     * A value of 0 (the int default) means no image is set, and loadImage checks for that value.
     */
    private int defaultImageResId;
    private int errorImageResId;

    public FDNetworkImageView(Context context) {
        super(context);
    }

    public FDNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FDNetworkImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDefaultImageResId(int defaultImage) {
        this.defaultImageResId = defaultImage;
    }

    public void setErrorImageResId(int errorImage) {
        this.errorImageResId = errorImage;
    }

    public void setImageUrl(String url) {
        loadImage(url, defaultImageResId, errorImageResId, null);
    }

    public void loadImage(String url, ImageLoader.Callback callback) {
        loadImage(url, defaultImageResId, errorImageResId, callback);
    }

    public void loadImage(String url, int defaultImage, int errorImage, ImageLoader.Callback callback) {
        if (callback != null) {
            callback.onStart();
        }
        // The error image wins over the default one: errorImage 0 with defaultImage set gives the
        // default; both set gives the error image; both 0 gives 0.
        int fallback = errorImage != 0 ? errorImage : defaultImage;
        if (url == null || url.isEmpty()) {
            if (fallback != 0) {
                // The fallback also goes through applyShape, so a subclass crop applies to it too.
                applyShape(Glide.with(this).load(fallback)).into(this);
            } else {
                // Clearing cancels any earlier request for this view, so an older load cannot land
                // after the image was emptied.
                Glide.with(this).clear(this);
                setImageDrawable(null);
            }
            if (callback != null) {
                // An empty or null URL counts as a failure for the callback, even when a fallback
                // is shown.
                callback.onError();
            }
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(this).load(url);
        // The placeholder appears only while the URL loads; it is skipped when no default image is
        // set.
        if (defaultImage != 0) {
            request = request.placeholder(defaultImage);
        }
        if (fallback != 0) {
            request = request.error(fallback);
        }
        applyShape(request).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, Target<Drawable> target, boolean isFirstResource) {
                if (callback != null) {
                    callback.onError();
                }
                // Returning false lets Glide still put the error drawable into the view; the
                // listener only observes the result.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (callback != null) {
                    callback.onSuccess();
                }
                // Returning false again, so Glide sets the loaded drawable itself.
                return false;
            }
        }).into(this);
    }

    /** The shape given to every image shown; subclasses crop it. */
    protected RequestBuilder<Drawable> applyShape(RequestBuilder<Drawable> request) {
        // The base class leaves the request unchanged.
        return request;
    }
}
