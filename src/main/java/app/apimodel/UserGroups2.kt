/*
 * Holds one optional user plus two mutable user lists, all exposed as public Java fields.
 */
package app.apimodel

import evvelin.libraries.common.business.data.model.common.User

class UserGroups2 {
    @JvmField
    var user: User? = null

    @JvmField
    val users: ArrayList<User> = ArrayList()

    @JvmField
    val selectedUsers: ArrayList<User> = ArrayList()
}
