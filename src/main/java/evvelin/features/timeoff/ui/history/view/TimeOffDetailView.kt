/*
 * Fills a time-off request detail layout from a LeaveRequest and the user names held in
 * TimeOffUsers. loadData is the entry point. It passes the request to the history item view, then
 * fills the requester line, the approver and status history lines, and the attachment row, in that
 * order. Each user string first goes through getByUser, which turns an empty name into the
 * localized "you" text and the auto-approval marker into an empty string. An empty result makes
 * the status and approval lines render as plain text without a by-user name. All child views are
 * reached through one binding inflated into this layout.
 */
package evvelin.features.timeoff.ui.history.view

import android.content.Context
import android.text.format.Formatter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.heapanalytics.android.internal.HeapInternal
import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.LayoutTimeoffDetailBinding
import evvelin.features.timeoff.ui.common.extensions.getApprovedDisplay
import evvelin.features.timeoff.ui.common.extensions.getRequesterDisplay
import evvelin.features.timeoff.ui.common.extensions.getStatusHistoryDisplay
import evvelin.features.timeoff.ui.common.utils.TimeOffUtils
import evvelin.features.timeoff.ui.details.model.TimeOffUsers
import evvelin.features.timeoff.ui.details.viewmodel.DetailsViewModel
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import evvelin.libraries.common.ui.helper.extension.kotlin.getExtensionFromMimeType

/**
 * A custom ConstraintLayout. The JvmOverloads constructor lets it be created both from code and
 * from XML inflation.
 */
class TimeOffDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    /**
     * Inflated with attachToRoot set to true, so the detail layout's views become children of this
     * view as soon as it is constructed.
     */
    private val binding = LayoutTimeoffDetailBinding.inflate(LayoutInflater.from(context), this, true)

    lateinit var view: View

    /**
     * Resolves the approver and action user names through getByUser before branching. When the
     * request says no action is shown, the approver line, its comment block and the status history
     * are all hidden.
     */
    private fun loadActionHistoryData(request: LeaveRequest, users: TimeOffUsers) {
        val approver = users.approverUser.getByUser()
        val actionUser = users.actionUser.getByUser()

        if (request.shouldDisplayAction) {
            showDisplayAction(binding, request, actionUser, approver)
        } else {
            binding.approver.isVisible = false
            binding.approverCommentLayout.isVisible = false
            binding.statusHistory.isVisible = false
        }
    }

    /**
     * With an attachment, the supporting documents header and row are shown and filled; without
     * one, both are hidden. The icon is chosen from the file extension derived from the MIME type,
     * and the size is formatted for the device, so 2048 bytes shows as about 2 kB.
     */
    private fun loadAttachment(request: LeaveRequest, model: DetailsViewModel) {
        request.attachment?.let { attachment ->
            binding.supportingDocuments.isVisible = true
            binding.attachmentLayout.isVisible = true
            binding.attachmentType.setImageResource(TimeOffUtils.getAttachmentFileIcon(attachment.contentContentType.getExtensionFromMimeType()))
            binding.attachmentName.text = attachment.contentFileName
            binding.attachmentSize.text = Formatter.formatFileSize(context, attachment.contentFileSize)
            // The click only forwards the attachment's original URL, id and MIME type to the view
            // model; the download itself happens there.
            binding.attachmentLayout.setOnClickListener {
                val id = attachment.id
                val url = attachment.expiringUrls?.original
                // nothing to download without an original url
                if (url != null) {
                    model.downloadAttachment(url, id, attachment.contentContentType)
                }
            }
        } ?: run {
            binding.supportingDocuments.isVisible = false
            binding.attachmentLayout.isVisible = false
        }
    }

    private fun loadRequesterData(request: LeaveRequest, appliedUser: String) {
        // The by_user string wraps the resolved name, and the bare name is also passed to
        // getSpannableDisplay together with the full requester text.
        val displayName = context.getString(R.string.by_user, appliedUser)
        val requesterDisplay = request.getRequesterDisplay(displayName, context)
        binding.requester.text = TimeOffUtils.getSpannableDisplay(requesterDisplay, appliedUser)
        if (request.comments.isNullOrEmpty()) {
            binding.requesterComment.isVisible = false
            binding.requesterCommentIcon.isVisible = false
        } else {
            binding.requesterComment.text = request.comments
        }
    }

    /**
     * Without status comments, only the status history line shows. With comments, the approver
     * line and comment block show, and whether the status history shows depends on the request
     * status.
     */
    private fun showDisplayAction(binding: LayoutTimeoffDetailBinding, request: LeaveRequest, actionUser: String, approverUser: String) {
        // if there is no statusComments, hide the comments fields
        if (request.statusComments.isNullOrEmpty()) {
            binding.approverCommentLayout.isVisible = false
            binding.approver.isVisible = false
            binding.statusHistory.isVisible = true

            // An empty actionUser, such as the auto-approval marker that getByUser maps to an
            // empty string, gives plain status text with no by-user name.
            binding.statusHistory.text = if (actionUser.isNullOrEmpty()) {
                request.getStatusHistoryDisplay("", context)
            } else {
                val displayName = context.getString(R.string.by_user, actionUser)
                TimeOffUtils.getSpannableDisplay(request.getStatusHistoryDisplay(displayName, context).orEmpty(), actionUser)
            }
        } else {
            binding.approverCommentLayout.isVisible = true
            binding.approverComment.text = request.statusComments
            binding.approver.isVisible = true
            binding.approver.text = if (approverUser.isNullOrEmpty()) {
                request.getApprovedDisplay("", context)
            } else {
                val displayName = context.getString(R.string.by_user, approverUser)
                TimeOffUtils.getSpannableDisplay(request.getApprovedDisplay(displayName, context).orEmpty(), approverUser)
            }
            // if the Action is APPROVED, we don't need to display the statusHistory;
            // if it is CANCELLED or REJECTED, the statusHistory is displayed.
            when {
                // Statuses other than APPROVED, CANCELLED and REJECTED match no branch, so
                // statusHistory keeps whatever visibility it already had.
                request.statusEnum == LeaveRequest.Status.APPROVED -> binding.statusHistory.isVisible = false
                request.statusEnum == LeaveRequest.Status.CANCELLED || request.statusEnum == LeaveRequest.Status.REJECTED -> {
                    binding.statusHistory.isVisible = true
                    binding.statusHistory.text = if (actionUser.isNullOrEmpty()) {
                        request.getStatusHistoryDisplay("", context)
                    } else {
                        val displayName = context.getString(R.string.by_user, actionUser)
                        TimeOffUtils.getSpannableDisplay(request.getStatusHistoryDisplay(displayName, context).orEmpty(), actionUser)
                    }
                }
            }
        }
    }

    /**
     * Example: an empty string becomes the localized you1 text, "TIME_OFF_AUTO_APPROVAL" becomes
     * an empty string, and any other name is returned unchanged. It is declared as a member
     * extension so it can read this view's context.
     */
    fun String.getByUser(): String {
        return if (isEmpty()) {
            context.getString(R.string.you1)
        } else {
            if (this == "TIME_OFF_AUTO_APPROVAL") {
                ""
            } else {
                this
            }
        }
    }

    /**
     * isMyreq only hides the requester line. A null request leaves every other view untouched.
     */
    fun loadData(request: LeaveRequest?, timeOffUsers: TimeOffUsers, detailsViewModel: DetailsViewModel, isMyreq: Boolean) {
        if (isMyreq) {
            binding.requester.isVisible = false
        }

        request?.let {
            binding.historyItemView.loadData(it)
            loadRequesterData(it, timeOffUsers.appliedUser.getByUser())
            loadActionHistoryData(it, timeOffUsers)
            loadAttachment(it, detailsViewModel)
        }
    }

    /**
     * Stores the given view in the lateinit field. Reading view before this call throws
     * UninitializedPropertyAccessException.
     */
    fun setParentView(view: View) {
        this.view = view
    }
}
