/*
 * Fills a pending-request row binding from one LeaveRequest: user name, optional leave type with a
 * tinted icon, trimmed comments, duration text and avatar. All of it runs inside
 * with(root.context), so resources and the context argument come from the row's own view.
 */
package evvelin.features.timeoff.ui.common.extensions

import androidx.core.view.isVisible
import evvelin.features.timeoff.databinding.LayoutCommonPendingRequestUserBinding
import evvelin.features.timeoff.ui.common.utils.TimeOffUtils
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import evvelin.libraries.common.ui.R

fun LayoutCommonPendingRequestUserBinding.renderUi(
    leaveRequest: LeaveRequest
) {
    with(root.context) {
        titleTextView.text = TimeOffUtils.userFirstLastName(
            leaveRequest.user
        )

        val leaveType = leaveRequest.leaveType
        // Both branches set visibility explicitly, so the row is correct whatever state its views
        // were in before.
        if (leaveType != null) {
            leaveTypeTextView.isVisible = true
            leaveTypeImage.isVisible = true
            leaveTypeTextView.text = leaveType.name
            leaveTypeImage.setColorFilter(leaveRequest.color)
        } else {
            leaveTypeTextView.isVisible = false
            leaveTypeImage.isVisible = false
        }

        // Comments that are only whitespace count as empty and hide the description; otherwise the
        // trimmed text is shown.
        if (leaveRequest.comments?.trim()
                .isNullOrEmpty()
        ) leaveDescriptionTextView.isVisible = false
        else {
            leaveDescriptionTextView.isVisible = true
            leaveDescriptionTextView.text =
                leaveRequest.comments?.trim()
        }

        // this@with passes the row's context to the duration formatter.
        dateTextView.text = TimeOffUtils.getTimeOffDurationDisplay(
            leaveRequest, this@with, true, false
        )

        // The avatar size comes from the shared spacing_large dimension, read from the common UI R
        // class rather than this feature's.
        profileImageView.loadUserAvatarImage(
            leaveRequest.user.avatar?.expiringUrls?.medium,
            leaveRequest.user.avatar?.id,
            leaveRequest.user.name,
            resources.getDimensionPixelSize(R.dimen.spacing_large)
        )
    }
}
