/*
 * Runs the block only when the receiver Boolean is true.
 */
package evvelin.libraries.common.ui.helper.extension.kotlin

inline infix fun Boolean.then(block: () -> Unit) {
    if (this) block()
}
