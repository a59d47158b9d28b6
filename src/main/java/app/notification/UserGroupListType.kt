/*
 * Keeps the generic List<UserGroup> type, which erasure would otherwise lose.
 */
package app.notification

import com.ralrolor.evvelin.timeoff.model.UserGroup
import com.google.gson.reflect.TypeToken

class UserGroupListType : TypeToken<List<UserGroup>>()
