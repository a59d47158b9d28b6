/*
 * Renders one scorecard question as a star rating plus a free-text comment, and reports both
 * values together through one callback whenever either changes. The item keeps selectedIndex and
 * comment as mutable state. The rating listener and onTextChanged each update their own value,
 * then sendValueUpdatedCallback forwards the pair, so the receiver always gets the full current
 * state. Bind first removes the rating listener and text watcher, then fills the header, stars,
 * choice label, comment text and error, and attaches both listeners last.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.scorecard

import android.view.View
import evvelin.features.ats.R
import evvelin.features.ats.databinding.ItemSubmitFeedbackQuestionRatingWithCommentsBinding
import evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.BaseTextFieldItem
import evvelin.libraries.common.business.data.model.recruit.PickListValue

data class SubmitFeedbackQuestionRatingWithCommentsItem(
    private val name: String,
    private val label: String,
    private val instructions: String?,
    private val isFocus: Boolean,
    private val choices: List<PickListValue>,
    private var selectedIndex: Int?,
    private var comment: String,
    private val errorText: String?,
    private val onRatingWithCommentsUpdated: (Int?, String) -> Unit,
) : BaseTextFieldItem<ItemSubmitFeedbackQuestionRatingWithCommentsBinding>(), ScorecardFieldItem {

    override val fieldName: String
        get() = name

    /**
     * The id comes from the field name's hash, so rebuilt items for the same field keep the same
     * id.
     */
    override fun getId(): Long = name.hashCode().toLong()

    override fun getLayout(): Int = R.layout.item_submit_feedback_question_rating_with_comments

    override fun initializeViewBinding(view: View): ItemSubmitFeedbackQuestionRatingWithCommentsBinding {
        return ItemSubmitFeedbackQuestionRatingWithCommentsBinding.bind(view)
    }

    override fun bind(viewBinding: ItemSubmitFeedbackQuestionRatingWithCommentsBinding, position: Int) {
        resetViews(viewBinding)
        populateViews(viewBinding)
        addListeners(viewBinding)
    }

    /**
     * Stores the new comment and sends it along with the current selection, so a text edit never
     * drops the rating.
     */
    override fun onTextChanged(text: String) {
        comment = text
        sendValueUpdatedCallback()
    }

    private fun resetViews(binding: ItemSubmitFeedbackQuestionRatingWithCommentsBinding) {
        binding.rbRating.setOnRatingChangeListener(null)
        binding.rbRating.rating = 0f

        // The watcher is removed before populateViews calls setText, and is attached again only in
        // addListeners, after the text is in place.
        removeTextWatcher(binding.tietComment)
    }

    private fun populateViews(binding: ItemSubmitFeedbackQuestionRatingWithCommentsBinding) {
        val lHeader = binding.lHeader

        populateHeaderViews(lHeader, label, isFocus, instructions, true)

        binding.rbRating.numStars = choices.size
        // Going from index to stars adds one, so selectedIndex 0 shows 1 star and null shows 0.
        binding.rbRating.rating = selectedIndex?.plus(1)?.toFloat() ?: 0f

        populateRatingName(binding)

        val etComment = binding.tietComment

        etComment.setText(comment)

        // Puts the cursor after the last character of the restored comment.
        etComment.setSelection(comment.length)

        val tilComment = binding.tilComment
        // A null errorText clears any error shown on the layout.
        tilComment.error = errorText
    }

    private fun addListeners(binding: ItemSubmitFeedbackQuestionRatingWithCommentsBinding) {
        attachTextWatcher(binding.tietComment)
        binding.rbRating.setOnRatingChangeListener { _, rating, _ ->
            selectedIndex = rating.takeIf { it > 0 }?.toInt()?.minus(1)

            populateRatingName(binding)

            sendValueUpdatedCallback()
        }
    }

    private fun populateRatingName(binding: ItemSubmitFeedbackQuestionRatingWithCommentsBinding) {
        val context = binding.root.context

        // The not assessed text is used when nothing is picked or when the picked choice has no
        // label.
        val value = selectedIndex.takeIf { it != null }?.let {
            choices[it].label ?: context.getString(R.string.not_assessed)
        } ?: context.getString(R.string.not_assessed)

        binding.tvRatingName.text = value
        binding.tvRatingName.isSelected = selectedIndex != null
    }

    private fun sendValueUpdatedCallback() {
        onRatingWithCommentsUpdated.invoke(selectedIndex, comment)
    }

    // Equality ignores the current selection, the comment and the callback.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SubmitFeedbackQuestionRatingWithCommentsItem

        if (name != other.name) return false
        if (label != other.label) return false
        if (instructions != other.instructions) return false
        if (isFocus != other.isFocus) return false
        if (choices != other.choices) return false
        if (errorText != other.errorText) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + (instructions?.hashCode() ?: 0)
        result = 31 * result + isFocus.hashCode()
        result = 31 * result + choices.hashCode()
        // Here errorText is part of both equality and the hash, so a changed error message makes
        // the item unequal to the previous one.
        result = 31 * result + (errorText?.hashCode() ?: 0)
        return result
    }
}
