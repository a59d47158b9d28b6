/*
 * Runs the repository's InsertUserCoroutine for the given user on the IO dispatcher and suspends
 * the caller until `run` returns.
 */
package app.viewmodel

import evvelin.libraries.common.business.data.model.common.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InsertUserCoroutine(
    private val viewModel: EmployeeEditViewModel,
    private val user: User,
) {

    suspend fun insert() {
        withContext(Dispatchers.IO) {
            hris.repository.InsertUserCoroutine(viewModel.repository, user).run()
        }
    }
}
