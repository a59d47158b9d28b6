package evvelin.libraries.common.business.data.core

/**
 * The base for all the repository implementation that should be followed across the application
 */
abstract class BaseRepository : Repository {

    private suspend fun <T> fetchDataFromLocalIfNotAvailableThenFetchFromRemote(
        local: suspend () -> T?,
        save: suspend (T) -> Unit,
        remote: suspend () -> T
    ): T {
        // A null from local counts as a miss, so null values are never served from local and
        // remote runs instead.
        return local() ?: fetchDateFromRemoteAndSaveItToLocal(save, remote)
    }

    private suspend fun <T> fetchDateFromRemoteAndSaveItToLocal(
        save: suspend (T) -> Unit,
        remote: suspend () -> T
    ): T {
        val remoteData = remote()
        // Data is saved before returning; if save throws, the fetched data never reaches the
        // caller.
        save(remoteData)
        return remoteData
    }

    /**
     * This function fetches data from local or remote, will try local first if not present it will
     * try fetching from remote.
     * This function will control the seeding of data to the local repository also
     */
    suspend fun <T> fetchDataFromDataSource(
        forceFetchFromRemote: Boolean = false,
        local: suspend () -> T?,
        save: suspend (T) -> Unit,
        remote: suspend () -> T
    ) =
        if (forceFetchFromRemote)
            fetchDateFromRemoteAndSaveItToLocal(save, remote)
        else
            fetchDataFromLocalIfNotAvailableThenFetchFromRemote(local, save, remote)

}
