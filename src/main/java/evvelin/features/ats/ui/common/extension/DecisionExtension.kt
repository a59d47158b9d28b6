/*
 * Maps each interview feedback decision to the Android resources that display it: a string
 * resource for its label and a drawable for its icon. Both mappings are exhaustive, so a new
 * decision value will not compile until it has an entry in each.
 */
package evvelin.features.ats.ui.common.extension

import evvelin.features.ats.R
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedback

fun InterviewFeedback.Decision.getDisplayName(): Int =
    when (this) {
        InterviewFeedback.Decision.STRONG_HIRE -> R.string.strong_hire
        InterviewFeedback.Decision.HIRE -> R.string.hire
        InterviewFeedback.Decision.NO_HIRE -> R.string.no_hire
        InterviewFeedback.Decision.STRONG_NO_HIRE -> R.string.strong_no_hire
        InterviewFeedback.Decision.NEUTRAL -> R.string.neutral
    }

/**
 * Every decision maps to its selected-state icon, and the no-hire decisions use the reject
 * drawables.
 */
fun InterviewFeedback.Decision.getIcon(): Int =
    when (this) {
        InterviewFeedback.Decision.STRONG_HIRE -> R.drawable.ic_decision_strong_hire_selected
        InterviewFeedback.Decision.HIRE -> R.drawable.ic_decision_hire_selected
        InterviewFeedback.Decision.NO_HIRE -> R.drawable.ic_decision_reject_selected
        InterviewFeedback.Decision.STRONG_NO_HIRE -> R.drawable.ic_decision_strong_reject_selected
        InterviewFeedback.Decision.NEUTRAL -> R.drawable.ic_decision_neutral_selected
    }
