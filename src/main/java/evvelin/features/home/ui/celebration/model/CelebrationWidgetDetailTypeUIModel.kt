/*
 * Groups one widget's name and id with a paged flow of user entries to display.
 */
package evvelin.features.home.ui.celebration.model

import evvelin.features.home.data.model.Widget

import kotlinx.coroutines.flow.Flow

import androidx.paging.PagingData

data class CelebrationWidgetDetailTypeUIModel(
  val widgetName: Widget.Name,
  val widgetId: String,
  val items: Flow<PagingData<WidgetUserUIModel>>
)
