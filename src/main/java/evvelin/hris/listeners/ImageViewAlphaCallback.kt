/*
 * Restores full opacity on the image view when an image load succeeds; errors and a null view
 * change nothing.
 */
package evvelin.hris.listeners

import android.widget.ImageView
import com.ralrolor.androidbaselibrary.httpclient.ImageLoader.Callback as ImageLoadCallback

class ImageViewAlphaCallback(private val imageView: ImageView?) : ImageLoadCallback {
    override fun onSuccess() {
        imageView?.alpha = 1f
    }

    override fun onError() {
    }
}
