/*
 * Reads the stored session state on the IO dispatcher and posts it to viewModel.state via
 * setValue, so callers must run on the main thread.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.ralrolor.evvelin.db.PersistenceDatabase

internal class RecentlyVisitedSessionCoroutine(
    private val viewModel: CoverImageViewModel,
    private val database: PersistenceDatabase
) {
    suspend fun invoke() {
        viewModel.state.setValue(withContext(Dispatchers.IO) { database.sessionDao().getSessionState() })
    }
}
