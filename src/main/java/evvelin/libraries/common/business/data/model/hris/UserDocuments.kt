/*
 * Holds one document record for an account, pairing a field and category with its attachment,
 * shared attachment and agreed flag.
 */
package evvelin.libraries.common.business.data.model.hris

import androidx.annotation.Keep

import evvelin.libraries.common.business.data.model.common.Attachment
import evvelin.libraries.common.business.data.model.common.SharedAttachment

import com.google.gson.annotations.SerializedName
@Keep
data class UserDocuments(
    @SerializedName("id")
    val id: Long,
    @SerializedName("account_id")
    val accountId: Long,
    @SerializedName("agreed")
    val agreed: Boolean,
    @SerializedName("field_id")
    val fieldId: Long,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("category")
    val category: Long,
    @SerializedName("attachment_id")
    val attachmentId: Long,
    @SerializedName("attachment")
    val attachment: Attachment,
    @SerializedName("shared_attachment")
    val sharedAttachment: SharedAttachment
)
