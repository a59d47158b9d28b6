/*
 * Marker type for widget data; because it is sealed, its implementations must sit in this module
 * and package.
 */
package evvelin.features.home.data.model

sealed interface WidgetData
