/*
 * Holds the time-off local store; its suspend clearStore does nothing.
 */
package evvelin.libraries.common.business.data.datasource.timeoff.local

class CommonTimeOffLocalDataSource {

    suspend fun clearStore() {
        // no op
    }
}
