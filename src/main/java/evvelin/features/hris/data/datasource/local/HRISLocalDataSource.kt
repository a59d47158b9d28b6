/*
 * clearStore has an empty body and returns at once without touching any state.
 */
package evvelin.features.hris.data.datasource.local

class HRISLocalDataSource {

    ///////////////////////////////////////////////////////////////////////////
    // Public Methods
    ///////////////////////////////////////////////////////////////////////////

    suspend fun clearStore() {
    }

}
