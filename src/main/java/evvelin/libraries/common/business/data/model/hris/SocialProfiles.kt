/*
 * Mutable Gson model pairing a profile name with its url; both are nullable.
 */
package evvelin.libraries.common.business.data.model.hris

import com.google.gson.annotations.SerializedName

class SocialProfiles {
    @JvmField
    @SerializedName("name")
    var name: String? = null
    @JvmField
    @SerializedName("url")
    var url: String? = null
}
