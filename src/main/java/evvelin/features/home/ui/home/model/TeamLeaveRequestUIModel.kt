package evvelin.features.home.ui.home.model

/**
 * One teammate's leave entry for display; either avatar field may be null.
 */
data class TeamLeaveRequestUIModel(
    val id: Long,
    val userId: String,
    val userName: String,
    val userAvatarUrl: String?,
    val avatarId: String?,
    val duration: String,
)
