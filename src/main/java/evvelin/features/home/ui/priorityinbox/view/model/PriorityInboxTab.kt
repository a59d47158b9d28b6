/*
 * Two priority inbox tabs, Today then Upcoming, each with its position.
 */
package evvelin.features.home.ui.priorityinbox.view.model

enum class PriorityInboxTab(val index: Int) {
    TODAY(0), UPCOMING(1);
}
