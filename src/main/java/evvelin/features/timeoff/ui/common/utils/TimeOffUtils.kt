package evvelin.features.timeoff.ui.common.utils

/**
 * With 60 minutes per hour, an 8-hour default day is 480 minutes.
 */
private const val DEFAULT_DAY_WORK_HOURS = 8.0
private const val MINUTES_IN_HOURS = 60.0
