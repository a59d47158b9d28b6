package camera.attachment

import androidx.appcompat.widget.x_2
import codes.CodeHashes
import files.Attachment

sealed class AttachmentResult {
    data class Success(val file: Attachment) : AttachmentResult()
    data class Error(val errorCode: Int) : AttachmentResult() {
        // The error code's text and hash come from its helper classes.
        override fun toString(): String = "Error(errorCode=" + x_2.g(errorCode) + ")"

        /**
         * Only hashCode and toString are overridden; equals is still the generated one comparing
         * errorCode.
         */
        override fun hashCode(): Int = CodeHashes.hashOf(errorCode)
    }
}
