/*
 * One document entry, and Gson writes destroy under the key _destroy.
 */
package evvelin.features.hris.data.model

import com.google.gson.annotations.SerializedName
internal data class UserDocumentsAttribute(
    val category: String,
    @SerializedName("_destroy") val destroy: Boolean,
    val fieldId: String,
    val id: String
)
