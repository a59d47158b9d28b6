/*
 * Adds vertical spacing as a list row. The layout supplies the gap, so bind has nothing to set.
 */
package evvelin.features.ats.ui.viewinterview.common.view.item

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import evvelin.features.ats.R
import evvelin.features.ats.databinding.LayoutInterviewSpaceItemBinding
import evvelin.features.ats.ui.viewinterview.submitfeedback.helper.util.SubmitFeedbackConstants

class InterviewSpaceItem : BindableItem<LayoutInterviewSpaceItemBinding>() {
    override fun initializeViewBinding(view: View): LayoutInterviewSpaceItemBinding {
        return LayoutInterviewSpaceItemBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.layout_interview_space_item

    override fun bind(viewBinding: LayoutInterviewSpaceItemBinding, position: Int) {

    }

    /**
     * It uses the competencies-to-evaluate space id, which ties this spacer's identity to that
     * section's list.
     */
    override fun getId(): Long = SubmitFeedbackConstants.ITEM_ID_COMPETENCIES_TO_EVALUATE_SPACE

}
