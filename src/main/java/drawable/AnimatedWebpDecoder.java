/*
 * Decodes animated WebP data into a Glide resource backed by an AnimatedImageDrawable. Two nested
 * ResourceDecoder adapters, one for ByteBuffer input and one for InputStream input, first check
 * the header type against the shared parser list. Both then pass their data into the single
 * ImageDecoder.Source path in decode. The stream adapter borrows buffers from the shared array
 * pool while reading the header, and reads the whole stream into a ByteBuffer before decoding. Any
 * result that is not an AnimatedImageDrawable fails with an IOException, and the wrapping resource
 * stops the animation when it is recycled.
 */
package drawable;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import util.BitmapUtils;
import com.bumptech.glide.util.ByteBufferUtil;

import app.options.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import decoding.DecodeListener;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class AnimatedWebpDecoder {
    /**
     * Buffer pool handed to the header parsers when the stream adapter checks an InputStream, so
     * those header reads can borrow byte arrays.
     */
    public final ArrayPool arrayPool;
    /**
     * Header parsers that determine the image type; both nested decoders read this same list
     * through their outer decoder.
     */
    public final List<ImageHeaderParser> parsers;

    public static final class ByteBufferDecoder implements ResourceDecoder {
        public final AnimatedWebpDecoder decoder;

        public ByteBufferDecoder(AnimatedWebpDecoder animatedWebpDecoder) {
            this.decoder = animatedWebpDecoder;
        }

        @Override // com.bumptech.glide.load.ResourceDecoder
        public final boolean handles(Object data, Options options) throws IOException {
            ByteBuffer byteBuffer = (ByteBuffer) data;
            // Only animated WebP is claimed; static WebP and every other type return false and are
            // left to other decoders.
            if (ImageHeaderParserUtils.getType(this.decoder.parsers, byteBuffer) == ImageHeaderParser.ImageType.ANIMATED_WEBP) {
                return true;
            }
            return false;
        }

        @Override // com.bumptech.glide.load.ResourceDecoder
        public final Resource decode(Object data, int width, int height, Options options) throws IOException {
            return this.decoder.decode(ImageDecoder.createSource((ByteBuffer) data), width, height, options);
        }
    }

    public static final class StreamDecoder implements ResourceDecoder {
        public final AnimatedWebpDecoder decoder;

        public StreamDecoder(AnimatedWebpDecoder animatedWebpDecoder) {
            this.decoder = animatedWebpDecoder;
        }

        @Override // com.bumptech.glide.load.ResourceDecoder
        public final boolean handles(Object data, Options options) throws IOException {
            AnimatedWebpDecoder animatedWebpDecoder = this.decoder;
            // The array pool supplies scratch buffers while the parsers read the stream header.
            if (ImageHeaderParserUtils.getType(animatedWebpDecoder.parsers, (InputStream) data, animatedWebpDecoder.arrayPool) == ImageHeaderParser.ImageType.ANIMATED_WEBP) {
                return true;
            }
            return false;
        }

        @Override // com.bumptech.glide.load.ResourceDecoder
        public final Resource decode(Object data, int width, int height, Options options) throws IOException {
            // The whole stream is first read into a ByteBuffer, and ImageDecoder gets its source
            // from that buffer.
            return this.decoder.decode(ImageDecoder.createSource(ByteBufferUtil.fromStream((InputStream) data)), width, height, options);
        }
    }

    public AnimatedWebpDecoder(List<ImageHeaderParser> list, ArrayPool arrayPool) {
        this.parsers = list;
        this.arrayPool = arrayPool;
    }

    public final Resource<Drawable> decode(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
        // The requested width, height and options go to DecodeListener, which ImageDecoder calls
        // back while it decodes.
        Drawable drawable = ImageDecoder.decodeDrawable(source, new DecodeListener(width, height, options));
        if (drawable instanceof AnimatedImageDrawable) {
            return new AnimatedDrawableResource((AnimatedImageDrawable) drawable);
        }
        // ImageDecoder can return a non-animated drawable, and that case fails here instead of
        // being wrapped as an animation.
        throw new IOException("Received unexpected drawable type for animated webp, failing: " + drawable);
    }

    /**
     * Wraps the decoded animation; get returns the same drawable instance on every call.
     */
    public static final class AnimatedDrawableResource implements Resource {
        public final AnimatedImageDrawable drawable;

        public AnimatedDrawableResource(AnimatedImageDrawable animatedImageDrawable) {
            this.drawable = animatedImageDrawable;
        }

        @Override // com.bumptech.glide.load.engine.Resource
        public final Class<Drawable> getResourceClass() {
            return Drawable.class;
        }

        @Override // com.bumptech.glide.load.engine.Resource
        public final int getByteSize() {
            // Memory estimate is bytes per ARGB_8888 pixel times the intrinsic pixel count,
            // doubled. For example, if the helper reports 4 bytes per pixel, a 100 x 50 drawable
            // gives 4 * 5000 * 2 = 40000.
            return (BitmapUtils.getBitmapByteSize(Bitmap.Config.ARGB_8888) * (this.drawable.getIntrinsicHeight() * this.drawable.getIntrinsicWidth())) * 2;
        }

        @Override // com.bumptech.glide.load.engine.Resource
        public final Object get() {
            return this.drawable;
        }

        @Override // com.bumptech.glide.load.engine.Resource
        public final void recycle() {
            // Recycling ends playback and removes animation callbacks; the drawable object itself
            // stays referenced.
            this.drawable.stop();
            this.drawable.clearAnimationCallbacks();
        }
    }
}
