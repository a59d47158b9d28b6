/*
 * Fills the interview summary row: date, time with duration, stage, medium, who scheduled it and
 * an optional integration score panel. The bind step first sets the text fields and then styles
 * the medium text from the two optional links. The integration link is applied first and the web
 * conference link second, so the second can override the first. Because rows are reused, each bind
 * resets the color, click state and visibility it might have changed before. Equality uses only
 * the interview data and leaves out the click callback.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.interviewcandidate

import android.content.res.ColorStateList
import android.view.View
import androidx.core.view.isVisible
import com.xwray.groupie.viewbinding.BindableItem
import evvelin.features.ats.R
import evvelin.features.ats.databinding.LayoutInterviewInfoItemBinding
import evvelin.features.ats.ui.viewinterview.submitfeedback.helper.util.SubmitFeedbackConstants
import evvelin.features.ats.ui.viewinterview.submitfeedback.model.IntegrationScore
import evvelin.features.ats.ui.viewinterview.submitfeedback.model.SubmitFeedbackCandidateAndInterviewViewData
import evvelin.features.ats.ui.viewinterview.submitfeedback.model.getMediumText
import evvelin.features.ats.ui.viewinterview.submitfeedback.model.getScheduledDate
import evvelin.features.ats.ui.viewinterview.submitfeedback.model.getScheduledTime
import androidx.core.content.ContextCompat
data class InterviewInfoItem(
    private val candidateAndInterviewDetails: SubmitFeedbackCandidateAndInterviewViewData,
    private val onClickMeetingLink: (String?) -> Unit
) : BindableItem<LayoutInterviewInfoItemBinding>() {
    override fun getLayout(): Int
         = R.layout.layout_interview_info_item

    override fun getId(): Long
         = SubmitFeedbackConstants.ITEM_ID_INTERVIEW_INFO

    override fun bind(viewBinding: LayoutInterviewInfoItemBinding, position: Int) {
        with(viewBinding) {
            interviewDateTextView.text =
                candidateAndInterviewDetails.getScheduledDate(root.context)
            // The time string takes the formatted scheduled time and then the duration as its two
            // arguments.
            interviewTimeTextView.text = root.context.getString(
                R.string.interview_details_time,
                candidateAndInterviewDetails.getScheduledTime(),
                candidateAndInterviewDetails.duration
            )
            interviewStageTextView.text = root.context.getString(
                R.string.interview_details_stage,
                candidateAndInterviewDetails.stage
            )
            interviewMediumTextView.text =
                candidateAndInterviewDetails.getMediumText(root.context)
            // The medium text's original colors are stored in the view's tag the first time the
            // view is bound. A later bind with no links can then restore them, even after an
            // earlier bind on the same view turned the text to the secondary color.
            if (interviewMediumTextView.tag == null) {
                interviewMediumTextView.tag = interviewMediumTextView.textColors
            }
            // With an integration link, its icon is shown and the medium text becomes a
            // link-colored, clickable label that passes the link's URL to the callback, which may
            // be null.
            if (candidateAndInterviewDetails.integrationLink != null) {
                interviewIntegrationIcon.isVisible = true
                interviewIntegrationIcon.setImageResource(candidateAndInterviewDetails.integrationLink.icon)
                interviewMediumTextView.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.palette_colorSecondary
                    )
                )
                interviewMediumTextView.setOnClickListener {
                    onClickMeetingLink(candidateAndInterviewDetails.integrationLink.link)
                }
            } else {
                interviewIntegrationIcon.isVisible = false
                // This cast is sound because the tag was filled with a ColorStateList just above
                // whenever it was empty.
                interviewMediumTextView.setTextColor(interviewMediumTextView.tag as ColorStateList)
                interviewMediumTextView.setOnClickListener(null)
                // Clearing the listener does not make the view unclickable, so clickability is
                // turned off as a separate step.
                interviewMediumTextView.isClickable = false
            }
            // This check runs after the integration branch. When both links are present, the web
            // conference link's listener replaces the integration one. When only this link is
            // present, the text is still recolored and becomes clickable, but the integration icon
            // stays hidden.
            if (candidateAndInterviewDetails.webConferenceLink.isNullOrBlank().not()) {
                interviewMediumTextView.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.palette_colorSecondary
                    )
                )
                interviewMediumTextView.setOnClickListener {
                    onClickMeetingLink(candidateAndInterviewDetails.webConferenceLink)
                }
            }
            // When the current user scheduled the interview, a fixed "by you" string is used
            // instead of the scheduler's name.
            interviewScheduledByTextView.text =
                if (candidateAndInterviewDetails.isScheduledByIsMine) {
                    root.context.getString(
                        R.string.interview_details_schedule_by_you
                    )
                } else {
                    root.context.getString(
                        R.string.interview_details_schedule_by,
                        candidateAndInterviewDetails.scheduledBy
                    )
                }
            renderIntegrationScore(viewBinding, candidateAndInterviewDetails.integrationScore)
        }
    }

    override fun initializeViewBinding(view: View) = LayoutInterviewInfoItemBinding.bind(view)

    /**
     * A null score hides the whole score panel and returns early. Otherwise the panel is made
     * visible again, because a reused row may have been hidden on an earlier bind. The title is
     * formatted with the score's name, the value with its score, and the panel shows the score's
     * icon.
     */
    private fun renderIntegrationScore(
        binding: LayoutInterviewInfoItemBinding,
        score: IntegrationScore?
    ) {
        if (score == null) {
            binding.layoutScore.root.isVisible = false
            return
        }
        binding.layoutScore.root.isVisible = true
        binding.layoutScore.integrationText.text = binding.root.context.getString(
            R.string.integration_score_title,
            score.name
        )
        binding.layoutScore.integrationScoreText.text = binding.root.context.getString(
            R.string.integration_score,
            score.score
        )
        binding.layoutScore.integrationIcon.setImageResource(score.icon)
    }

    // The click callback is left out of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as InterviewInfoItem

        // Only the interview data decides equality, so two items with the same data but different
        // callbacks count as equal.
        if (candidateAndInterviewDetails != other.candidateAndInterviewDetails) return false

        return true
    }

    override fun hashCode(): Int {
        return candidateAndInterviewDetails.hashCode()
    }
}
