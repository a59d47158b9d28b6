/*
 * Renders the overall hire recommendation as a radio group row in a Groupie list and reports the
 * chosen decision through a callback. Each bind first writes the stored decision into the views
 * with no listener attached, then installs the listener, so only user taps reach
 * handleDecisionChecked. That handler updates the decision field, calls onDecisionSelectionUpdated
 * and re-bolds the buttons. The two when mappings translate between radio button ids and Decision
 * values in both directions.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.scorecard

import android.graphics.Typeface
import android.view.View
import android.widget.RadioGroup

import androidx.core.view.isVisible

import com.xwray.groupie.viewbinding.BindableItem

import evvelin.features.ats.R
import evvelin.features.ats.databinding.ItemScorecardOverallRecommendationBinding
import evvelin.features.ats.ui.viewinterview.submitfeedback.helper.util.SubmitFeedbackConstants
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedback

/**
 * decision is mutable so that a later bind of this same instance shows the last tapped choice.
 * isNeutralFeedbackEnabled only shows or hides the neutral button.
 */
internal data class ScorecardOverallRecommendationItem(

        private val isNeutralFeedbackEnabled: Boolean,
        private var decision: InterviewFeedback.Decision?,
        private val errorText: String?,
        private val onDecisionSelectionUpdated: (InterviewFeedback.Decision?) -> Unit
) : BindableItem<ItemScorecardOverallRecommendationBinding>(), ScorecardFieldItem {

    override fun getLayout(): Int = R.layout.item_scorecard_overall_recommendation

    public override fun initializeViewBinding(view: View): ItemScorecardOverallRecommendationBinding =
            ItemScorecardOverallRecommendationBinding.bind(view)

    override fun getId(): Long = SubmitFeedbackConstants.ITEM_ID_SCORECARD_OVERALL_RECOMMENDATION

    override val fieldName: String
        get() = SubmitFeedbackConstants.FIELD_NAME_OVERALL_RECOMMENDATION

    override fun bind(viewBinding: ItemScorecardOverallRecommendationBinding, position: Int) {
        populateViews(viewBinding)
        addListeners(viewBinding)
    }

    private fun addListeners(viewBinding: ItemScorecardOverallRecommendationBinding) {
        viewBinding.rgDecisions.setOnCheckedChangeListener { group, id ->
            handleDecisionChecked(viewBinding, group, id)
        }
    }

    private fun handleDecisionChecked(viewBinding: ItemScorecardOverallRecommendationBinding, group: RadioGroup, id: Int) {
        // When the group is cleared, the reported id matches no when branch, so the decision
        // becomes null and null is passed to the callback.
        decision = getDecisionForGivenRadioButtonID(id)
        onDecisionSelectionUpdated(decision)
        setTypefaceToRadioButtons(viewBinding)
    }

    private fun getDecisionForGivenRadioButtonID(id: Int): InterviewFeedback.Decision? {
        return when (id) {
            R.id.rb_strong_hire -> InterviewFeedback.Decision.STRONG_HIRE
            R.id.rb_hire -> InterviewFeedback.Decision.HIRE
            R.id.rb_neutral -> InterviewFeedback.Decision.NEUTRAL
            R.id.rb_reject -> InterviewFeedback.Decision.NO_HIRE
            R.id.rb_strong_reject -> InterviewFeedback.Decision.STRONG_NO_HIRE
            else -> null
        }
    }

    private fun populateViews(viewBinding: ItemScorecardOverallRecommendationBinding) {
        with(viewBinding) {
            // The listener is removed before check() so that restoring the saved decision does not
            // fire handleDecisionChecked and call back with a value the caller already has. bind
            // attaches the listener again afterward.
            rgDecisions.setOnCheckedChangeListener(null)
            rbNeutral.isVisible = isNeutralFeedbackEnabled

            val checkedRadioButtonId = getRadioButtonIdForTheGivenDecision(decision)
            // A null decision maps to View.NO_ID, and check(View.NO_ID) clears the group's
            // selection, so a recycled view drops any button that was checked before.
            rgDecisions.check(checkedRadioButtonId)

            setTypefaceToRadioButtons(viewBinding)

            tvError.text = errorText
            tvError.isVisible = errorText != null
        }
    }

    private fun getRadioButtonIdForTheGivenDecision(decision: InterviewFeedback.Decision?) =
            when (decision) {
                null -> View.NO_ID
                InterviewFeedback.Decision.STRONG_HIRE -> R.id.rb_strong_hire
                InterviewFeedback.Decision.HIRE -> R.id.rb_hire
                InterviewFeedback.Decision.NEUTRAL -> R.id.rb_neutral
                InterviewFeedback.Decision.NO_HIRE -> R.id.rb_reject
                InterviewFeedback.Decision.STRONG_NO_HIRE -> R.id.rb_strong_reject
            }

    /**
     * Only the button that matches the current decision is bold. For example, decision HIRE bolds
     * rb_hire and sets the other four to normal, while a null decision maps to NO_ID, matches none
     * and leaves all five normal.
     */
    private fun setTypefaceToRadioButtons(viewBinding: ItemScorecardOverallRecommendationBinding) {
        val decisionRadioButtonId = getRadioButtonIdForTheGivenDecision(decision)
        with(viewBinding) {
            listOf(rbStrongHire, rbHire, rbNeutral, rbReject, rbStrongReject).forEach {
                val isSelectedDecisionRadioButton = decisionRadioButtonId == it.id
                it.setTypeface(null, if (isSelectedDecisionRadioButton) Typeface.BOLD else Typeface.NORMAL)
            }
        }
    }

    // Equality and hash use only isNeutralFeedbackEnabled and errorText.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ScorecardOverallRecommendationItem

        if (isNeutralFeedbackEnabled != other.isNeutralFeedbackEnabled) return false
        if (errorText != other.errorText) return false

        return true
    }

    /**
     * Built from the same two fields as equals, with a null errorText adding 0, so items that are
     * equal under equals also hash alike.
     */
    override fun hashCode(): Int {
        var result = isNeutralFeedbackEnabled.hashCode()
        result = 31 * result + (errorText?.hashCode() ?: 0)
        return result
    }
}
