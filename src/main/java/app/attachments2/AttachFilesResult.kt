/*
 * Result of attaching files: either the attached files or an integer error code.
 */
package app.attachments2

import attachment.Attachment as Attachment2

sealed class AttachFilesResult {
    data class Success(val files: List<Attachment2>) : AttachFilesResult()
    data class Error(val errorCode: Int) : AttachFilesResult()
}
