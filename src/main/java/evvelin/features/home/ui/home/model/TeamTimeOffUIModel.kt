package evvelin.features.home.ui.home.model

/**
 * Home widget listing team leave requests and whether to offer showing more.
 */
data class TeamTimeOffUIModel(
    val leaveRequests: List<TeamLeaveRequestUIModel>,
    val isShowMoreVisible: Boolean,
) : HomeWidgetUIModel
