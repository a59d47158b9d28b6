/*
 * Holds the chosen decision, the neutral-option flag and an optional error message.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.model

import evvelin.libraries.common.business.data.model.recruit.InterviewFeedback

data class OverallRecommendation(
        val isNeutralFeedbackEnabled:Boolean,
        val decision: InterviewFeedback.Decision?, val errorText: String? = null) {

    /**
     * Returns a copy with only errorText cleared.
     */
    fun resetErrors()=copy(errorText = null)
}
