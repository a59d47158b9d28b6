/*
 * One celebration entry, pairing a widget id with its user.
 */
package evvelin.features.home.data.model

data class CelebrationWidgetData(
    val id: String,
    val widgetId: String,
    val user: WidgetUser
) : WidgetData
