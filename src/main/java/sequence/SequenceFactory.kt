package sequence

/**
 * Creates a sequence that returns the given iterator.
 */
fun <T> Iterator<T>.asSequence(): Sequence<T> {
    // Every iterator() call returns the same receiver, so this sequence can be walked only once.
    val sequence = object : Sequence<T> {
        override fun iterator(): Iterator<T> = this@asSequence
    }
    // avoid wrapping a sequence that is already wrapped
    return if (sequence !is ConstrainedOnceSequence) ConstrainedOnceSequence(sequence) else sequence
}

fun <T : Any> generateSequence(seed: T?, nextFunction: (T) -> T?): Sequence<T> =
    if (seed == null) EmptySequence else GeneratorSequence({ seed }, nextFunction)
