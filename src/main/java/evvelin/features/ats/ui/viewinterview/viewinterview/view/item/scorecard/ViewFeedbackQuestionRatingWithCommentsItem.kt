/*
 * Renders a read-only rating question from an interview scorecard as a list row, showing the
 * shared header, a star bar with one star per choice, the chosen choice's name and an optional
 * comment. On every bind it runs reset, populate and listener steps in that order, so each view it
 * touches is rewritten from this item's fields rather than kept from whatever the reused row
 * showed before. Drawing the header and attaching the expand click are done by
 * BaseFeedbackQuestionItem helpers, which get the label, instructions, focus and expanded flags.
 * equals and hashCode compare only the data that is shown.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.view.item.scorecard

import android.view.View

import androidx.core.view.isVisible

import evvelin.features.ats.R
import evvelin.features.ats.databinding.ItemViewFeedbackQuestionRatingWithCommentsBinding
import evvelin.features.ats.ui.viewinterview.common.view.item.BaseFeedbackQuestionItem
import evvelin.features.ats.ui.viewinterview.viewinterview.helper.util.ViewInterviewConstants
import evvelin.libraries.common.business.data.model.recruit.PickListValue

data class ViewFeedbackQuestionRatingWithCommentsItem(
    private val label: String,
    private val instructions: String?,
    private val isFocus: Boolean,
    private val isExpanded: Boolean,
    private val choices: List<PickListValue>,
    private var selectedIndex: Int?,
    private var comment: String,
    private val onExpandClicked: () -> Unit,
) : BaseFeedbackQuestionItem<ItemViewFeedbackQuestionRatingWithCommentsBinding>() {
    /**
     * Every instance returns this same constant, so the id separates this item type from others
     * but not one rating question from another.
     */
    override fun getId(): Long = ViewInterviewConstants.ITEM_ID_SCORECARD_FORM_FIELD_RATING_WITH_COMMENTS
    override fun getLayout(): Int = R.layout.item_view_feedback_question_rating_with_comments

    override fun initializeViewBinding(view: View) =
            ItemViewFeedbackQuestionRatingWithCommentsBinding.bind(view)

    override fun bind(viewBinding: ItemViewFeedbackQuestionRatingWithCommentsBinding, position: Int) {
        with(viewBinding) {
            resetViews(this)
            populateViews(this)
            addListeners(this)
        }
    }

    /**
     * Clears any rating left on a reused row before the star count and the new rating are applied.
     */
    private fun resetViews(viewBinding: ItemViewFeedbackQuestionRatingWithCommentsBinding) {
        with(viewBinding) {
            rbRating.rating = 0F
        }
    }

    private fun populateViews(viewBinding: ItemViewFeedbackQuestionRatingWithCommentsBinding) {
        with(viewBinding) {
            populateHeaderViews(lHeader, label, isFocus, instructions, isExpanded)

            rbRating.numStars = choices.size
            // selectedIndex counts from zero and stars count from one, so index 2 gives a rating
            // of 3 stars and no selection gives 0.
            rbRating.rating = selectedIndex?.inc()?.toFloat()?: 0f

            populateRatingName(this)

            tvComment.text = comment
            // An empty comment hides the view, so a row with no comment takes up no space for it.
            tvComment.isVisible = comment.isNotEmpty()
        }
    }

    private fun populateRatingName(viewBinding: ItemViewFeedbackQuestionRatingWithCommentsBinding) {
        with(viewBinding) {
            // The not-assessed text is used both when no index is set and when the chosen choice
            // has no label. selectedIndex must be below choices.size or this lookup throws.
            tvRatingName.text = selectedIndex?.let {
                choices[it].label ?: root.context.getString(R.string.not_assessed)
            } ?: root.context.getString(R.string.not_assessed)
            // This is true whenever an index is set, even if the text shown is the not-assessed
            // fallback.
            tvRatingName.isSelected = selectedIndex != null
        }
    }

    private fun addListeners(viewBinding: ItemViewFeedbackQuestionRatingWithCommentsBinding) {
        with(viewBinding) {
            addHeaderViewListeners(lHeader, onExpandClicked)
        }
    }

    // onExpandClicked is left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ViewFeedbackQuestionRatingWithCommentsItem

        if (label != other.label) return false
        if (instructions != other.instructions) return false
        if (isFocus != other.isFocus) return false
        if (isExpanded != other.isExpanded) return false
        if (choices != other.choices) return false
        if (selectedIndex != other.selectedIndex) return false
        if (comment != other.comment) return false

        return true
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + (instructions?.hashCode() ?: 0)
        result = 31 * result + isFocus.hashCode()
        result = 31 * result + isExpanded.hashCode()
        result = 31 * result + choices.hashCode()
        // A null index and index 0 give the same hash, but equals still tells them apart.
        result = 31 * result + (selectedIndex ?: 0)
        result = 31 * result + comment.hashCode()
        return result
    }
}
