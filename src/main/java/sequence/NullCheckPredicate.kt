/*
 * Predicate that is true only when its argument is null.
 */
package sequence

internal object NullCheckPredicate : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = value == null
}
