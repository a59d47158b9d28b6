package util.collections

/**
 * An [ImmutableList] whose modifying operations return a [MutableList].
 */
interface MutableList<E> : ImmutableList<E> {

    /**
     * Returns a [MutableListView] of this list, which can be turned back into a [MutableList] with
     * [MutableListView.toMutable].
     */
    fun asImmutable(): MutableListView<E>

    /**
     * A mutable list that can be turned back into a [MutableList].
     */
    interface MutableListView<E> : kotlin.collections.MutableList<E> {
        // Converts the view back into this package's MutableList.
        fun toMutable(): MutableList<E>
    }

    /**
     * Modifying operations return a MutableList instead of Unit or Boolean, so calls can be
     * chained.
     */
    fun removeAt(index: Int): MutableList<E>

    fun add(index: Int, element: E): MutableList<E>

    fun add(element: E): MutableList<E>

    fun addAll(elements: Collection<E>): MutableList<E>

    /**
     * This member takes precedence over the stdlib filter extension and returns MutableList, not
     * List.
     */
    fun filter(predicate: (E) -> Boolean): MutableList<E>

    fun remove(element: E): MutableList<E>

    fun removeAll(elements: Collection<E>): MutableList<E>

    /**
     * Unlike kotlin.collections.MutableList.set, this returns a list, not the previous element.
     */
    fun set(index: Int, element: E): MutableList<E>
}
