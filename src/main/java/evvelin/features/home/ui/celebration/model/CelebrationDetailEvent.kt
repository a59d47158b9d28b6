/*
 * Lists the user actions the celebration detail screen can report: back navigation, the mail icon,
 * a user item, a widget tab and the acknowledgement that a message was shown.
 */
package evvelin.features.home.ui.celebration.model

import evvelin.features.home.data.model.Widget

sealed interface CelebrationDetailEvent {

    object NavigationIconClicked : CelebrationDetailEvent

    data class MailToIconClicked(val widgetUserUIModel: WidgetUserUIModel) : CelebrationDetailEvent

    data class CelebrationUserItemClicked(val widgetUserUIModel: WidgetUserUIModel) :
        CelebrationDetailEvent

    object UserMessageShown : CelebrationDetailEvent

    data class CelebrationWidgetClicked(val widgetName: Widget.Name) : CelebrationDetailEvent
}
