/*
 * Renders one job stage as a tappable list row whose text color and trailing check icon depend on
 * the stage's enabled and active flags. Each tap passes that stage to the supplied callback.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.view.item

import android.view.View
import androidx.core.content.ContextCompat
import com.xwray.groupie.viewbinding.BindableItem
import evvelin.features.ats.R
import evvelin.features.ats.databinding.LayoutCandidateAdvanceItemBinding
import evvelin.libraries.common.business.data.model.recruit.JobStage

class CandidateAdvanceItem(private val stage: JobStage, private val onItemSelected: (JobStage) -> Unit) : BindableItem<LayoutCandidateAdvanceItemBinding>() {

    /**
     * The stage id, widened to Long, is the list identity, so two items built from stages with the
     * same id count as the same row.
     */
    override fun getId(): Long = stage.id.toLong()

    override fun getLayout(): Int {
        return R.layout.layout_candidate_advance_item
    }

    override fun bind(viewBinding: LayoutCandidateAdvanceItemBinding, position: Int) {
        // Both colors are looked up from the view's context on each bind.
        val stageSelectedColor = ContextCompat.getColor(viewBinding.root.context, R.color.text_selected)
        val stageNormalColor = ContextCompat.getColor(viewBinding.root.context, R.color.text_normal)
        with(viewBinding) {
            text.text = stage.name
            // An enabled stage uses the selected color and any other stage uses the normal color.
            text.setTextColor(if (stage.isEnabled) stageSelectedColor else stageNormalColor)
            // Icon choice: an active and enabled stage gets the done icon, an active but disabled
            // stage gets the inactive done icon, and an inactive stage gets the transparent one.
            text.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (stage.isActive) {
                if (stage.isEnabled) {
                    R.drawable.ic_done_selector
                } else {
                    R.drawable.ic_done_inactive_selector
                }
            } else {
                R.drawable.ic_done_transparent_selector
            }, 0)
            // The click sends the stage whatever its flags.
            root.setOnClickListener { onItemSelected(stage) }
        }
    }

    override fun initializeViewBinding(view: View): LayoutCandidateAdvanceItemBinding {
        return LayoutCandidateAdvanceItemBinding.bind(view)
    }
}
