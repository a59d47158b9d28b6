/*
 * Static header row for the scorecard list. It is drawn entirely by its layout, so bind sets no
 * data.
 */
package evvelin.features.ats.ui.viewinterview.common.view.item

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import evvelin.features.ats.R
import evvelin.features.ats.databinding.ItemScorecardHeaderBinding
import evvelin.features.ats.ui.viewinterview.common.helper.util.InterviewConstants

class ScorecardHeaderItem : BindableItem<ItemScorecardHeaderBinding>() {
    override fun initializeViewBinding(view: View): ItemScorecardHeaderBinding {
        return ItemScorecardHeaderBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.item_scorecard_header

    override fun bind(viewBinding: ItemScorecardHeaderBinding, position: Int) {
    }

    /**
     * The fixed id 101 lets the list keep this header in place when the scorecard list is updated.
     */
    override fun getId(): Long = InterviewConstants.ITEM_ID_SCORECARD_HEADER
}
