/*
 * Sequence with no elements; dropping any number returns this same object.
 */
package sequence


object EmptySequence : Sequence<Nothing>, DroppableSequence<Nothing> {
    override fun iterator(): Iterator<Nothing> = emptyList<Nothing>().iterator()
    override fun drop(n: Int) = EmptySequence
}
