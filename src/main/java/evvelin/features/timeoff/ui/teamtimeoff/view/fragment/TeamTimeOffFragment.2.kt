package evvelin.features.timeoff.ui.teamtimeoff.view.fragment

/**
 * Private to this file, so changing these values only affects this fragment's code.
 */
private const val PENDING_MAXIMUM_HEIGHT = 5
private const val PENDING_ROW_HEIGHT = 275
private const val PENDING_LIST_ADD_BALANCE = 3
private const val PENDING_MIN_LIST = 4
private const val LEAVE_REQUEST_LIST_SIZE_START_RANGE = 1
private const val LEAVE_REQUEST_LIST_SIZE_END_RANGE = 5
private const val RECYCLER_START = 0
private const val RECYCLER_TOP = 1
private const val RECYCLER_BOTTOM = -1
