/*
 * Input options for attaching files; multiple selection is off by default.
 */
package app.attachments2

data class AttachFilesInput(
    val allowMultipleSelection: Boolean = false,
)
