/*
 * Turns a home-screen widget and its fetched data response into a UI model by checking the
 * response's concrete type and handing it to one of three injected sub-mappers. Priority inbox
 * responses always reach their mapper. Team time-off and celebration responses are mapped only
 * when their homepage data list is non-empty, and otherwise give null. Any other response type
 * also gives null. The dispatcher is passed straight to the base mapper.
 */
package evvelin.features.home.ui.home.helper.mapper

import evvelin.features.home.data.model.CelebrationWidgetDataResponse
import evvelin.features.home.data.model.MyTeamTimeOffWidgetDataResponse
import evvelin.features.home.data.model.PriorityInboxWidgetDataResponse
import evvelin.features.home.data.model.Widget
import evvelin.features.home.data.model.WidgetDataResponse
import evvelin.features.home.ui.home.model.CelebrationWidgetTypeUIModel
import evvelin.features.home.ui.home.model.HomeWidgetUIModel
import evvelin.features.home.ui.home.model.PriorityInboxUIModel
import evvelin.features.home.ui.home.model.TeamTimeOffUIModel
import evvelin.libraries.common.business.di.qualifier.DefaultDispatcher
import evvelin.libraries.common.core.ui.base.mapper.EvveLinBaseMapper
import kotlinx.coroutines.CoroutineDispatcher

class HomeWidgetUIMapper(
    private val priorityInboxUIMapper: PriorityInboxUIMapper,
    private val teamTimeOffUIMapper: TeamTimeOffUIMapper,
    private val celebrationUIMapper: CelebrationUIMapper,
    @DefaultDispatcher dispatcher: CoroutineDispatcher,
) : EvveLinBaseMapper<HomeWidgetUIMapper.Input, HomeWidgetUIModel?>(dispatcher) {

    override suspend fun map(input: Input): HomeWidgetUIModel? {
        return mapToUIModel(input.widget, input.response)
    }

    private suspend fun mapToUIModel(
        widget: Widget,
        response: WidgetDataResponse,
    ): HomeWidgetUIModel? {
        // Only the celebration branch uses the widget itself; the other branches build their model
        // from the response alone.
        return when (response) {
            is PriorityInboxWidgetDataResponse -> {
                mapPriorityInboxWidget(response)
            }

            is MyTeamTimeOffWidgetDataResponse -> {
                mapTeamTimeOffWidget(response)
            }

            is CelebrationWidgetDataResponse -> {
                mapCelebrationWidget(widget, response)
            }

            else -> null
        }
    }

    /**
     * Unlike the other two branches there is no emptiness check here, so a null result can come
     * only from the sub-mapper.
     */
    private suspend fun mapPriorityInboxWidget(response: PriorityInboxWidgetDataResponse): PriorityInboxUIModel? =
        priorityInboxUIMapper.invoke(response.priorityInboxWidgetData)

    private suspend fun mapTeamTimeOffWidget(response: MyTeamTimeOffWidgetDataResponse): TeamTimeOffUIModel? {
        // An empty list returns null without calling the sub-mapper, so that mapper only ever
        // receives responses with at least one entry.
        return if (response.homepageWidgetData.isNotEmpty()) {
            teamTimeOffUIMapper.invoke(response)
        } else {
            null
        }
    }

    private suspend fun mapCelebrationWidget(
        widget: Widget,
        response: CelebrationWidgetDataResponse,
    ): CelebrationWidgetTypeUIModel? {
        // This uses the same empty-list rule as team time-off, but the sub-mapper also receives
        // the widget, wrapped with the response in its own Input.
        return if (response.homepageWidgetData.isNotEmpty()) {
            celebrationUIMapper.invoke(
                CelebrationUIMapper.Input(
                    widget = widget,
                    widgetResponse = response,
                ),
            )
        } else {
            null
        }
    }

    /**
     * This bundles the widget with its response so the base mapper can take a single input type.
     */
    data class Input(
        val widget: Widget,
        val response: WidgetDataResponse,
    )
}
