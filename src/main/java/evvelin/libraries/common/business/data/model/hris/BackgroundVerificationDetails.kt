package evvelin.libraries.common.business.data.model.hris

import androidx.annotation.Keep
import ij.b_2

/**
 * id, userId and status default to 0 rather than null, so an unset value reads as zero.
 */
@Keep
data class BackgroundVerificationDetails(
    @b_2("id")
    var id: Long = 0,

    @b_2("user_id")
    var userId: Long = 0,

    @b_2("status")
    var status: Int = 0,

    @b_2("vendor")
    var vendor: String? = null,

    @b_2("initiation_date")
    var initiationDate: String? = null,

    @b_2("completion_date")
    var completionDate: String? = null,

    @b_2("notes")
    var notes: String? = null,

    @b_2("deleted")
    var deleted: Boolean? = false
)
