/*
 * Runs checks and migrations across an ordered list of FTAppMigration steps.
 */
package evvelin.libraries.common.business.domain.interactor.migration

/**
 * Delegate class to handle all migrations work.
 */

class FTAppMigrationInteractor constructor(
    private val migrations: List<FTAppMigration>
) {

    suspend fun isMigrationPending(): Boolean {
        // Stops at the first pending step, so later checks are skipped; an empty list gives false.
        migrations.forEach { if (it.isMigrationPending()) return true }
        return false
    }

    /**
     * Checks each step again, then runs every pending one in list order. Map finishes all runs
     * before any() looks at results, so a false never halts later runs. True if at least one
     * returned true.
     */
    suspend fun migrate() = migrations.filter { it.isMigrationPending() }.map { it.migrate() }.any { it }
}
