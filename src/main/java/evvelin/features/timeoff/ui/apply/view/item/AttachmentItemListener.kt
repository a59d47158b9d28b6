/*
 * Callbacks for the taps on an attachment row: attach, open and delete.
 */
package evvelin.features.timeoff.ui.apply.view.item

interface AttachmentItemListener {
    fun onAttachFileClicked()
    fun onAttachmentItemClicked()
    fun onDeleteAttachmentClicked()
}
