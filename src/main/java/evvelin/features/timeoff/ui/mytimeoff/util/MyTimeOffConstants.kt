package evvelin.features.timeoff.ui.mytimeoff.util

/**
 * Fixed ids returned by each row's getId, one distinct value per My Time Off row.
 */
object MyTimeOffConstants {
    const val ITEM_ID_APPLY_TIME_OFF: Long = 1001
    const val ITEM_ID_HISTORY: Long = 1002
    const val ITEM_ID_BALANCE: Long = 1003
    const val ITEM_ID_HOLIDAY_CALENDAR: Long = 1004
    const val ITEM_ID_POLICY: Long = 1005
}
