/*
 * Holds one dependent record whose snake_case JSON keys map to fields through Gson's
 * SerializedName, while Keep protects the class from removal or renaming by the shrinker. Every
 * field is mutable and has a default, so an instance can be built empty and filled in later.
 * toString, equals and hashCode all cover the same eight fields in the same order.
 */
package evvelin.libraries.common.business.data.model.hris

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Dependents(
    @SerializedName("id")
    var id: Long = 0L,

    @SerializedName("account_id")
    var accountId: Long = 0,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("age")
    var age: Int = 0,

    @SerializedName("date_of_birth")
    var dateOfBirth: String? = null,

    @SerializedName("gender")
    var gender: Int = 0,

    @SerializedName("deleted")
    var deleted: Boolean? = false,

    @SerializedName("relationship")
    var relationship: Int = 0
) {
    override fun toString(): String = buildString {
        append("Dependents(")
        append("id=$id, ")
        append("accountId=$accountId, ")
        append("name=$name, ")
        append("age=$age, ")
        append("dateOfBirth=$dateOfBirth, ")
        append("gender=$gender, ")
        append("deleted=$deleted, ")
        append("relationship=$relationship")
        append(')')
    }

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is Dependents) return false
        if(id != other.id) return false
        if(accountId != other.accountId) return false
        if(name != other.name) return false
        if(age != other.age) return false
        if(dateOfBirth != other.dateOfBirth) return false
        if(gender != other.gender) return false
        // A null deleted and a false one are not equal here, and in hashCode null adds 0 while
        // false adds Boolean's 1237.
        if(deleted != other.deleted) return false
        if(relationship != other.relationship) return false
        return true
    }

    override fun hashCode(): Int {
        // This is the usual multiply-by-31 fold. For id 1, accountId 2 and name null, the running
        // value goes 1, 33, 1023, and Int overflow simply wraps.
        var result = id.hashCode()
        result = 31 * result + accountId.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + age.hashCode()
        result = 31 * result + (dateOfBirth?.hashCode() ?: 0)
        result = 31 * result + gender.hashCode()
        result = 31 * result + (deleted?.hashCode() ?: 0)
        result = 31 * result + relationship.hashCode()
        return result
    }
}
