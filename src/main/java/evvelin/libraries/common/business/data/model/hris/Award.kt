package evvelin.libraries.common.business.data.model.hris

import androidx.annotation.Keep
import ij.b_2

/**
 * Every parameter has a default, so a no-argument constructor exists; deleted starts false.
 */
@Keep
data class Award(

    @b_2("id")
    var id: Long? = null,

    @b_2("name")
    var name: String? = null,

    @b_2("awarded_by")
    var awardedBy: String? = null,

    @b_2("additional_details")
    var additionalDetails: Any? = null,

     @b_2("deleted")
    var deleted: Boolean? = false
)
