/*
 * Fetches one page of team time-off data for a widget id by handing the id and paging values
 * straight to HomeRepository, with no other logic.
 */
package evvelin.features.home.domain.usecase

import evvelin.features.home.data.model.MyTeamTimeOffWidgetDataResponse
import evvelin.features.home.data.repository.HomeRepository
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase

import kotlinx.coroutines.CoroutineDispatcher

class GetTeamTimeOffUseCase(
    private val homeRepository: HomeRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<GetTeamTimeOffUseCase.Param, MyTeamTimeOffWidgetDataResponse>(dispatcher) {
    data class Param(
        val widgetId: String,
        val perPage: Int,
        val page: Int
    )

    override suspend fun execute(param: Param): MyTeamTimeOffWidgetDataResponse {
        /**
         * page and perPage are passed by name, so their order in this call differs from Param's
         * without swapping the values.
         */
        return homeRepository.getMyTeamTimeOffWidgetData(param.widgetId, page = param.page, perPage = param.perPage)
    }
}
