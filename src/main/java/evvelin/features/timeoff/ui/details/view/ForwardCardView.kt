/*
 * Renders a single leave request delegation as a card: a status line built from a localized
 * template holding the delegation date and the delegating person's name, and, when the delegation
 * carries a comment, that person's avatar and the comment text. The layout is inflated once into
 * this ConstraintLayout at construction and then filled by loadData.
 */
package evvelin.features.timeoff.ui.details.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.LayoutForwardedCardBinding
import evvelin.features.timeoff.ui.common.utils.TimeOffUtils
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils.utcDateToDateMonth
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import evvelin.libraries.common.ui.view.components.view.useravatar.UserAvatarLayout

class ForwardCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * Inflating with this as parent and attach set to true puts the card's child views directly
     * under this layout.
     */
    private val binding: LayoutForwardedCardBinding =
        LayoutForwardedCardBinding.inflate(LayoutInflater.from(context), this, true)

    fun loadData(leaveRequestDelegation: LeaveRequest.LeaveRequestDelegation) {
        binding.apply {
            // Inside apply the binding has no visibility property, so this sets the visibility of
            // the card view itself.
            visibility = View.VISIBLE
            // Without a comment only the forward status is shown
            if (leaveRequestDelegation.comments.isNullOrEmpty()) {
                // The template receives the created-at date formatted as day and month and the
                // delegator's full name; that same name is also passed to the helper as a second
                // argument alongside the finished string.
                forwardStatus.text = TimeOffUtils.getSpannableDisplay(
                    context.getString(
                        R.string.forwarded,
                        leaveRequestDelegation.createdAt.utcDateToDateMonth(),
                        leaveRequestDelegation.delegatedBy.firstLastName
                    ),
                    leaveRequestDelegation.delegatedBy.firstLastName
                )
                userComment.isVisible = false
                forwardComment.isVisible = false
            } else {
                // Same arguments as the branch above, only with the template for a forward that
                // came with a comment.
                forwardStatus.text = TimeOffUtils.getSpannableDisplay(
                    context.getString(
                        R.string.forwarded_and_commented,
                        leaveRequestDelegation.createdAt.utcDateToDateMonth(),
                        leaveRequestDelegation.delegatedBy.firstLastName
                    ),
                    leaveRequestDelegation.delegatedBy.firstLastName
                )

                // The avatar takes the delegator's name as its initial text and a height from a
                // dimension resource, or 0 if the context resolves to null.
                userComment.loadUserAvatarImage(
                    initialText = leaveRequestDelegation.delegatedBy?.name,
                    height = context?.resources?.getDimensionPixelSize(R.dimen.spacing_large_small) ?: 0
                )
                forwardComment.text = leaveRequestDelegation.comments
            }
        }
    }
}
