package evvelin.features.login.domain.interactor

import evvelin.features.login.data.repository.LoginRepository
import evvelin.features.login.ui.common.analytics.LoginAnalyticsUtil
import evvelin.libraries.analytics.core.Analytics
import evvelin.libraries.common.business.data.repository.user.SessionRepository
import evvelin.libraries.common.business.domain.interactor.migration.FTAppMigration

/**
 * Identifies user in present app session if a new analytics user propery is introduced in the
 * latest app version & the migration was never identified earlier
 * In this case user property will be identified again in latest app version session
 */
class TrackNewAnalyticsUserPropertiesV69Migration(
    private val sessionRepository: SessionRepository,
    private val loginRepository: LoginRepository,
    private val analytics: Analytics
) : FTAppMigration {

    override suspend fun isMigrationPending(): Boolean {
        // A stored code below 69, such as 68, counts as an upgrade; a code of 69 or higher does
        // not.
        val isUpgrade = loginRepository.getAppVersionCode() < NEW_PROPERTY_INTRODUCED_VERSION
        val isLoggedIn = sessionRepository.isUserLoggedIn()
        val isAnalyticsUserPropertyIdentified =
                loginRepository.getIsNewlyAddedAnalyticsUserPropertiesInV69Migrated()

        // All three must hold, so once the flag is stored, later launches skip this migration.
        return isUpgrade && isLoggedIn && !isAnalyticsUserPropertyIdentified
    }

    override suspend fun migrate(): Boolean {
        val appSession = sessionRepository.getSession()
        analytics.identify(LoginAnalyticsUtil.getFTAnalyticsIdentity(appSession))
        // The flag is stored only after identify returns, so if identify throws, the migration
        // stays pending.
        loginRepository.setIsNewlyAddedAnalyticsUserPropertiesInV69Migrated()
        // This method always reports success.
        return true
    }

    companion object {
        const val NEW_PROPERTY_INTRODUCED_VERSION = 69
    }

}
