/*
 * A list row whose whole root view calls onClickItem when tapped. It binds no text, so its content
 * comes from the item_room_clear layout alone.
 */
package evvelin.features.ats.ui.editInterview.view.items

import android.view.View

import evvelin.features.ats.R
import evvelin.features.ats.databinding.ItemRoomClearBinding

import com.xwray.groupie.viewbinding.BindableItem

class InterviewRoomClearItem(private val onClickItem: () -> Unit) :
    BindableItem<ItemRoomClearBinding>() {

    override fun getLayout(): Int = R.layout.item_room_clear

    override fun bind(viewBinding: ItemRoomClearBinding, position: Int) {
        viewBinding.root.setOnClickListener { onClickItem.invoke() }
    }

    override fun initializeViewBinding(view: View): ItemRoomClearBinding = ItemRoomClearBinding.bind(view)
}
