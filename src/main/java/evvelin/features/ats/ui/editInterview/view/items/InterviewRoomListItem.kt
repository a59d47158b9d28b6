/*
 * A list row for one interview room. It shows the room name as the title and as the avatar's
 * initial text, and a subtitle chosen by isAvailable. A tap on the row calls onClickItem. It
 * overrides neither getId nor equals, so Groupie treats each new instance as a separate row.
 */
package evvelin.features.ats.ui.editInterview.view.items

import android.view.View

import evvelin.features.ats.R
import evvelin.features.ats.databinding.ItemInterviewRoomBinding

import com.xwray.groupie.viewbinding.BindableItem

class InterviewRoomListItem(
    private val roomName: String,
    private val isAvailable: Boolean,
    private val onClickItem: () -> Unit
) : BindableItem<ItemInterviewRoomBinding>() {

    override fun getLayout(): Int = R.layout.item_interview_room

    override fun bind(viewBinding: ItemInterviewRoomBinding, position: Int) {
        viewBinding.titleTextView.text = roomName
        // The available string is used only when isAvailable is true; otherwise un_available is
        // shown.
        viewBinding.textSubtitleTextView.setText(
            if (isAvailable) R.string.available
            else R.string.un_available
        )
        viewBinding.profileImageView.loadUserAvatarImage(
            initialText = roomName,
            height = viewBinding.root.context.resources.getDimensionPixelSize(R.dimen.spacing_large)
        )
        viewBinding.root.setOnClickListener { onClickItem.invoke() }
    }

    override fun initializeViewBinding(view: View): ItemInterviewRoomBinding = ItemInterviewRoomBinding.bind(view)
}
