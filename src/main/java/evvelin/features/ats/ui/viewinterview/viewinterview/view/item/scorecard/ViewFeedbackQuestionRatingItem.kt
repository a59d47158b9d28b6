/*
 * Shows a read-only scorecard rating question as a header, a star bar and the chosen rating's
 * name. The bar has one star per choice, and its filled count is the zero-based selected index
 * plus one. With no selection the bar is empty and a not-assessed text is shown. Each bind resets
 * the bar, fills the header, stars and name, and then attaches the header's expand listener.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.view.item.scorecard

import android.view.View
import evvelin.features.ats.R
import evvelin.features.ats.databinding.ItemViewFeedbackQuestionRatingBinding
import evvelin.features.ats.ui.viewinterview.common.view.item.BaseFeedbackQuestionItem
import evvelin.features.ats.ui.viewinterview.viewinterview.helper.util.ViewInterviewConstants
import evvelin.libraries.common.business.data.model.recruit.PickListValue

data class ViewFeedbackQuestionRatingItem(
    private val label:String,
    private val instructions:String?,
    private val isFocus:Boolean,
    private val isExpanded:Boolean,
    private val choices:List<PickListValue>,
    private var selectedIndex:Int?,
    private val onExpandClicked: () -> Unit
) : BaseFeedbackQuestionItem<ItemViewFeedbackQuestionRatingBinding>() {
    /**
     * Every instance returns this one constant, so all rating items share the same id.
     */
    override fun getId(): Long {
        return ViewInterviewConstants.ITEM_ID_SCORECARD_FORM_FIELD_RATING
    }

    override fun getLayout(): Int {
        return R.layout.item_view_feedback_question_rating
    }

    override fun initializeViewBinding(view: View): ItemViewFeedbackQuestionRatingBinding {
        return ItemViewFeedbackQuestionRatingBinding.bind(view)
    }

    override fun bind(viewBinding: ItemViewFeedbackQuestionRatingBinding, position: Int) {
        resetViews(viewBinding)
        populateViews(viewBinding)
        addListeners(viewBinding)
    }

    private fun resetViews(viewBinding: ItemViewFeedbackQuestionRatingBinding) {
        with(viewBinding) {
            // The rating is zeroed first so that a reused view keeps no filled stars from an
            // earlier bind.
            rbRating.rating = 0f
        }
    }

    private fun addListeners(viewBinding: ItemViewFeedbackQuestionRatingBinding) {
        with(viewBinding) {
            addHeaderViewListeners(lHeader,onExpandClicked)
        }
    }

    private fun populateViews(viewBinding: ItemViewFeedbackQuestionRatingBinding) {
        with(viewBinding) {
            populateHeaderViews(lHeader, label, isFocus, instructions, isExpanded)
            // Example: five choices with selectedIndex 2 give a five-star bar with three stars
            // filled. A null index fills none.
            rbRating.numStars = choices.size
            rbRating.rating = selectedIndex?.plus(1)?.toFloat() ?: 0f
            populateRatingName(viewBinding)
        }
    }

    private fun populateRatingName(viewBinding: ItemViewFeedbackQuestionRatingBinding) {
        with(viewBinding) {
            val text = selectedIndex?.let {
                // The selected index is used directly as a position in choices. A null index, or a
                // choice with a null label, falls back to the not-assessed text.
                choices[it].label ?: root.context.getString(R.string.not_assessed)
            } ?: root.context.getString(R.string.not_assessed)

            tvRatingName.text = text
            // The selected state depends only on whether an index exists, so a chosen choice with
            // no label still shows as selected.
            tvRatingName.isSelected = selectedIndex != null
        }
    }

    // The expand callback is left out of equality and hashing.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ViewFeedbackQuestionRatingItem

        if (label != other.label) return false
        if (instructions != other.instructions) return false
        if (isFocus != other.isFocus) return false
        if (isExpanded != other.isExpanded) return false
        if (choices != other.choices) return false
        if (selectedIndex != other.selectedIndex) return false

        return true
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + (instructions?.hashCode() ?: 0)
        result = 31 * result + isFocus.hashCode()
        result = 31 * result + isExpanded.hashCode()
        result = 31 * result + choices.hashCode()
        // A null index and index 0 add the same value to the hash. The two are still told apart by
        // equals.
        result = 31 * result + (selectedIndex ?: 0)
        return result
    }
}
