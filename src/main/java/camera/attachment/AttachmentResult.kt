package camera.attachment

import app.apimodel.EnumNameMapper
import codes.CodeHashes
import attachment.Attachment

sealed class AttachmentResult {
    data class Success(val file: Attachment) : AttachmentResult()
    data class Error(val errorCode: Int) : AttachmentResult() {
        // The error code's text and hash come from its helper classes.
        override fun toString(): String = "Error(errorCode=" + EnumNameMapper.errorCodeToString(errorCode) + ")"

        /**
         * Only hashCode and toString are overridden; equals is still the generated one comparing
         * errorCode.
         */
        override fun hashCode(): Int = CodeHashes.hashOf(errorCode)
    }
}
