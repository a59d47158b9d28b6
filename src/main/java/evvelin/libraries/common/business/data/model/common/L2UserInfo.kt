/*
 * A Gson-mapped record with an id, two manager ids, a user id and a deleted flag. @SerializedName
 * fixes the JSON keys, and @Keep stops shrinking from removing or renaming the class.
 */
package evvelin.libraries.common.business.data.model.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class L2UserInfo(
    @SerializedName("id")
    val id : String,
    @SerializedName("l2_manager_id")
    val l2ManagerId : String,
    @SerializedName("l2_hr_manager_id")
    val l2HrManagerId : String,
    @SerializedName("user_id")
    val userId : String,
    @SerializedName("deleted")
    val deleted: Boolean,
)
