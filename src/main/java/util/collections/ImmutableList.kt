/*
 * Read-only list whose private sub-list type is a view onto a backing list, holding a reference
 * rather than a copy. Reads shift indices by a stored offset.
 */
package util.collections

interface ImmutableList<E> : List<E> {

    private class ImmutableSubList<E>(
        private val backingList: ImmutableList<E>,
        private val offset: Int,
        toIndex: Int
    ) : AbstractList<E>(), ImmutableList<E> {
        override val size: Int

        init {
            // Range check of offset..toIndex against the backing list's size.
            if (offset < 0 || toIndex > backingList.size || offset > toIndex) throw IndexOutOfBoundsException("fromIndex: $offset, toIndex: $toIndex, size: ${backingList.size}")
            size = toIndex - offset
        }

        override fun get(index: Int): E {
            if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
            // A view at offset 2 maps its index 0 to backing index 2.
            return backingList[offset + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): List<E> {
            if (fromIndex < 0 || toIndex > size || fromIndex > toIndex) throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: ${size}")
            val offset = offset
            // Nested views point at the original backing list, so offsets add up. With offset 2,
            // subList(1, 3) covers backing indices 3 up to, but not including, 5.
            return ImmutableSubList(backingList, fromIndex + offset, offset + toIndex)
        }
    }
}
