package sequence

import mm.q_2

object EmptySequence : Sequence<Nothing>, DroppableSequence<Nothing> {
    override fun iterator(): Iterator<Nothing> = q_2.g
    /**
     * Stays empty for any n, including zero or negative values.
     */
    override fun drop(n: Int) = EmptySequence
}
