/*
 * Loads the user entity for userId on the IO dispatcher and stores it in model.basicInfo. Its user
 * is also copied into the shared EmployeeEditViewModel.currentUser. That user is then passed to
 * onResult, which gets null when no entity comes back.
 */
package app.viewmodel

import evvelin.libraries.common.business.data.model.common.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class EmployeeEditUpdateUserCoroutine(
    private val model: EmployeeEditViewModel,
    private val onResult: (User?) -> Unit,
    private val userId: String
) {
    suspend operator fun invoke() {
        model.basicInfo = withContext(Dispatchers.IO) {
            model.repository.getUserEntity(userId)
        }.also { EmployeeEditViewModel.currentUser = it?.user }
        onResult(model.basicInfo?.user)
    }
}
