/*
 * Zero-argument function that does nothing when invoked.
 */
package app.attachment.pdf

data object NoOpCallback : () -> Unit {
	override fun invoke() {}
}
