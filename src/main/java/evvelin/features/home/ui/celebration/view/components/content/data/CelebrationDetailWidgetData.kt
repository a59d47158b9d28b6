package evvelin.features.home.ui.celebration.view.components.content.data

import evvelin.features.home.ui.celebration.model.WidgetUserUIModel
import evvelin.features.home.ui.home.view.components.content.data.celebration.UserItem
import o4.s0_2
import p4.a_2
import p4.b
import y.l0_2

fun l0_2.celebrationDetailWidgetDataItems(
    lazyPagingItems: a_2<WidgetUserUIModel>,
    onMailIconClick: (WidgetUserUIModel) -> Unit,
    onItemClick: (WidgetUserUIModel) -> Unit,
    onRetryClick: () -> Unit,
) {
    // A null model makes the !! throw, so every item passed to itemContent must be non-null.
    b(
        items = lazyPagingItems,
        key = { it.userId },
        itemContent = { model ->
            UserItem(
                model = model!!,
                onTabMailIcon = { onMailIconClick(model) },
                onTapItem = { onItemClick(model) }
            )
        }
    )
    // At most one extra row follows the user rows: a loading row for s0_2.b_2, a retry row for
    // s0_2.a_2.
    when (val loadState = lazyPagingItems.d().c) {
        s0_2.b_2 -> {
            appendLoadingItem()
        }
        is s0_2.a_2 -> {
            appendErrorItem(onRetryClick)
        }
        is s0_2.c_2 -> {
            // Nothing to append once loading has finished
        }
    }
}
