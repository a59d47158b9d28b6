/*
 * Contract for one app migration step: a pending check plus a run that reports a Boolean.
 */
package evvelin.libraries.common.business.domain.interactor.migration

interface FTAppMigration {
    suspend fun isMigrationPending(): Boolean

    suspend  fun migrate(): Boolean
}
