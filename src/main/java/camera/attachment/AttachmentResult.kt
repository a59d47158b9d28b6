/*
 * Outcome of producing an attachment: the file on success, else an integer error code.
 */
package camera.attachment

import attachment.Attachment

sealed class AttachmentResult {
    data class Success(val file: Attachment) : AttachmentResult()
    data class Error(val errorCode: Int) : AttachmentResult()
}
