/*
 * Callback that reports a chosen user id together with a summary type.
 */
package app.attachment.pdf

interface OnSelectionListener {
    fun onSelected(userId: String, summaryType: String)
}
