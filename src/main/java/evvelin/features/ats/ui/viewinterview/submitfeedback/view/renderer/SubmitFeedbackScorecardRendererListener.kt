/*
 * Receives the edits reported by the items SubmitFeedbackScorecardRenderer builds. The
 * per-question callbacks identify the field by section name and question name. The overall
 * recommendation, overall comment and note to next interviewer each have a dedicated method
 * without those keys.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.view.renderer

import evvelin.libraries.common.business.data.model.recruit.InterviewFeedback

interface SubmitFeedbackScorecardRendererListener {

    fun onOverallRecommendationUpdated(decision: InterviewFeedback.Decision?)

    /**
     * The rating is nullable here, while the single-choice index below is not.
     */
    fun onScorecardRatingUpdated(sectionName: String, name: String, rating: Int?)

    fun onScorecardRatingWithCommentsUpdated(sectionName: String, name: String, rating: Int?, comment: String)

    fun onScorecardSingleChoiceUpdated(sectionName: String, name: String, index: Int)

    fun onScorecardMultiChoiceUpdated(sectionName: String, name: String, indices: Set<Int>)

    fun onScorecardTextBoxUpdated(sectionName: String, name: String, text: String)

    fun onOverallCommentUpdated(text: String)

    fun onNoteToNextInterviewerUpdated(text: String)
}
