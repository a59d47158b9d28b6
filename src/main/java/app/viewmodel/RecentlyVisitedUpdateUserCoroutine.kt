/*
 * Records a click on the given user through the view model's image repository, running the call on
 * the IO dispatcher and returning nothing.
 */
package app.viewmodel

import evvelin.libraries.common.business.data.model.common.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RecentlyVisitedUpdateUserCoroutine(
    private val viewModel: CoverImageViewModel,
    private val user: User
) {
    suspend fun invoke() {
        withContext(Dispatchers.IO) {
            viewModel.imageRepository.updateUserClick(user)
        }
    }
}
