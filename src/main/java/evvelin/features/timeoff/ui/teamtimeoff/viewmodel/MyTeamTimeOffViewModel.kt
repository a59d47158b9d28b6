package evvelin.features.timeoff.ui.teamtimeoff.viewmodel

/**
 * File-private constant, so a change here affects only this file.
 */
private const val NO_OF_DAYS = 6
