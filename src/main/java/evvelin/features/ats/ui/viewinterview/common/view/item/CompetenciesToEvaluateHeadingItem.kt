/*
 * Static heading row for the competencies-to-evaluate section. Its layout holds all the content,
 * and its fixed id from SubmitFeedbackConstants lets the list match it across updates.
 */
package evvelin.features.ats.ui.viewinterview.common.view.item

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import evvelin.features.ats.R
import evvelin.features.ats.databinding.LayoutCompetenciesToEvaluateHeadingItemBinding
import evvelin.features.ats.ui.viewinterview.submitfeedback.helper.util.SubmitFeedbackConstants

class CompetenciesToEvaluateHeadingItem : BindableItem<LayoutCompetenciesToEvaluateHeadingItemBinding>() {
    override fun initializeViewBinding(view: View): LayoutCompetenciesToEvaluateHeadingItemBinding {
        return LayoutCompetenciesToEvaluateHeadingItemBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.layout_competencies_to_evaluate_heading_item

    /**
     * There is nothing to bind, because the layout supplies the heading text.
     */
    override fun bind(viewBinding: LayoutCompetenciesToEvaluateHeadingItemBinding, position: Int) {
    }

    /**
     * Every instance returns this same id, so two of these headings in one list would share an id.
     */
    override fun getId(): Long = SubmitFeedbackConstants.ITEM_ID_COMPETENCIES_TO_EVALUATE_HEADING
}
