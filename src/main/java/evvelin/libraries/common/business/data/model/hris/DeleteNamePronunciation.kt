/*
 * Wraps a NamePronunciation under a user object, and the outer and inner classes mirror that
 * nesting. Both hand-written equals and hashCode delegate to their single field, so two instances
 * match exactly when the held NamePronunciation values are equal by that type's own equals.
 */
package evvelin.libraries.common.business.data.model.hris

import androidx.annotation.Keep

@Keep
data class DeleteNamePronunciation(
    val user: UserAudioInfo
) {
    @Keep
    data class UserAudioInfo(
        val namePronunciationAttributes: NamePronunciation
    ) {
        override fun toString(): String = buildString {
            append("UserAudioInfo(")
            append("namePronunciationAttributes=$namePronunciationAttributes")
            append(')')
        }
        override fun equals(other: Any?): Boolean {
            if(this === other) return true
            if(other !is UserAudioInfo) return false
            if(namePronunciationAttributes != other.namePronunciationAttributes) return false
            return true
        }
        
        /**
         * Hashing only the one field keeps hashCode consistent with equals, which also compares
         * only that field.
         */
        override fun hashCode(): Int = namePronunciationAttributes.hashCode()
    }
    override fun toString(): String = buildString {
        append("DeleteNamePronunciation(")
        append("user=$user")
        append(')')
    }

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is DeleteNamePronunciation) return false
        if(user != other.user) return false
        return true
    }

    override fun hashCode(): Int = user.hashCode()
}
