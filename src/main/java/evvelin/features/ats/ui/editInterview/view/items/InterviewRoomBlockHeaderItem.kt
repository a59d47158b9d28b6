/*
 * A list row that only shows the block title text. It does not override getId, so Groupie gives
 * each instance its own default id, and a new header instance counts as a different row.
 */
package evvelin.features.ats.ui.editInterview.view.items

import android.view.View

import evvelin.features.ats.R
import evvelin.features.ats.databinding.ItemInterviewRoomBlockHeaderBinding

import com.xwray.groupie.viewbinding.BindableItem

class InterviewRoomBlockHeaderItem(private val blockHeader: String) :
    BindableItem<ItemInterviewRoomBlockHeaderBinding>() {

    override fun getLayout(): Int = R.layout.item_interview_room_block_header

    override fun bind(viewBinding: ItemInterviewRoomBlockHeaderBinding, position: Int) {
        viewBinding.blockTitleTextView.text = blockHeader
    }

    override fun initializeViewBinding(view: View): ItemInterviewRoomBlockHeaderBinding =
        ItemInterviewRoomBlockHeaderBinding.bind(view)
}
