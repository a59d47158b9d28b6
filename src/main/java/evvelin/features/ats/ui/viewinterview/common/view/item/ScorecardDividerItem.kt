/*
 * Divider row for the scorecard list. Bind is empty because the layout is static, and the id comes
 * from InterviewConstants rather than from the submit-feedback constants.
 */
package evvelin.features.ats.ui.viewinterview.common.view.item

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import evvelin.features.ats.R
import evvelin.features.ats.databinding.ItemScorecardDividerBinding
import evvelin.features.ats.ui.viewinterview.common.helper.util.InterviewConstants

class ScorecardDividerItem : BindableItem<ItemScorecardDividerBinding>() {
    override fun initializeViewBinding(view: View): ItemScorecardDividerBinding {
        return ItemScorecardDividerBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.item_scorecard_divider

    override fun bind(viewBinding: ItemScorecardDividerBinding, position: Int) {
    }

    /**
     * ITEM_ID_SCORECARD_DIVIDER is 102, which keeps it distinct from the header's 101.
     */
    override fun getId(): Long = InterviewConstants.ITEM_ID_SCORECARD_DIVIDER
}
