/*
 * Gives JsonUtils the User type to parse the "user" key into.
 */
package app.notification

import com.google.gson.reflect.TypeToken
import evvelin.libraries.common.business.data.model.common.User

class UserType : TypeToken<User>()
