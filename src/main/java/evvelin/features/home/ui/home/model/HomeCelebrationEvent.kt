/*
 * Models celebration widget interactions the home screen can report, each carrying the widget name
 * or user item it concerns.
 */
package evvelin.features.home.ui.home.model

import evvelin.features.home.data.model.Widget
import evvelin.features.home.ui.celebration.model.WidgetUserUIModel

sealed interface HomeCelebrationEvent {
    /**
     * Carries the name of the widget whose show-more control was used.
     */
    data class ShowMoreClicked(val fromWidgetName: Widget.Name) : HomeCelebrationEvent
    data class WidgetClicked(val widgetName: Widget.Name) : HomeCelebrationEvent
    data class UserItemClicked(val widgetUserUIModel: WidgetUserUIModel) : HomeCelebrationEvent
    data class MailToIconClicked(val widgetUserUIModel: WidgetUserUIModel) : HomeCelebrationEvent
}
