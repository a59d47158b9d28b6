/*
 * A Groupie list item for the time-off attachment row. It shows one of two layouts, chosen by
 * whether an attachment is present. With no attachment it shows an "attach file" prompt, marked
 * when the attachment is mandatory. With an attachment it shows the file's icon, name and size,
 * plus a delete button. Taps go to the AttachmentItemListener, and equality covers only the
 * mandatory flag and the attachment.
 */
package evvelin.features.timeoff.ui.apply.view.item

import android.view.View

import androidx.core.view.isVisible

import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.ItemTimeOffApplyAttachmentBinding
import evvelin.features.timeoff.ui.apply.helper.util.TimeOffApplyConstants
import evvelin.features.timeoff.ui.common.utils.TimeOffUtils
import evvelin.libraries.common.ui.helper.extension.kotlin.getDisplayFileSize
import evvelin.libraries.common.ui.helper.extension.kotlin.getExtensionFromMimeType

import com.xwray.groupie.viewbinding.BindableItem
import attachment.Attachment

data class TimeOffApplyAttachmentItem(
    private val isMandatory: Boolean,
    private val attachment: Attachment?,
    private val listener: AttachmentItemListener,
) : BindableItem<ItemTimeOffApplyAttachmentBinding>() {

    /**
     * A fixed id lets Groupie treat every instance as the same row across updates, so equals only
     * decides whether the row's contents changed and need a rebind.
     */
    override fun getId() = TimeOffApplyConstants.ITEM_ID_ATTACHMENT
    override fun getLayout() = R.layout.item_time_off_apply_attachment

    override fun initializeViewBinding(view: View) = ItemTimeOffApplyAttachmentBinding.bind(view)

    override fun bind(viewBinding: ItemTimeOffApplyAttachmentBinding, position: Int) {
        // A null attachment picks the prompt layout; otherwise the non-null value is passed on to
        // fill the attached-file layout.
        attachment.let {
            if (it == null) bindAttachFileState(viewBinding) else bindFileAttachedState(
                viewBinding,
                it
            )
        }
    }

    private fun bindAttachFileState(binding: ItemTimeOffApplyAttachmentBinding) {
        // Both visibilities are set on every bind because a recycled view may still show the other
        // layout from an earlier bind.
        binding.lAttachFile.root.isVisible = true
        binding.lFileAttached.root.isVisible = false

        // For a mandatory attachment the label becomes the attach_file string followed by " *";
        // otherwise the string is used unchanged.
        val attachTxt = if (isMandatory) {
            " *"
        } else {
            ""
        }
        binding.lAttachFile.tvAttachFile.text =
            binding.root.context.getString(R.string.attach_file) + attachTxt

        binding.lAttachFile.root.setOnClickListener {
            listener.onAttachFileClicked()
        }
    }

    private fun bindFileAttachedState(
        binding: ItemTimeOffApplyAttachmentBinding,
        attachment: Attachment,
    ) {
        binding.lAttachFile.root.isVisible = false
        binding.lFileAttached.root.isVisible = true

        // The icon is chosen from the file extension derived from the attachment's MIME type.
        binding.lFileAttached.ivIcon.setImageResource(
            TimeOffUtils.getAttachmentFileIcon(
                attachment.mimeType.getExtensionFromMimeType()
            )
        )
        binding.lFileAttached.tvName.text = attachment.name
        binding.lFileAttached.tvSize.text =
            attachment.size.getDisplayFileSize(binding.root.context)

        binding.lFileAttached.root.setOnClickListener {
            listener.onAttachmentItemClicked()
        }
        // The delete button has its own listener, separate from the tap on the whole attached-file
        // row.
        binding.lFileAttached.ivDelete.setOnClickListener {
            listener.onDeleteAttachmentClicked()
        }
    }

    // The listener is left out of equality so that items only differ by their displayed data.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TimeOffApplyAttachmentItem

        if (isMandatory != other.isMandatory) return false
        if (attachment != other.attachment) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same two fields that equals compares, using the usual multiply-by-31
        // pattern, so equal items hash alike. A null attachment adds 0.
        var result = isMandatory.hashCode()
        result = 31 * result + (attachment?.hashCode() ?: 0)
        return result
    }
}
