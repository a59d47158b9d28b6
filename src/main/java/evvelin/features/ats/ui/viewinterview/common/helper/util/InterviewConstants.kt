/*
 * Shared numeric constants for interview screens: minute durations, fixed list item ids and a tab
 * index.
 */
package evvelin.features.ats.ui.viewinterview.common.helper.util

object InterviewConstants {

    const val FIFTEEN_MINUTE = 15L

    const val THIRTY_MINUTE = 30L

    const val ITEM_ID_SCORECARD_HEADER = 101L

    const val ITEM_ID_SCORECARD_DIVIDER = 102L

    const val TAB_INTERVIEW = 3

}
