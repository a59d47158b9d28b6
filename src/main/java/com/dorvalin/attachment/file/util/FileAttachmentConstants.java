package com.dorvalin.attachment.file.util;

/**
 * The attachment screens' error codes, sent back by name; code n is values()[n - 1].
 */
public final class FileAttachmentConstants {

    public enum ErrorCode {
        USER_DENIED_STORAGE_PERMISSION, NO_ATTACHMENT_APPLICATION, UNKNOWN_ERROR
    }
}
