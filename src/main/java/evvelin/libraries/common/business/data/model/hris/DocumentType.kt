/*
 * Pairs a nullable id with a nullable value, and both equality and hashing use exactly those two
 * fields.
 */
package evvelin.libraries.common.business.data.model.hris

import androidx.annotation.Keep

@Keep
data class DocumentType(
    val id: String? = "",
    val value: String? = ""
) {
    override fun toString(): String = buildString {
        append("DocumentType(")
        append("id=$id, ")
        append("value=$value")
        append(')')
    }

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is DocumentType) return false
        if(id != other.id) return false
        if(value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable receiver yields 0 for null, so a null id hashes the same
        // way as the explicit null fallback used for value.
        var result = id.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }
}
