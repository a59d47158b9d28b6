/*
 * Tracks a drawable's image assets by id under a folder path that is made to end with a slash, and
 * lets bitmaps be attached to those assets. The constructor takes its context, asset map and
 * delegate from the hosting View. setBitmap then writes into that map under a lock that every
 * instance shares.
 */
package app.asset;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import image.ImageAsset;
import image.ImageDelegate;
import app.data.converter.StringRegistry;

import java.util.HashMap;
import java.util.Map;

public final class ImageAssetManager {
    public final Context context;
    public ImageDelegate delegate;
    public final Map<String, ImageAsset> imageAssets;
    public final String basePath;
    public static final Object lock = new Object();

    public ImageAssetManager(Drawable.Callback callback, String imagesFolder, ImageDelegate delegate, Map<String, ImageAsset> imageAssets) {
        // a non-empty folder always ends with a separator
        if (!TextUtils.isEmpty(imagesFolder) && imagesFolder.charAt(imagesFolder.length() - 1) != '/') {
            // Example: "images" becomes "images/", while "images/" and an empty or null folder are
            // kept as given.
            this.basePath = imagesFolder + "/";
        } else {
            this.basePath = imagesFolder;
        }
        // A non-View callback leaves context and delegate null and uses a fresh empty map instead
        // of the one passed in.
        if (!(callback instanceof View)) {
            StringRegistry.addTag("LottieDrawable must be inside of a view for images to work.");
            this.imageAssets = new HashMap<>();
            this.context = null;
            return;
        }
        this.context = ((View) callback).getContext();
        this.imageAssets = imageAssets;
        this.delegate = delegate;
    }

    /**
     * The id must already be a key in imageAssets, and the passed bitmap is returned unchanged.
     */
    public final Bitmap setBitmap(String str, Bitmap bitmap) {
        synchronized (lock) {
            this.imageAssets.get(str).bitmap = bitmap;
        }
        return bitmap;
    }
}
