package ui.target

import android.graphics.drawable.Drawable

/**
 * Lifecycle states for loading an image.
 */
interface DrawableTarget {
    /**
     * One callback per load stage, each supplying the drawable to show.
     */
    fun onPlaceholderShown(drawable: Drawable)
    fun onErrorShown(drawable: Drawable)
    fun onImageLoaded(drawable: Drawable)
}
