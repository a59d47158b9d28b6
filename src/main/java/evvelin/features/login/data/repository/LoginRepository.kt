/*
 * Repository for login-related app state that passes every call straight to LoginLocalDataSource
 * and adds no logic of its own; clearStore overrides the BaseRepository hook, so a store wipe
 * reaches the local source.
 */
package evvelin.features.login.data.repository

import evvelin.features.login.data.datasource.local.LoginLocalDataSource
import evvelin.libraries.common.business.data.core.BaseRepository

class LoginRepository(
    private val loginLocalDataSource: LoginLocalDataSource
) : BaseRepository() {

    override suspend fun clearStore() {
        loginLocalDataSource.clearStore()
    }

    suspend fun setAppVersionCode(versionCode: Int) = loginLocalDataSource.storeAppVersionCode(
        versionCode
    )

    suspend fun getAppVersionCode() = loginLocalDataSource.getAppVersionCode()

    suspend fun getIsNewlyAddedAnalyticsUserPropertiesInV69Migrated() =
            loginLocalDataSource.getIsNewlyAddedAnalyticsUserPropertiesInV69Migrated()

    /**
     * Takes no argument, so callers can only set this flag to true.
     */
    suspend fun setIsNewlyAddedAnalyticsUserPropertiesInV69Migrated() =
            loginLocalDataSource.storeIsNewlyAddedAnalyticsUserPropertiesInV69Migrated(true)
}
