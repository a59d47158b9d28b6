/*
 * Nests avatar attributes under user, with _destroy defaulting to true; @Keep on each class keeps
 * it and its snake_case properties from being stripped or renamed by code shrinking.
 */
package com.ralrolor.evvelin.hris.helper

import androidx.annotation.Keep

@Keep
data class RemoveAvatar(
    val user: UserAvatarInfo
) {
    @Keep
    data class UserAvatarInfo(
        val avatar_attributes: AvatarAttributes
    ) {
        /**
         * Callers must give id, file name and update time; the other fields use the defaults
         * shown.
         */
        @Keep
        data class AvatarAttributes(
            val id: Long?,
            val content_file_name: String,
            val content_updated_at: String,
            val content_content_type: String = "image/jpeg",
            val content_file_size: Long = 38026,
            val description: String = "null",
            val skip_parsing: Boolean = false,
            val _destroy: Boolean = true
        )
    }
}
