/*
 * Plays an animated GIF one frame at a time on the main thread. loadNextFrame starts a Glide
 * bitmap request into a DelayTarget. When the bitmap arrives, the target posts message 1 to a
 * main-looper handler for the frame's target uptime. The handler callback passes the target to
 * onFrameReady, which makes it current, notifies the listeners, passes the previous target in
 * message 2 and chains back into loadNextFrame. The flags isRunning, isLoadPending and isDestroyed
 * gate the cycle: one load is pending at a time, a frame that arrives while stopped is parked in
 * next, and after destruction arriving targets go straight to message 2.
 */
package gif;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.gifdecoder.GifDecoder;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.request.RequestOptions;

import cache.key.ObjectKey;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.util.Util;

import java.util.ArrayList;
import java.util.Objects;

public final class GifFrameLoader {
    public boolean isRunning;
    public boolean isDestroyed;
    public boolean isLoadPending;
    public final RequestManager requestManager;
    public final Handler handler;
    public RequestBuilder<Bitmap> requestBuilder;
    public final BitmapPool bitmapPool;
    public final GifDecoder frameReader;

    public Bitmap firstFrame;
    public GifFrameLoader.DelayTarget current;
    public GifFrameLoader.DelayTarget next;
    public GifFrameLoader.DelayTarget pendingTarget;
    public Transformation<Bitmap> frameTransformation;
    public int frameSize;
    public int frameWidth;
    public int frameHeight;
    public final ArrayList<OnFrameListener> callbacks;

    /**
     * Does nothing unless running with no load pending. A frame parked in next while stopped is
     * delivered at once, so no new request starts.
     */
    public final void loadNextFrame() {
        if (isRunning) {
            if (!this.isLoadPending) {
                DelayTarget temp = this.next;
                if (temp != null) {
                    this.next = null;
                    this.onFrameReady(temp);
                } else {
                    // Stays set until onFrameReady clears it, so calls made in the meantime start
                    // no second request.
                    this.isLoadPending = true;
                    int delay = this.frameReader.e();
                    GifDecoder decoder = this.frameReader;
                    // The uptime clock matches the one sendMessageAtTime uses. For example, an
                    // uptime of 10000 and a decoder value of 100 give a target time of 10100. The
                    // decoder value is read before c() is called.
                    long targetTime = SystemClock.uptimeMillis() + (long) delay;
                    decoder.c();
                    // The new target keeps the value of frameReader.a() as its index, together
                    // with the target time just computed.
                    pendingTarget = new DelayTarget(this.handler, this.frameReader.a(), targetTime);

                    RequestBuilder<Bitmap> builder = requestBuilder;
                    // a random signature keeps every frame request distinct
                    ObjectKey key = new ObjectKey(Math.random());
                    RequestBuilder<Bitmap> requestBuilder = builder.apply((RequestOptions) new RequestOptions().signature(key));
                    requestBuilder = requestBuilder.B(this.frameReader);
                    requestBuilder.z(this.pendingTarget, requestBuilder);
                }
            }
        }
    }

    /**
     * Builds a Bitmap request with no disk cache and overridden to width by height.
     * setFrameTransformation then extends that request.
     */
    public GifFrameLoader(Glide glide, GifDecoder gifDecoder, int width, int height, Transformation<Bitmap> transformation, Bitmap firstFrame) {
        BitmapPool bitmapPool = glide.g;
        RequestManager requestManager = Glide.e(glide.i.getBaseContext());
        RequestManager requestManager2 = Glide.e(glide.i.getBaseContext());
        Objects.requireNonNull(requestManager2);
        RequestBuilder builder = new RequestBuilder(requestManager2.g, requestManager2, Bitmap.class, requestManager2.h).apply(RequestManager.q);
        DiskCacheStrategy jobStrategy = DiskCacheStrategy.NONE;
        RequestBuilder requestBuilder = builder.apply(((RequestOptions)((RequestOptions)new RequestOptions().diskCacheStrategy(jobStrategy).s()).o()).override(width, height));
        this.callbacks = new ArrayList<>();
        this.requestManager = requestManager;
        // Every message this handler sends runs FrameHandlerCallback on the main thread, so frame
        // swaps and listener calls happen there.
        Handler handler = new Handler(Looper.getMainLooper(), new FrameHandlerCallback());
        this.bitmapPool = bitmapPool;
        this.handler = handler;
        this.requestBuilder = requestBuilder;
        this.frameReader = gifDecoder;
        // This must follow the requestBuilder assignment, because setFrameTransformation applies
        // its transform to this.requestBuilder.
        this.setFrameTransformation(transformation, firstFrame);
    }

    /**
     * Clears the pending flag first, so the loadNextFrame call at the end can start the next
     * request.
     */
    public final void onFrameReady(DelayTarget delayTarget) {
        this.isLoadPending = false;
        if (this.isDestroyed) {
            this.handler.obtainMessage(2, delayTarget).sendToTarget();
        } else if (!isRunning) {
            this.next = delayTarget;
        } else {
            // A target whose bitmap was cleared through j is not shown, but loading still
            // continues to the next frame.
            if (delayTarget.resource != null) {
                // Once a real frame replaces the first frame, the first frame's bitmap goes back
                // to the pool and is dropped.
                Bitmap temp = firstFrame;
                if (temp != null) {
                    this.bitmapPool.put(temp);
                    firstFrame = null;
                }

                DelayTarget previous = this.current;
                this.current = delayTarget;

                // Listeners are called from last to first by index, so one that removes itself
                // during the call does not shift the entries still to visit.
                for (int index = this.callbacks.size() - 1; index >= 0; --index) {
                    OnFrameListener listener = (OnFrameListener)this.callbacks.get(index);
                    listener.onFrameChanged();
                }

                // The outgoing target goes to message 2 only after current points at the new
                // frame.
                if (previous != null) {
                    this.handler.obtainMessage(2, previous).sendToTarget();
                }
            }
            this.loadNextFrame();
        }
    }

    /**
     * Both arguments must be non-null. frameSize comes from Util.getBitmapByteSize; for example, a
     * 100 by 50 ARGB_8888 frame gives 100*50*4 = 20000 bytes.
     */
    public final void setFrameTransformation(Transformation<Bitmap> transformation, Bitmap frame) {
        Objects.requireNonNull(transformation, "Argument must not be null");
        this.frameTransformation = transformation;
        Objects.requireNonNull(frame, "Argument must not be null");
        this.firstFrame = frame;
        this.requestBuilder = requestBuilder.apply(new RequestOptions().transform(transformation, true));
        this.frameSize = Util.getBitmapByteSize(frame);
        this.frameWidth = frame.getWidth();
        this.frameHeight = frame.getHeight();
    }

    /**
     * Holds one decoded frame until its scheduled uptime.
     */
    public static final class DelayTarget extends CustomTarget<Bitmap> {
        public Bitmap resource;
        public final android.os.Handler handler;
        public final int index;
        public final long targetTime;

        public DelayTarget(android.os.Handler handler, int index, long targetTime) {
            this.handler = handler;
            this.index = index;
            this.targetTime = targetTime;
        }

        @Override
        public final void k(Object resource) {
            this.resource = (Bitmap)resource;
            Message msg = this.handler.obtainMessage(1, this);
            this.handler.sendMessageAtTime(msg, this.targetTime);
        }

        @Override
        public final void j(Drawable placeholder) {
            // Drops the bitmap so that onFrameReady skips showing this target.
            this.resource = null;
        }
    }

    /**
     * What 1 hands the target to onFrameReady and returns true. What 2 hands it to
     * requestManager.l and returns false. Any other value returns false.
     */
    public final class FrameHandlerCallback implements Handler.Callback {
        @Override
        public final boolean handleMessage(Message msg) {
            int what = msg.what;
            GifFrameLoader.DelayTarget target;
            if (what == 1) {
                target = (GifFrameLoader.DelayTarget)msg.obj;
                GifFrameLoader.this.onFrameReady(target);
                return true;
            } else {
                if (what == 2) {
                    target = (GifFrameLoader.DelayTarget)msg.obj;
                    GifFrameLoader.this.requestManager.l(target);
                }

                return false;
            }
        }
    }

    public interface OnFrameListener {
        void onFrameChanged();
    }
}
