/*
 * Provides the empty-state row a tab shows when it has no notifications, with the message chosen
 * by tab. It also provides a preview composable that shows the Today message with imageSize set to
 * space_24.
 */
package evvelin.features.home.ui.priorityinbox.view.components.content.common.data

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import evvelin.features.home.R
import evvelin.features.home.ui.priorityinbox.view.model.PriorityInboxTab
import evvelin.libraries.common.core.ui.theme.EvvelinTheme
import evvelin.libraries.common.core.ui.theme.dimen.space_24
import evvelin.libraries.common.ui.view.components.compose.empty.EmptyItem

private const val KEY_PI_EMPTY_ITEM = "KEY_PI_EMPTY_ITEM"

@Composable
fun PreviewPIEmpty() {
  EvvelinTheme {
    EmptyItem(
      image = painterResource(R.drawable.ic_home_priority_inbox_empty),
      message = stringResource(R.string.priority_inbox_empty_msg_today),
      imageSize = space_24,
    )
  }
}

/**
 * Uses one fixed key, so it can be added only once per list. fillParentMaxSize(1f) makes it fill
 * the list's viewport, inset by space_24 on every side.
 */
internal fun LazyListScope.piEmptyItem(tab: PriorityInboxTab) {
  item(key = KEY_PI_EMPTY_ITEM) {
    EmptyItem(
      image = painterResource(R.drawable.ic_home_priority_inbox_empty),
      message = stringResource(
        when (tab) {
          PriorityInboxTab.TODAY -> R.string.priority_inbox_empty_msg_today
          PriorityInboxTab.UPCOMING -> R.string.priority_inbox_empty_msg_upcoming
        }
      ),
      modifier = Modifier
        .fillParentMaxSize(1f)
        .padding(space_24),
    )
  }
}
