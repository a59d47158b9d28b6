package evvelin.libraries.common.business.data.model.common

import androidx.annotation.Keep
import ij.b_2

@Keep
data class L2UserInfo(
    @b_2("id")
    val id : String,
    @b_2("l2_manager_id")
    val l2ManagerId : String,
    @b_2("l2_hr_manager_id")
    val l2HrManagerId : String,
    @b_2("user_id")
    val userId : String,
    @b_2("deleted")
    val deleted: Boolean,
)
