/*
 * Links a territory record to a branch; Gson maps the JSON key branch_id to branchId.
 */
package evvelin.libraries.common.business.data.model.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserTerritory(
    @SerializedName("branch_id")
    val branchId: String,
    val deleted: Boolean,
    val id: String
)
