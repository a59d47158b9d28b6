package app.viewmodel

import com.ralrolor.evvelin.hris.viewModel.Employee360ViewModel

class UserSessionInfoTask(
    private val viewModel: Employee360ViewModel
) {
    suspend fun run() {
        // Session info is read from the local database and replaces the current UI state.
        viewModel.uiState.value =
            viewModel.database.sessionDao().getUserSessionInfo()
    }
}
