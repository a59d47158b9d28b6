/*
 * Extension operations on Sequence: map and mapNotNull lazily build wrapper sequences, while
 * toList and firstOrNull consume the iterator eagerly.
 */
package sequence

/**
 * Filtering with sendWhen false drops the null results, so the cast to a non-null R holds.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any, R : Any> Sequence<T>.mapNotNull(transform: (T) -> R?): Sequence<R> =
    FilteringSequence(TransformingSequence(this, transform), false, NullCheckPredicate) as Sequence<R>

fun <T> Sequence<T>.toList(): List<T> {
    val list = ArrayList<T>()
    val iterator = this.iterator()
    while (iterator.hasNext()) {
        list.add(iterator.next())
    }
    return list
}

fun <T> Sequence<T>.firstOrNull(): T? {
    val iterator = this.iterator()
    if (!iterator.hasNext())
        return null
    return iterator.next()
}

fun <T, R> Sequence<T>.map(transform: (T) -> R): Sequence<R> =
    TransformingSequence(this, transform)
