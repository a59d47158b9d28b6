/*
 * Carries one emergency contact's details, all optional. Only contact_number is renamed through
 * SerializedName, so under default Gson naming the other fields use their Kotlin names as keys.
 * equals checks all seven fields and hashCode folds the same seven with multiplier 31, which keeps
 * the two consistent.
 */
package evvelin.libraries.common.business.data.model.hris

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class EmergencyContact (
    val id: String? = null,
    val address: String? = null,
    @SerializedName("contact_number")
    val contactNumber: String? = null,
    val email: String? = null,
    val name: String? = null,
    val relationship : String? = null,
    val deleted : Boolean? = null
){
    override fun toString(): String = buildString {
        append("EmergencyContact(")
        append("id=$id, ")
        append("address=$address, ")
        append("contactNumber=$contactNumber, ")
        append("email=$email, ")
        append("name=$name, ")
        append("relationship=$relationship, ")
        append("deleted=$deleted")
        append(')')
    }

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is EmergencyContact) return false
        if(id != other.id) return false
        if(address != other.address) return false
        if(contactNumber != other.contactNumber) return false
        if(email != other.email) return false
        if(name != other.name) return false
        if(relationship != other.relationship) return false
        // Because deleted is a nullable Boolean, null, false and true are three distinct states
        // for equality.
        if(deleted != other.deleted) return false
        return true
    }

    override fun hashCode(): Int {
        // id, contactNumber, email, name and relationship call hashCode on nullable Strings
        // directly. Kotlin's nullable-receiver hashCode returns 0 for null, which matches the
        // explicit elvis fallbacks used for address and deleted.
        var result = id.hashCode()
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + contactNumber.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + relationship.hashCode()
        result = 31 * result + (deleted?.hashCode() ?: 0)
        return result
    }
}
