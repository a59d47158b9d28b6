/*
 * Reads session info from the database on the IO dispatcher, then sets it as uiState's value in
 * the caller's context.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.ralrolor.evvelin.hris.viewModel.Employee360ViewModel

class UserSessionInfoTask(
    private val viewModel: Employee360ViewModel
) {
    suspend fun run() {
        viewModel.uiState.value =
            withContext(Dispatchers.IO) { viewModel.database.sessionDao().getUserSessionInfo() }
    }
}
