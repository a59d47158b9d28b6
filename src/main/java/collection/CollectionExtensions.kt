package collection

/** Removes [item] when the list holds it, adds it otherwise; returns the resulting items as a set. */
fun <T> MutableList<T>.toggle(item: T): Set<T> {
    if (!remove(item)) add(item)
    return toSet()
}
