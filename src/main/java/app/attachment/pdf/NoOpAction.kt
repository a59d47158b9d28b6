/*
 * Zero-argument function that does nothing when invoked.
 */
package app.attachment.pdf

data object NoOpAction : () -> Unit {
	override fun invoke() {}
}
