/*
 * Marker set type that adds no members to Set.
 */
package util.collections

interface ImmutableSet<E> : Set<E>
