/*
 * Collects font-loading state for a drawable: the hosting View's AssetManager, empty font and
 * typeface maps, a Cache built with 8, and a default ".ttf" extension.
 */
package app.asset;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.data.converter.StringRegistry;

import java.util.HashMap;

import no.Cache;

public final class FontAssets {
    public final AssetManager assets;
    public final Cache cache = new Cache(8);
    public final HashMap fontCache = new HashMap();
    public final HashMap typefaceCache = new HashMap();
    public String fontExtension = ".ttf";

    public FontAssets(Drawable.Callback callback) {
        // When the callback isn't a View, the warning text goes to StringRegistry.addTag and
        // assets stays null.
        if (!(callback instanceof View)) {
            StringRegistry.addTag("LottieDrawable must be inside of a view for images to work.");
            assets = null;
        } else {
            assets = ((View) callback).getContext().getAssets();
        }
    }
}
