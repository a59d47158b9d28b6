/*
 * Home screen state: an optional header, content that starts as Loading, and an optional user
 * message.
 */
package evvelin.features.home.ui.home.model

import evvelin.libraries.common.core.ui.model.UIState
import evvelin.libraries.common.ui.model.UserMessage

data class HomeUIState(
    val header: HomeHeaderUIData? = null,
    val content: UIState<HomeContentUIData, Boolean> = UIState.Loading,
    val userMessage: UserMessage? = null
)
