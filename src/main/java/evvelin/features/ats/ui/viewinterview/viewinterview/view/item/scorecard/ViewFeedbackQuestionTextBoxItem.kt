/*
 * Renders a read-only free-text scorecard answer under the shared header and attaches the header's
 * expand callback. No reset step is needed here, because populateViews rewrites both the header
 * and tvValue on every bind. Equality and hashing cover the label, instructions, both flags and
 * the text, but not the callback.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.view.item.scorecard

import android.view.View

import evvelin.features.ats.R
import evvelin.features.ats.databinding.ItemViewFeedbackQuestionTextboxBinding
import evvelin.features.ats.ui.viewinterview.common.view.item.BaseFeedbackQuestionItem
import evvelin.features.ats.ui.viewinterview.viewinterview.helper.util.ViewInterviewConstants

data class ViewFeedbackQuestionTextBoxItem(
    private val label: String,
    private val instructions: String?,
    private val isFocus: Boolean,
    private val isExpanded: Boolean,
    private var text: String,
    private val onExpandClicked: () -> Unit,
) : BaseFeedbackQuestionItem<ItemViewFeedbackQuestionTextboxBinding>() {
    /**
     * Every text box item returns this same constant id.
     */
    override fun getId(): Long = ViewInterviewConstants.ITEM_ID_SCORECARD_FORM_FIELD_TEXT_BOX
    override fun getLayout(): Int = R.layout.item_view_feedback_question_textbox

    override fun initializeViewBinding(view: View) = ItemViewFeedbackQuestionTextboxBinding.bind(view)

    override fun bind(viewBinding: ItemViewFeedbackQuestionTextboxBinding, position: Int) {
        with(viewBinding) {
            populateViews(this)
            addListeners(this)
        }
    }

    private fun populateViews(viewBinding: ItemViewFeedbackQuestionTextboxBinding) {
        with(viewBinding) {
            populateHeaderViews(lHeader, label, isFocus, instructions, isExpanded)
            // An empty answer is set as it is. Unlike the rating item's comment, the value view's
            // visibility is never changed.
            tvValue.text = text
        }
    }

    private fun addListeners(viewBinding: ItemViewFeedbackQuestionTextboxBinding) {
        with(viewBinding) {
            addHeaderViewListeners(lHeader, onExpandClicked)
        }
    }

    // onExpandClicked is left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ViewFeedbackQuestionTextBoxItem

        if (label != other.label) return false
        if (instructions != other.instructions) return false
        if (isFocus != other.isFocus) return false
        if (isExpanded != other.isExpanded) return false
        if (text != other.text) return false

        return true
    }

    /**
     * The hash folds the fields with a factor of 31 in the same order that equals checks them, so
     * equal items always give equal hashes.
     */
    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + (instructions?.hashCode() ?: 0)
        result = 31 * result + isFocus.hashCode()
        result = 31 * result + isExpanded.hashCode()
        result = 31 * result + text.hashCode()
        return result
    }
}
