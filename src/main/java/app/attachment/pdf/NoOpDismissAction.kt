/*
 * Zero-argument function that does nothing when invoked.
 */
package app.attachment.pdf

data object NoOpDismissAction : () -> Unit {
	override fun invoke() {}
}
