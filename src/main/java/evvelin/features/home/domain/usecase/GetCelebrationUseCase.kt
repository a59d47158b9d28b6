/*
 * Fetches one page of celebration widget data for a given widget, passing the caller's widget id,
 * page size and page number straight through to the repository. It runs on the injected IO
 * dispatcher through the UseCase base class.
 */
package evvelin.features.home.domain.usecase

import evvelin.features.home.data.model.CelebrationWidgetDataResponse
import evvelin.features.home.data.repository.HomeRepository
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetCelebrationUseCase(
    private val homeRepository: HomeRepository,
    @IoDispatcher dispatcherDefault: CoroutineDispatcher
) : UseCase<GetCelebrationUseCase.Param, CelebrationWidgetDataResponse>(dispatcherDefault) {
    override suspend fun execute(params: Param): CelebrationWidgetDataResponse =
        homeRepository.getCelebrationWidgetData(
            widgetId = params.widgetId,
            perPage = params.perPage,
            page = params.page
        )

    /**
     * Unlike the dashboard-wide loader, which is fixed to page 1 with 5 items, this lets the
     * caller choose any page.
     */
    data class Param(val widgetId: String, val perPage: Int, val page: Int)
}
