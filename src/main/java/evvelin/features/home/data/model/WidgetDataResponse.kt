/*
 * Declares an empty marker interface with no members or behaviour of its own.
 */
package evvelin.features.home.data.model

interface WidgetDataResponse
