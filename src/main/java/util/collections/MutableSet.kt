/*
 * Set whose add and remove return a MutableSet instead of a Boolean.
 */
package util.collections

interface MutableSet<E> : ImmutableSet<E> {

    fun add(element: E): MutableSet<E>

    fun remove(element: E): MutableSet<E>
}
