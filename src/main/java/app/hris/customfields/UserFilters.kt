/*
 * Helpers for user lists: one keeps users who are named as an L2 manager in active L2 records, and
 * one joins user names into one line per user.
 */
package app.hris.customfields

import evvelin.libraries.common.business.data.model.common.L2UserInfo
import evvelin.libraries.common.business.data.model.common.User

class UserFilters {
    companion object {
        fun filterByL2Manager(
            userList: List<User>?,
            l2UserInfoList: List<L2UserInfo>?
        ): List<User>? {
            // A null user list gives null. A null L2 list matches no one and gives an empty list.
            // A user is kept when any record that is not deleted names them as L2 manager or L2 HR
            // manager.
            return userList?.let { users ->
                users.filter { user ->
                    l2UserInfoList?.any { l2Info ->
                        (l2Info.l2HrManagerId == user.id ||
                            l2Info.l2ManagerId == user.id) &&
                            !l2Info.deleted
                    } == true
                }
            }
        }

        /**
         * Names are separated by newlines, and a null user or a null name appends the text "null".
         */
        fun joinUserNames(list: List<User?>?): StringBuilder {
            val sb = StringBuilder()
            if (list != null) {
                for (user in list) {
                    if (sb.isNotEmpty()) {
                        sb.append("\n")
                    }
                    sb.append(user?.name)
                }
            }
            // Only a null or empty list ends up as a single dash.
            if (sb.isEmpty()) {
                sb.append("-")
            }
            return sb
        }
    }
}
