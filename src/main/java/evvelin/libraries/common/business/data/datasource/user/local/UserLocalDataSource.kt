/*
 * Keeps the user, their groups and integrated applications in memory. Each reads null until its
 * save runs, and clearStore resets all three.
 */
package evvelin.libraries.common.business.data.datasource.user.local

import evvelin.libraries.common.business.data.model.common.IntegratedApplication
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.data.model.common.UserGroup

class UserLocalDataSource {
    var user: User? = null
        private set

    var userGroups: List<UserGroup>? = null
        private set

    var integratedApplications: List<IntegratedApplication>? = null
        private set

    fun saveUser(user: User) {
        this.user = user
    }

    fun saveUserGroups(userGroups: List<UserGroup>) {
        this.userGroups = userGroups
    }

    /**
     * Unlike the other setters this one accepts null, so storing an absent list reads the same as
     * never having saved one.
     */
    fun saveIntegratedApplications(integratedApplications: List<IntegratedApplication>?) {
        this.integratedApplications = integratedApplications
    }

    fun clearStore() {
        user = null
        integratedApplications = null
        userGroups = null
    }
}
