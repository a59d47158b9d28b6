/*
 * Base list item for feedback questions that share one header layout. Subclasses call
 * populateHeaderViews from bind to set the label, the focus icon and the instruction, and call
 * addHeaderViewListeners to wire the more-info icon. The expanded state is not stored here. The
 * caller passes isExpanded, so it has to rebind after onExpandClicked before the instruction
 * appears.
 */
package evvelin.features.ats.ui.viewinterview.common.view.item

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.viewbinding.BindableItem
import evvelin.features.ats.R
import evvelin.features.ats.databinding.LayoutFeedbackQuestionHeaderBinding

abstract class BaseFeedbackQuestionItem<T : ViewBinding> : BindableItem<T>() {
    fun populateHeaderViews(
        binding: LayoutFeedbackQuestionHeaderBinding,
        label: String,
        isFocused: Boolean,
        instruction: String?,
        isExpanded: Boolean
    ) {
        binding.tvName.text = label

        // A drawable id of 0 means no drawable, which also clears a focus icon left over from a
        // recycled view.
        var drawableStart = 0
        if (isFocused) {
            drawableStart = R.drawable.ic_ats_focus
        }
        binding.tvName.setCompoundDrawablesWithIntrinsicBounds(drawableStart, 0, 0, 0)

        binding.tvInstruction.text = instruction
        // When there is an instruction, exactly one of the icon and the text shows: the icon while
        // collapsed and the text once expanded. After expanding, the icon is hidden, so this
        // header offers no way to collapse again.
        if (instruction.isNullOrEmpty()) {
            binding.ivMoreInfo.isVisible = false
            binding.tvInstruction.isVisible = false
        } else {
            if (isExpanded) {
                binding.ivMoreInfo.isVisible = false
                binding.tvInstruction.isVisible = true
            } else {
                binding.ivMoreInfo.isVisible = true
                binding.tvInstruction.isVisible = false
            }
        }
    }

    fun addHeaderViewListeners(
        binding: LayoutFeedbackQuestionHeaderBinding,
        onExpandClicked: () -> Unit
    ) {
        // The listener only forwards the click and changes no visibility itself.
        binding.ivMoreInfo.setOnClickListener {
            onExpandClicked()
        }
    }
}
