package util.collections

/**
 * A map that can be turned into a [MutableMapView].
 */
interface MutableMap<K,V> : Map<K,V> {

    /**
     * Returns a [MutableMapView] of this map, which can be turned back into a [MutableMap] with
     * [MutableMapView.toMutable].
     */
    fun asImmutable(): MutableMapView<K,V>

    /**
     * A mutable map that can be turned back into a [MutableMap].
     */
    interface MutableMapView<K,V> : kotlin.collections.MutableMap<K,V> {
        // Converts a view from asImmutable back into a MutableMap, as MutableListView does for
        // lists.
        fun toMutable(): MutableMap<K,V>
    }
}
