/*
 * Reads all saved settings sections on the IO dispatcher, then passes the list to onResult back on
 * the calling dispatcher.
 */
package app.viewmodel

import app.data.entity.Section
import com.ralrolor.evvelin.db.PersistenceDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class EmployeeSearchFilterListCoroutine(
    private val onResult: (List<Section>) -> Unit,
    private val database: PersistenceDatabase
) {
    suspend fun invoke() {
        onResult(
            withContext(Dispatchers.IO) {
                database.settingsDao().getAll()
            }
        )
    }
}
