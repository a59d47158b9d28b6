/*
 * A common marker type for home widget UI models that declares no members.
 */
package evvelin.features.home.ui.home.model

sealed interface HomeWidgetUIModel
