/*
 * Minimal lazy sequence contract: anything that can produce an iterator.
 */
package sequence

interface Sequence<out T> {
    fun iterator(): Iterator<T>
}
