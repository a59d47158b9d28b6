package app.viewmodel

import com.ralrolor.evvelin.db.PersistenceDatabase

internal class RecentlyVisitedSessionCoroutine(
    private val viewModel: CoverImageViewModel,
    private val database: PersistenceDatabase
) {
    suspend fun invoke() {
        // LiveData.setValue must run on the main thread, so call this from Main.
        viewModel.state.setValue(database.leaveDao().getSessionState())
    }
}
