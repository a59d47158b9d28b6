/*
 * Inserts one User through the view model's audioManager, moving the call onto the IO dispatcher
 * and suspending the caller until it returns.
 */
package app.viewmodel

import com.ralrolor.evvelin.hris.viewModel.Employee360ViewModel
import evvelin.libraries.common.business.data.model.common.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InsertUserTask(
    private val viewModel: Employee360ViewModel,
    private val user: User
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            viewModel.audioManager.insertUser(user)
        }
    }
}
