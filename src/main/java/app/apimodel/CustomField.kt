/*
 * Holds one custom field entry read by Gson from JSON keys; keys absent from the JSON leave the
 * declared defaults of null, 0 or false.
 */
package app.apimodel

import com.google.gson.annotations.SerializedName

class CustomField {

    @SerializedName("value")
    val value: String? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("position")
    private val position = 0

    @SerializedName("deleted")
    val isDeleted: Boolean = false

    @SerializedName("id")
    val id: Long = 0

    @SerializedName("description")
    private val description: String? = null
}
