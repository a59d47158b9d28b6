/*
 * Wraps the shifts array of a JSON response, starting as an empty list.
 */
package app.apimodel

import com.google.gson.annotations.SerializedName
import evvelin.libraries.common.business.data.model.hris.Shift

class ShiftsResponse {
    @SerializedName("shifts")
    val shifts: List<Shift> = ArrayList()
}
