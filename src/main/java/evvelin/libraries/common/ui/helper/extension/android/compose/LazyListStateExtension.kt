package evvelin.libraries.common.ui.helper.extension.android.compose

import androidx.compose.foundation.lazy.LazyListState

/**
 * Checks if the LazyListState is scrolled to the very bottom.
 *
 * The calculation involves:
 * 1. Getting the `visibleItemsInfo` from `layoutInfo`.
 * 2. Finding the visible item whose index is the last index of the list.
 * 3. Checking if this item's bottom edge is at or above the bottom edge
 *    of the viewport.
 *
 * @return `true` if the LazyList is scrolled to the absolute bottom, `false` otherwise.
 */
fun LazyListState.isScrolledToBottom(): Boolean =
  layoutInfo.visibleItemsInfo.lastOrNull { it.index == layoutInfo.totalItemsCount - 1 }
    ?.let { it.offset + it.size <= layoutInfo.viewportEndOffset } ?: false

/**
 * Both checks are needed, because item 0 scrolled partly out of view still reports index 0.
 */
fun LazyListState.isScrolledToTop(): Boolean =
  firstVisibleItemIndex == 0 && firstVisibleItemScrollOffset == 0
