/*
 * Shows a section heading row, with an optional arrow icon and a click action. The bind step fills
 * the title, switches the arrow on or off and sets the row's click listener. Every instance shares
 * one fixed id. Equality and hashCode use only the heading and the arrow flag.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.interviewcandidate

import android.view.View
import androidx.core.view.isVisible
import com.xwray.groupie.viewbinding.BindableItem
import evvelin.features.ats.R
import evvelin.features.ats.databinding.LayoutInterviewDetailsSubHeadingBinding
import evvelin.features.ats.ui.viewinterview.submitfeedback.helper.util.SubmitFeedbackConstants

data class InterviewDetailsSubHeadingItem(
    private val heading: String,
    private val showArrowOnLeft: Boolean = false,
    private val onClickItem: () -> Unit = {}
) :
    BindableItem<LayoutInterviewDetailsSubHeadingBinding>() {
    override fun getLayout(): Int
         = R.layout.layout_interview_details_sub_heading

    override fun getId(): Long
         = SubmitFeedbackConstants.ITEM_ID_INTERVIEW_DETAILS_SUB_HEADING

    override fun bind(viewBinding: LayoutInterviewDetailsSubHeadingBinding, position: Int) {
        with(viewBinding) {
            titleTextView.text = heading
            arrowIcon.isVisible = showArrowOnLeft
            // Binding again replaces the previous listener, so a reused view always runs the
            // callback of the item bound most recently.
            root.setOnClickListener {
                onClickItem()
            }
        }
    }

    override fun initializeViewBinding(view: View) =
        LayoutInterviewDetailsSubHeadingBinding.bind(view)

    // The click callback is left out of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as InterviewDetailsSubHeadingItem

        if (heading != other.heading) return false
        return showArrowOnLeft == other.showArrowOnLeft
    }

    override fun hashCode(): Int {
        var result = heading.hashCode()
        // The two fields are combined with the usual factor of 31: heading "A" hashes to 65, so
        // with the arrow shown the result is 31 * 65 + 1231 = 3246.
        result = 31 * result + showArrowOnLeft.hashCode()
        return result
    }
}
