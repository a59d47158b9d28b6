/*
 * Pairs celebration widget detail data with an optional user message, null by default.
 */
package evvelin.features.home.ui.celebration.model

import evvelin.libraries.common.ui.model.UserMessage

data class CelebrationDetailUIState(
  val celebrationWidgetDetailUIModel: CelebrationWidgetDetailUIModel,
  val userMessage: UserMessage? = null,
)
