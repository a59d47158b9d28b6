package sequence

/**
 * The internal constructor restricts subclasses to this module.
 */
abstract class SequenceScope<in T> internal constructor() {
    /**
     * Yields a value to the sequence being built.
     */
    abstract suspend fun yield(value: T)
}
