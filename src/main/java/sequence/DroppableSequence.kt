/*
 * Sequence that can also return a view skipping its first n elements.
 */
package sequence

interface DroppableSequence<out T> : Sequence<T> {
    fun drop(n: Int): Sequence<T>
}
