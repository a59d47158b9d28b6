/*
 * A "not found" row for a search: it puts the search key in the avatar's initial text and in the
 * title, and shows the not_found_entry string in grey below it. Its fixed id makes each new
 * instance the same row to Groupie. It does not override equals, so Groupie compares content by
 * reference and treats every new instance as changed content.
 */
package evvelin.features.ats.ui.editInterview.view.items

import android.view.View
import androidx.core.content.ContextCompat

import evvelin.features.ats.R
import evvelin.libraries.common.ui.databinding.LayoutMultiUserOthersItemBinding

import com.xwray.groupie.viewbinding.BindableItem

private const val ROOM_EMPTY_ITEM_ID = 2344L

class InterviewRoomEmptyItem(private val searchKey: String) :
    BindableItem<LayoutMultiUserOthersItemBinding>() {

    override fun getLayout(): Int = R.layout.layout_multi_user_others_item

    override fun getId(): Long = ROOM_EMPTY_ITEM_ID

    override fun bind(viewBinding: LayoutMultiUserOthersItemBinding, position: Int) {
        viewBinding.profileImageView.loadUserAvatarImage(
            initialText = searchKey,
            height = viewBinding.root.context.resources.getDimensionPixelSize(R.dimen.spacing_large),
            resourceId = R.color.palette_green_2
        )
        viewBinding.titleTextView.text = searchKey
        viewBinding.desTextView.setText(R.string.not_found_entry)
        // The colour is set on every bind, so the grey does not depend on what a reused view held
        // before.
        viewBinding.desTextView.setTextColor(
            ContextCompat.getColor(
                viewBinding.root.context,
                R.color.palette_grey3
            )
        )
    }

    override fun initializeViewBinding(view: View): LayoutMultiUserOthersItemBinding =
        LayoutMultiUserOthersItemBinding.bind(view)
}
