/*
 * Function that always throws IndexOutOfBoundsException for the stored index, ignoring its
 * argument.
 */
package sequence

internal class ElementAtIndexThrower(private val index: Int): (Int) -> Nothing {
    override fun invoke(value: Int): Nothing {
        throw IndexOutOfBoundsException("Sequence doesn't contain element at index $index.")
    }
}
