package repositories

import evvelin.libraries.common.business.data.core.Repository

/**
 * Every repository that holds signed-in data; at logout each clears its store.
 */
class AppRepositories(private val repositories: Set<Repository>) {

    suspend fun clearSession() {
        repositories.forEach { it.clearStore() }
    }
}
