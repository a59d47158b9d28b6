package evvelin.features.home.data.datasource.local

/**
 * To help with data interchange
 *
 */
class HomeLocalDataSource constructor() {

    /**
     * To clear data
     *
     */
    suspend fun clearStore() {
    }
}
