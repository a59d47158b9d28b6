/*
 * Has the same single groups field as UserGroups, and is also kept from shrinking by @Keep.
 */
package evvelin.libraries.common.business.data.model.common

import androidx.annotation.Keep

@Keep
class UserGroupsResponse(val groups: List<UserGroup>)
