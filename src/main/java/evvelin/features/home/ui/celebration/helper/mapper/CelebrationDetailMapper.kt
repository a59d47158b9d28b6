/*
 * Builds the celebration detail screen model from the widget the user selected and the widgets
 * available to show. Only birthday, work anniversary and new hire widgets are carried into the
 * result, in input order. Each one keeps its id and its paging flow, and the selected name is set
 * beside them.
 */
package evvelin.features.home.ui.celebration.helper.mapper

import evvelin.features.home.data.model.Widget
import evvelin.features.home.ui.celebration.model.CelebrationWidgetDetailTypeUIModel
import evvelin.features.home.ui.celebration.model.CelebrationWidgetDetailUIModel
import evvelin.features.home.ui.celebration.model.WidgetUserUIModel
import evvelin.libraries.common.business.di.qualifier.DefaultDispatcher
import evvelin.libraries.common.core.ui.base.mapper.EvveLinBaseMapper

import kotlinx.coroutines.CoroutineDispatcher

import kotlinx.coroutines.flow.Flow

import androidx.paging.PagingData

class CelebrationDetailMapper(
    @DefaultDispatcher dispatcher: CoroutineDispatcher
) : EvveLinBaseMapper<CelebrationDetailMapper.Input, CelebrationWidgetDetailUIModel>(dispatcher) {

    data class Input(
        val selectedWidget: Widget.Name,
        val availableWidgets: List<AvailableWidget>
    ) {
        /**
         * pagingDateFlow goes into the UI model as is; this mapper neither collects nor transforms
         * it.
         */
        data class AvailableWidget(
            val widgetName: Widget.Name,
            val widgetId: String,
            val pagingDateFlow: Flow<PagingData<WidgetUserUIModel>>
        )
    }

    /**
     * selectedWidget is copied as given and is not checked against availableWidgets, so it can
     * name a widget that has no entry in widgetData.
     */
    override suspend fun map(input: Input): CelebrationWidgetDetailUIModel {
        // mapNotNull drops any widget whose name matches no branch. For example, an input of
        // birthday, another widget type and new hires gives a two-entry list, and an empty input
        // gives an empty list.
        return CelebrationWidgetDetailUIModel(
            widgetData = input.availableWidgets.mapNotNull { availableWidget ->
                when (availableWidget.widgetName) {
                    // The three branches build the same model and differ only in the name
                    // constant, which equals the matched name.
                    Widget.Name.BIRTHDAY -> CelebrationWidgetDetailTypeUIModel(
                        widgetName = Widget.Name.BIRTHDAY,
                        widgetId = availableWidget.widgetId,
                        items = availableWidget.pagingDateFlow
                    )
                    Widget.Name.WORK_ANNIVERSARIES -> CelebrationWidgetDetailTypeUIModel(
                        widgetName = Widget.Name.WORK_ANNIVERSARIES,
                        widgetId = availableWidget.widgetId,
                        items = availableWidget.pagingDateFlow
                    )
                    Widget.Name.NEW_HIRES -> CelebrationWidgetDetailTypeUIModel(
                        widgetName = Widget.Name.NEW_HIRES,
                        widgetId = availableWidget.widgetId,
                        items = availableWidget.pagingDateFlow
                    )
                    else -> null
                }
            },
            selectedWidgetName = input.selectedWidget
        )
    }
}
