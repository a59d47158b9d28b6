/*
 * Adapts a drawable to Glide's resource contract, with the behaviour chosen by an integer type.
 * Type 0 treats it as a generic drawable. Any other value treats it as a GifDrawable, whose frame
 * loader fields are read for sizing and released on recycle. Each override switches on the same
 * type, so a non-zero type requires the wrapped drawable to really be a GifDrawable or the casts
 * throw.
 */
package drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import gif.GifFrameLoader;

public final class DrawableWrapperResource extends DrawableResource {
    /**
     * 0 selects generic handling; any other value selects GIF handling, except in initialize,
     * which tests for exactly 1 and otherwise checks the drawable's class.
     */
    public final int type;

    public DrawableWrapperResource(Drawable drawable, int type) {
        super(drawable);
        this.type = type;
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public final Class getResourceClass() {
        switch (this.type) {
            case 0:
                return this.drawable.getClass();
            default:
                return GifDrawable.class;
        }
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public final int getByteSize() {
        switch (this.type) {
            case 0:
                // Estimate of 4 bytes per pixel, never below 1. For example, 20 x 10 gives 800,
                // while a drawable reporting width 0 gives 0, which is raised to 1.
                return Math.max(1, this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * 4);
            default: {
                GifFrameLoader frameLoader = ((GifDrawable) this.drawable).state.frameLoader;
                // GIF size is the decoder's reported byte size plus the recorded first-frame size.
                return frameLoader.gifDecoder.getByteSize() + frameLoader.firstFrameSize;
            }
        }
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public final void recycle() {
        switch (this.type) {
            case 0:
                break;
            default: {
                // Stop the GIF and release the frames, targets and decoder held by its frame loader.
                ((GifDrawable) this.drawable).stop();
                GifDrawable gifDrawable = (GifDrawable) this.drawable;
                // The drawable is flagged recycled before its frame loader is torn down.
                gifDrawable.isRecycled = true;
                GifFrameLoader frameLoader = gifDrawable.state.frameLoader;
                frameLoader.callbacks.clear();
                Bitmap firstFrame = frameLoader.firstFrame;
                if (firstFrame != null) {
                    // The first frame goes back to the bitmap pool, and the reference is dropped
                    // so this loader no longer holds it.
                    frameLoader.bitmapPool.put(firstFrame);
                    frameLoader.firstFrame = null;
                }
                frameLoader.isRunning = false;
                GifFrameLoader.FrameTarget current = frameLoader.current;
                if (current != null) {
                    // The current, next and pending frame targets are each cleared through the
                    // request manager and then set to null, which releases their frame requests.
                    frameLoader.requestManager.clear(current);
                    frameLoader.current = null;
                }
                GifFrameLoader.FrameTarget next = frameLoader.next;
                if (next != null) {
                    frameLoader.requestManager.clear(next);
                    frameLoader.next = null;
                }
                GifFrameLoader.FrameTarget pendingTarget = frameLoader.pendingTarget;
                if (pendingTarget != null) {
                    frameLoader.requestManager.clear(pendingTarget);
                    frameLoader.pendingTarget = null;
                }
                // The decoder is cleared after all targets are released, and the loader is then
                // marked cleared.
                frameLoader.gifDecoder.clear();
                frameLoader.isCleared = true;
                break;
            }
        }
    }

    @Override // com.bumptech.glide.load.engine.Initializable
    public final void initialize() {
        switch (this.type) {
            case 1:
                ((GifDrawable) this.drawable).getFirstFrame().prepareToDraw();
                return;
            default:
                Drawable drawable = this.drawable;
                // Only bitmap and GIF drawables have a bitmap to prepare; any other drawable is
                // left as is.
                if (drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
                    return;
                } else {
                    if (drawable instanceof GifDrawable) {
                        ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
                        return;
                    }
                    return;
                }
        }
    }
}
