package evvelin.libraries.common.business.data.core

/**
 * The base for all the repositories that should be present in every module in the app
 * Shouldn't be extended from directly
 * Every repository should extend BaseRepository which inherits from Repository
 */
interface Repository {
    /**
     * Suspends, so implementations can clear storage from a coroutine.
     */
    suspend fun clearStore()
}
