/*
 * Builds the celebration widget's UI model from a widget descriptor and its data response. `map`
 * unpacks the Input pair and delegates to `mapToUIModel`, which copies the widget's identity
 * fields and converts each response entry through `CelebrationUserUIMapper`. The dispatcher is
 * only passed on to the base mapper.
 */
package evvelin.features.home.ui.home.helper.mapper

import evvelin.features.home.data.model.CelebrationWidgetDataResponse
import evvelin.features.home.data.model.Widget
import evvelin.features.home.ui.celebration.helper.mapper.CelebrationUserUIMapper
import evvelin.features.home.ui.home.model.CelebrationWidgetTypeUIModel
import evvelin.libraries.common.business.di.qualifier.DefaultDispatcher
import evvelin.libraries.common.core.ui.base.mapper.EvveLinBaseMapper
import kotlinx.coroutines.CoroutineDispatcher

class CelebrationUIMapper (
    private val celebrationUserUIMapper: CelebrationUserUIMapper,
    @DefaultDispatcher dispatcher: CoroutineDispatcher
) : EvveLinBaseMapper<CelebrationUIMapper.Input, CelebrationWidgetTypeUIModel>(dispatcher) {

    /**
     * Bundles both sources into one value because the base mapper is typed on a single input.
     */
    data class Input(
        val widget : Widget,
        val widgetResponse : CelebrationWidgetDataResponse
    )

    override suspend fun map(input: Input): CelebrationWidgetTypeUIModel {
        with(input) {
            return mapToUIModel(widget, widgetResponse)
        }
    }

    private suspend fun mapToUIModel(
        widget: Widget,
        response: CelebrationWidgetDataResponse
    ): CelebrationWidgetTypeUIModel {
        // `isDisplayShowMore` checks the server's `meta.total`, not the size of `items`. A total
        // of 6 gives true and a total of 5 gives false, however many entries arrived.
        return CelebrationWidgetTypeUIModel(
            widgetName = widget.nameEnum,
            widgetId = widget.id,
            widgetPosition = widget.position,
            items = response.homepageWidgetData.map {
                // Entries are converted one at a time, in response order, each tagged with the
                // widget's `nameEnum`. An empty list yields empty items.
                celebrationUserUIMapper.invoke(
                    CelebrationUserUIMapper.Input(
                        it,
                        widget.nameEnum
                    )
                )
            },
            // More celebrations exist than the widget shows
            isDisplayShowMore = response.meta.total > 5
        )
    }


}
