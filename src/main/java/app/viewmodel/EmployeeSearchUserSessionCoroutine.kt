/*
 * Fetches the session state on the IO dispatcher and publishes it with setValue, so the caller
 * must be on the main thread.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class EmployeeSearchUserSessionCoroutine(
    private val viewModel: EmployeeSearchViewModel
) {
    suspend fun invoke() {
        viewModel.userSession.setValue(withContext(Dispatchers.IO) { viewModel.database.sessionDao().getSessionState() })
    }
}
