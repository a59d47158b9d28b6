/*
 * Gson model of an emergency contact; only contact_number is renamed. @Keep keeps the fields for
 * reflection, and deleted may still be null.
 */
package evvelin.libraries.common.business.data.model.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EmergencyContact(

    val id: String,

    val address: String,

    @SerializedName("contact_number")
    val contactNumber: String,

    val email: String,

    val name: String,

    val relationship: String,

    val deleted: Boolean? = false

)
