/*
 * Wraps a list of user groups; @Keep stops shrinking from removing or renaming it.
 */
package evvelin.libraries.common.business.data.model.common

import androidx.annotation.Keep

@Keep
class UserGroups(val groups: List<UserGroup>)
