/*
 * Bundles what image decoding needs to read a source: header parsers, an array pool, a content
 * resolver, a creator callback and a byte pool. The byte pool is not a constructor argument; every
 * context is given the same static instance.
 */
package image.decode;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import app.shape.corner.e_2;

public final class ImageSourceContext {
    public static final e_2 sharedInstance = new e_2();
    public final ApplicantCallback pool;
    public final ArrayPool bitmapPool;
    public final e_2 bytePool;
    public final List<ImageHeaderParser> headerParsers;
    public final ContentResolver resolver;

    public ImageSourceContext(List<ImageHeaderParser> parsers, ApplicantCallback creator, ArrayPool bitmapPool,
                              ContentResolver resolver) {
        this.bytePool = sharedInstance;
        this.pool = creator;
        this.bitmapPool = bitmapPool;
        this.resolver = resolver;
        this.headerParsers = parsers;
    }
}
