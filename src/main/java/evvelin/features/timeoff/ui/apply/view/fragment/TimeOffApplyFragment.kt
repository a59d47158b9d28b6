package evvelin.features.timeoff.ui.apply.view.fragment

private val TAG = TimeOffApplyFragment::class.simpleName

/**
 * Success screen delay in milliseconds; 3500 is 3.5 seconds.
 */
private const val SUCCESS_SCREEN_DELAY = 3500L
