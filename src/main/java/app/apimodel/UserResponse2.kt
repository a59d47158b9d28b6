/*
 * Wraps the single user object Gson reads from the JSON key user.
 */
package app.apimodel

import com.google.gson.annotations.SerializedName
import evvelin.libraries.common.business.data.model.common.User

class UserResponse2 {
    @SerializedName("user")
    var user: User? = null
}
