/*
 * Glide decoder whose behaviour is picked by an integer type: type 0 wraps an incoming Drawable in
 * a DrawableWrapperResource, and any other value wraps an incoming File in a FileResource.
 */
package drawable;

import android.graphics.drawable.Drawable;

import app.file.FileResource;

import app.options.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public final class ResourceDecoderAdapter implements ResourceDecoder {
    public final int type;

    public ResourceDecoderAdapter(int type) {
        this.type = type;
    }

    @Override // com.bumptech.glide.load.ResourceDecoder
    public final boolean handles(Object data, Options options) {
        switch (this.type) {
            case 0:
                return true;
            default:
                return true;
        }
    }

    @Override // com.bumptech.glide.load.ResourceDecoder
    public final Resource decode(Object data, int width, int height, Options options) {
        switch (this.type) {
            case 0:
                Drawable drawable = (Drawable) data;
                // A null drawable produces no resource; null is returned instead.
                if (drawable != null) {
                    return new DrawableWrapperResource(drawable, 0);
                }
                return null;
            default:
                // The data must be a File here, or the cast throws.
                return new FileResource((File) data);
        }
    }
}
