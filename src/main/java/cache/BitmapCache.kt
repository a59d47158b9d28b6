package cache

import android.content.ComponentCallbacks2
import android.graphics.Bitmap
import java.lang.ref.WeakReference

/**
 * An [ImageCache] that holds bitmaps through [WeakReference]s and can record several bitmaps
 * against the same key, kept in descending order of generation.
 *
 * Entries whose bitmaps have been collected are pruned after every tenth get or put, and when
 * memory is trimmed.
 */
class BitmapCache : ImageCache {

    /**
     * Each list is kept in descending generation order, so the first live entry found is the
     * newest.
     */
    val entries = LinkedHashMap<CacheKey, ArrayList<Entry>>()
    var writeCount = 0

    @Synchronized
    override fun get(key: CacheKey): CacheResult? {
        val list = entries[key] ?: return null
        val result = list.firstNotNullOfOrNull { entry ->
            entry.bitmapRef.get()?.let { CacheResult(it, entry.extras) }
        }
        // Gets and puts share one counter. A trim runs once it has reached 10, and the trim resets
        // it.
        if (writeCount++ >= 10) {
            trimToSize()
        }
        return result
    }

    @Synchronized
    override fun put2(key: CacheKey, bitmap: Bitmap, extras: Map<String, Any?>, generation: Int) {
        val list = entries.getOrPut(key) { ArrayList() }
        val hash = System.identityHashCode(bitmap)
        val entry = Entry(hash, WeakReference(bitmap), extras, generation)
        var inserted = false
        for (i in list.indices) {
            val e = list[i]
            // Stops at the first entry that is not newer, so equal generations put the latest put
            // first.
            if (generation >= e.generation) {
                // The identity hash is a quick check. The same bitmap already in this slot is
                // replaced, not duplicated.
                if (e.hash == hash && e.bitmapRef.get() === bitmap)
                    list[i] = entry
                else
                    list.add(i, entry)
                inserted = true
                break
            }
        }
        // Lowest generation so far goes to the end
        if (!inserted) {
            list.add(entry)
        }
        if (writeCount++ >= 10) {
            trimToSize()
        }
    }

    /** Removes entries whose bitmaps have been collected and resets the access counter. */
    fun trimToSize() {
        writeCount = 0
        val iterator = entries.values.iterator()
        for (list in iterator) {
            if (list.size > 1) {
                var removed = 0
                // Each removal shifts later indices down. Subtracting the removed count keeps
                // reads aligned: after dropping index 0, old index 1 is read at 0.
                list.indices.forEach {
                    if (list[it - removed].bitmapRef.get() == null) {
                        list.removeAt(it - removed)
                        removed++
                    }
                }
                if (list.isEmpty()) {
                    iterator.remove()
                }
            } else {
                // An empty list also yields null here and is dropped.
                val entry = list.getOrNull(0)
                val bitmap = entry?.bitmapRef?.get()
                if (bitmap == null) {
                    iterator.remove()
                }
            }
        }
    }

    @Synchronized
    override fun onTrimMemory(level: Int) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW && level != ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            trimToSize()
        }
    }

    class Entry(val hash: Int, val bitmapRef: WeakReference<Bitmap>, val extras: Map<String, Any?>, val generation: Int)
}
