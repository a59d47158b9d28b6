package evvelin.libraries.common.business.data.model.hris

import ij.b_2

/**
 * id and position are nullable Doubles here, while Reason uses Long and Int.
 */
class Shift {
    @JvmField
    @b_2("deleted")
    var deleted: Boolean? = null
    @JvmField
    @b_2("id")
    var id: Double? = null
    @JvmField
    @b_2("position")
    var position: Double? = null
    @JvmField
    @b_2("value")
    var value: String? = null
}
