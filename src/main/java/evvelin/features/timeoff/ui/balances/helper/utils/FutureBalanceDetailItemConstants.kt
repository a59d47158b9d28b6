package evvelin.features.timeoff.ui.balances.helper.utils

/**
 * Two distinct Long item ids, one for highlighted event rows and one for plain event rows.
 */
object FutureBalanceDetailItemConstants {
    const val ITEM_ID_EVENT_HIGHLIGHT = 1001L
    const val ITEM_ID_EVENT = 1002L
}
