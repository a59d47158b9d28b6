/*
 * Adds a single lazy-list item for a priority inbox that has nothing to show: a section title
 * above an empty-state image and message. The isFullScreen flag chooses between filling the list
 * and taking only natural height. The preview places it in a LazyColumn in its non-full-screen
 * form.
 */
package evvelin.features.home.ui.home.view.components.content.data.priorityinbox

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import evvelin.features.home.R
import evvelin.features.home.ui.home.view.components.content.data.common.TitleItem
import evvelin.libraries.common.core.ui.theme.EvvelinTheme
import evvelin.libraries.common.core.ui.theme.dimen.space_24
import evvelin.libraries.common.ui.view.components.compose.empty.EmptyItem

internal fun LazyListScope.emptyPriorityItems(
    isFullScreen: Boolean,
) {
    item(
        key = KEY_PRIORITY_INBOX_EMPTY_ITEM,
    ) {
        Column(
            modifier = if (isFullScreen) {
                // fillParentMaxSize sizes the column to the lazy list's viewport, so the empty
                // state takes the whole visible list when it is the only content.
                Modifier.fillParentMaxSize()
            } else {
                Modifier.fillMaxWidth()
            },
        ) {
            TitleItem(stringResource(R.string.todays_priority))

            EmptyItem(
                painterResource(R.drawable.ic_home_priority_inbox_empty),
                stringResource(R.string.priority_inbox_empty_msg_upcoming),
                if (isFullScreen) {
                    // Inside the full-screen column the empty item fills the space left below the
                    // title; otherwise it keeps its natural height with space_24 padding.
                    Modifier.fillMaxSize()
                } else {
                    Modifier
                        .fillMaxWidth()
                        .padding(space_24)
                },
            )
        }
    }
}

@Preview
@Composable
fun PreviewEmptyPriorityItems() {
    EvvelinTheme {
        val lazyListState = LazyListState()

        LazyColumn(
            state = lazyListState,
        ) {
            emptyPriorityItems(
                isFullScreen = false,
            )
        }
    }
}

/**
 * Because the key is constant, this extension can be called at most once per list, since lazy
 * lists reject duplicate keys.
 */
private const val KEY_PRIORITY_INBOX_EMPTY_ITEM = "KEY_PRIORITY_INBOX_EMPTY_ITEM"
