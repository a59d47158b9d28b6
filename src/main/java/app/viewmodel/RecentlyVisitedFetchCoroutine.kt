/*
 * Asks the view model's image repository to fetch recently visited users on the IO dispatcher,
 * discarding any result.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RecentlyVisitedFetchCoroutine(
    private val viewModel: CoverImageViewModel
) {
    suspend fun invoke() {
        withContext(Dispatchers.IO) {
            viewModel.imageRepository.fetchRecentlyVisitedUsers()
        }
    }
}
