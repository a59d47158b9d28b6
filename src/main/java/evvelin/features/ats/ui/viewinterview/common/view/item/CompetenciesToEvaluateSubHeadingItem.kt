/*
 * Renders a sub-heading row inside the competencies-to-evaluate list. Its title and optional
 * instruction text are given at construction, and the instruction line is shown only when it has
 * visible characters.
 */
package evvelin.features.ats.ui.viewinterview.common.view.item

import android.view.View
import androidx.core.view.isVisible
import com.xwray.groupie.viewbinding.BindableItem
import evvelin.features.ats.R
import evvelin.features.ats.databinding.LayoutCompetenciesToEvaluateSubHeadingItemBinding
import evvelin.features.ats.ui.viewinterview.submitfeedback.helper.util.SubmitFeedbackConstants

class CompetenciesToEvaluateSubHeadingItem(private val heading: String, private val instructions: String?) : BindableItem<LayoutCompetenciesToEvaluateSubHeadingItemBinding>() {
    override fun initializeViewBinding(view: View): LayoutCompetenciesToEvaluateSubHeadingItemBinding {
        return LayoutCompetenciesToEvaluateSubHeadingItemBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.layout_competencies_to_evaluate_sub_heading_item

    override fun bind(viewBinding: LayoutCompetenciesToEvaluateSubHeadingItemBinding, position: Int) {
        viewBinding.subheadingText.text = heading
        // isNullOrBlank hides the description for null, empty or whitespace-only instructions. For
        // example, "  " leaves subheadingDesc hidden.
        if (!instructions.isNullOrBlank()) {
            viewBinding.subheadingDesc.isVisible = true
            viewBinding.subheadingDesc.text = instructions
        } else {
            // It is hidden explicitly so that a recycled view does not show text from an earlier
            // sub-heading.
            viewBinding.subheadingDesc.isVisible = false
        }
    }

    /**
     * This constant is separate from the ids of the heading and question rows in the same section.
     */
    override fun getId(): Long = SubmitFeedbackConstants.ITEM_ID_COMPETENCIES_TO_EVALUATE_SUB_HEADING
}
