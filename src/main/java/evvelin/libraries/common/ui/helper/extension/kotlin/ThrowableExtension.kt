package evvelin.libraries.common.ui.helper.extension.kotlin

@Suppress("UNCHECKED_CAST")
/**
 * Fetch cause/exception of given type `E` from this exception and all its nested/inherited causes
 * @param isOfOrCausedBy type to be retrieved
 */
fun <E : Throwable> Throwable?.getCausedByOfType(isOfOrCausedBy: Class<E>): E? {
    // Walks the cause chain recursively; the match nearest the top wins, and a null cause ends the
    // search.
    return this?.let {
        (if (isOfOrCausedBy.isAssignableFrom(this.javaClass)) this else this.cause.getCausedByOfType(
            isOfOrCausedBy
        )) as E?
    }
}

/**
 * Checks if the exception or any of its cause/inherited cause matches the same base class as the class given as `isOfOrCausedBy`
 * @param isOfOrCausedBy base class type to check
 */
fun Throwable?.isCausedBy(isOfOrCausedBy: Class<out Throwable>): Boolean =
    this?.let {
        return when {
            // Subclasses match too, since isAssignableFrom accepts any subtype.
            isOfOrCausedBy.isAssignableFrom(this.javaClass) -> true
            else -> cause.isCausedBy(isOfOrCausedBy)
        }
    } ?: false
