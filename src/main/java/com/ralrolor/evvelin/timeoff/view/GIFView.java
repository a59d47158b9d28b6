/*
 * Plays an animated GIF from a raw resource, decoded once with Movie in the constructor. onDraw
 * picks the current frame from elapsed uptime modulo the movie's duration, then invalidates so
 * that drawing keeps going while the view is shown. drawGif scales the movie so its width becomes
 * targetSize pixels, centres it, and clips it to the circle that onLayout builds from half the
 * movie width.
 */
package com.ralrolor.evvelin.timeoff.view;

import app.utils.ViewBindings;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.graphics.Path;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

import com.ralrolor.evvelin.R;

public class GIFView extends View {

    public Movie movie;
    public long startTime;
    public int gifResource;
    public int frameTime = 0;

    public float targetSize;

    public final Path clipPath = new Path();

    /**
     * The view uses a software layer, which Movie drawing relies on.
     */
    public GIFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        if(null != attrs) {
            // Only index 0 of ViewBindings.SRC_ATTRS is read, and people_load is the default when
            // that attribute is absent. When attrs is null, gifResource stays 0 before the raw
            // resource is opened.
            TypedArray attributes = getContext().getTheme().obtainStyledAttributes(attrs, ViewBindings.SRC_ATTRS,0, 0);
            try {
                setGIFResource(attributes.getResourceId(0, R.drawable.people_load));
            } finally {
                attributes.recycle();
            }
        }

        InputStream stream = getContext().getResources().openRawResource(getGIFResource());
        try {
            // Movie.decodeStream returns null for data it cannot decode; drawGif then draws
            // nothing.
            movie = Movie.decodeStream(stream);
        } finally {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
        requestLayout();

        targetSize = getResources().getDimension(R.dimen.hundred_twenty_eight);
    }

    public final void drawGif(Canvas canvas) {
        if (movie == null) {
            return;
        }
        movie.setTime(frameTime);
        // For example, a targetSize of 256 px and a movie width of 128 give a scale of 2.
        float scaleSize = targetSize / movie.width();
        canvas.save();
        // Scaling about the view centre keeps the centred movie centred as it grows or shrinks.
        canvas.scale(scaleSize, scaleSize,  getWidth() / 2f, getHeight() / 2f);

        canvas.clipPath(clipPath);
        // These offsets centre the unscaled movie, and the scale set above then enlarges it around
        // that same centre.
        float x = (getWidth() - movie.width())/2.0f;
        float y = (getHeight()-movie.height())/2.0f;

        movie.draw(canvas, x, y);
        canvas.restore();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        if(movie != null) {
            long now = SystemClock.uptimeMillis();
            // A startTime of 0 means no frame has been drawn yet, so the animation starts from the
            // first onDraw.
            if (startTime == 0) {
                startTime = now;
            }

            int duration = movie.duration();
            // A duration of 0, as for a single frame, is replaced by 1000 so that the modulo below
            // never divides by zero. For example, 2500 ms after the start with a duration of 1000,
            // relTime is 500.
            duration = duration == 0 ? 1000 : duration;
            int relTime = (int) ((now - startTime) % duration);
            frameTime = relTime;
            movie.setTime(relTime);
            drawGif(canvas);
            invalidate();
        } else {
            drawGif(canvas);
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        clipPath.reset();
        if (movie != null) {
            // The radius is in unscaled movie units; after scaling it becomes targetSize / 2
            // pixels.
            clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, movie.width() / 2f, Path.Direction.CCW);
        }
    }

    private void setGIFResource(int resId) {
        this.gifResource = resId;
    }

    public int getGIFResource() {
        return this.gifResource;
    }

}
