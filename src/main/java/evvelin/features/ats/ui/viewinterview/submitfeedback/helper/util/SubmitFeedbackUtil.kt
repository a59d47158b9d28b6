/*
 * Converts the submit-feedback form state into a use-case request and supplies the checks and
 * resets around it. formSubmitFeedbackRequestParam reads the scorecard view data and calls the
 * private flattener, which recurses through sections to turn every question into a
 * field-name-to-value map. The two validators return a validity flag paired with a localized error
 * message, or null when valid. resetErrors produces a copy of the view data with errors cleared,
 * running on the given dispatcher.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.helper.util

import android.content.Context
import evvelin.features.ats.R
import evvelin.features.ats.domain.usecase.SubmitInterviewFeedbackUseCase
import evvelin.features.ats.ui.viewinterview.common.model.FeedbackFormQuestion
import evvelin.features.ats.ui.viewinterview.submitfeedback.model.SubmitFeedbackScorecardViewData
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedback
import evvelin.libraries.common.ui.helper.extension.kotlin.exhaustive
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal object SubmitFeedbackUtil {

    /**
     * Flattens the answered questions (including those nested in sections) into
     * a field name to submitted value map.
     */
    private fun formFeedbackFormValues(questions: Collection<FeedbackFormQuestion>): Map<String, String> {
        // Insertion order is kept, so the map lists fields in question order; a later question
        // with the same name overwrites an earlier value.
        val map = LinkedHashMap<String, String>()
        questions.forEach { question ->
            when (question) {
                is FeedbackFormQuestion.Section -> map.putAll(formFeedbackFormValues(question.fields.values))
                is FeedbackFormQuestion.TextBox -> {
                    map[question.name] = question.text
                }
                is FeedbackFormQuestion.SingleChoice -> {
                    // An unanswered choice becomes an empty string rather than a missing key, so
                    // every question still appears in the map.
                    map[question.name] = question.selectedIndex?.let { question.choices[it].id } ?: ""
                }
                is FeedbackFormQuestion.MultiChoice -> {
                    // Selected indices map to choice ids joined by commas, e.g. indices [0, 2]
                    // with ids 5 and 9 give "5,9"; no selection gives an empty string.
                    map[question.name] = question.selectedIndices.joinToString(",") { question.choices[it].id.toString() }
                }
                is FeedbackFormQuestion.Rating -> {
                    map[question.name] = question.selectedIndex?.let { question.choices[it].value } ?: ""
                }
                is FeedbackFormQuestion.RatingWithComments -> {
                    map[question.name] = question.selectedIndex?.let { question.choices[it].value } ?: ""
                    // The comment goes under its own field name, so this question contributes two
                    // entries.
                    map[question.commentFieldName] = question.comment
                }
            }.exhaustive
        }
        return map
    }

    fun formSubmitFeedbackRequestParam(
        interviewID: String,
        status: InterviewFeedback.Status,
        data: SubmitFeedbackScorecardViewData,
    ) = SubmitInterviewFeedbackUseCase.Param(
        interviewID = interviewID,
        status = status,
        comments = data.overallComment.text.trim(),
        passOnNotes = data.noteToNextInterviewer.text,
        decision = data.overallRecommendation.decision?.value.toString(),
        feedbackFromValues = formFeedbackFormValues(data.feedbackFormQuestions.values),
    )

    fun validateOverallRecommendation(
        context: Context,
        decision: InterviewFeedback.Decision?,
    ): Pair<Boolean, String?> {
        // Any chosen decision counts as valid; only null yields the error message.
        val isValid = decision != null
        val error = if (isValid) null else context.getString(R.string.overall_recommendation_error_msg)
        return Pair(isValid, error)
    }

    fun validateText(
        context: Context,
        text: String,
        minLength: Int,
    ): Pair<Boolean, String?> {
        // With minLength 3, "ab" fails with the too-short message naming 3, while "" fails with
        // the required message; a minLength of 0 lets empty text pass.
        val isValid = text.length >= minLength
        val error = if (isValid) null else {
            when {
                text.isEmpty() -> context.getString(R.string.this_field_is_required)
                else -> context.getString(R.string.too_short_minimum_char_required, minLength)
            }
        }
        return Pair(isValid, error)
    }

    suspend fun resetErrors(
        dispatcher: CoroutineDispatcher,
        data: SubmitFeedbackScorecardViewData,
    ) = withContext(dispatcher) {
        // Only the recommendation, the form questions and the overall comment are reset; the note
        // to the next interviewer is carried over unchanged by copy.
        data.copy(
            overallRecommendation = data.overallRecommendation.resetErrors(),
            feedbackFormQuestions = data.feedbackFormQuestions.mapValues { it.value.resetErrors() },
            overallComment = data.overallComment.resetErrors()
        )
    }
}
