package vectorcache

import android.content.res.Resources
import androidx.compose.ui.graphics.vector.ImageVector
import java.lang.ref.WeakReference

/**
 * Entries are held through weak references, so a cached ImageVectorEntry can be collected while
 * its key is still in the map.
 */
class VectorCache {

    /**
     * The cache is keyed off of both the Theme, and the resource id.
     */
    val cache = HashMap<Key, WeakReference<ImageVectorEntry>>()

    /**
     * Represents a single cached ImageVector and its configuration flags.
     */
    data class ImageVectorEntry(
        val imageVector: ImageVector,
        val configFlags: Int
    )

    /**
     * Represents a key in the ImageVector cache which is based off of the theme and resource id.
     */
    data class Key(val theme: Resources.Theme, val id: Int)
}
