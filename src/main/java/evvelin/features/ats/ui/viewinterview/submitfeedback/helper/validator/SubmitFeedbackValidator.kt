/*
 * Validates the interview feedback form before submission and marks every failing input with error
 * text so the screen can show it. validate switches to the injected dispatcher and calls
 * validateScorecard, which checks the overall recommendation, every form question and the overall
 * comment in turn. Each check returns a pair: whether the input passed, and either the untouched
 * input or a copy with errorText set. Failing copies are folded into a copied scorecard, and
 * getFirstErrorFieldName then reads that copy to find which field to point the user at.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.helper.validator

import android.content.Context
import evvelin.features.ats.ui.viewinterview.common.model.FeedbackFormQuestion
import evvelin.features.ats.ui.viewinterview.submitfeedback.helper.util.SubmitFeedbackConstants
import evvelin.features.ats.ui.viewinterview.submitfeedback.helper.util.SubmitFeedbackUtil
import evvelin.features.ats.ui.viewinterview.submitfeedback.model.OverallRecommendation
import evvelin.features.ats.ui.viewinterview.submitfeedback.model.ScorecardTextField
import evvelin.features.ats.ui.viewinterview.submitfeedback.model.SubmitFeedbackScorecardViewData
import evvelin.features.ats.ui.viewinterview.submitfeedback.model.SubmitFeedbackViewData
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SubmitFeedbackValidator(
    private val context: Context,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {

    /**
     * Success carries no data, while Error returns a copy of the input with only the failing
     * scorecard parts replaced, plus the field name to focus, which can be null.
     */
    suspend fun validate(data: SubmitFeedbackViewData): Result = withContext(dispatcher) {
        val scorecardValidationResult = validateScorecard(data.scorecardData)
        if (scorecardValidationResult.first) {
            Result.Success
        } else {
            val updatedData = data.copy(scorecardData = scorecardValidationResult.second)
            val firstErrorFieldName = getFirstErrorFieldName(updatedData)
            Result.Error(updatedData, firstErrorFieldName)
        }
    }

    /**
     * Fields are checked in a fixed order: recommendation first, then the first failing form
     * question, then the overall comment. The form questions are searched even when the
     * recommendation already has an error.
     */
    internal fun getFirstErrorFieldName(data: SubmitFeedbackViewData): String? {
        val scorecardData = data.scorecardData
        val firstErrorFormFieldName = getFirstErrorFormFieldName(scorecardData.feedbackFormQuestions.values)

        // The overall recommendation error takes precedence over form field errors
        return if (scorecardData.overallRecommendation.errorText != null) {
            SubmitFeedbackConstants.FIELD_NAME_OVERALL_RECOMMENDATION
        } else firstErrorFormFieldName
            ?: if (scorecardData.overallComment.errorText != null) {
                SubmitFeedbackConstants.FIELD_NAME_OVERALL_COMMENT
            } else {
                null
            }
    }

    /**
     * When a Section contains an error, the search descends into its child fields and returns the
     * name of the nested failing question, not the section's own name. Questions are checked in
     * the collection's iteration order.
     */
    private fun getFirstErrorFormFieldName(fields: Collection<FeedbackFormQuestion>): String? =
        fields.firstOrNull { it.containsError() }
            ?.let {
                if (it is FeedbackFormQuestion.Section) {
                    getFirstErrorFormFieldName(it.fields.values)
                } else {
                    it.name
                }
            }

    /**
     * Question types other than the three listed always pass and come back unchanged.
     */
    private fun validateField(field: FeedbackFormQuestion): Pair<Boolean, FeedbackFormQuestion> {
        return when (field) {
            is FeedbackFormQuestion.TextBox -> validateTextBoxField(field)
            is FeedbackFormQuestion.RatingWithComments -> validateRatingWithCommentsField(field)
            is FeedbackFormQuestion.Section -> validateSectionFields(field)
            else -> true to field
        }
    }

    /**
     * The fold never stops early: validateField runs on every entry, so each invalid question gets
     * its own error, not only the first one. Only failing keys are overwritten in the toMutableMap
     * copy, which keeps the original key order that getFirstErrorFormFieldName relies on.
     */
    private fun validateFormFields(fields: Map<String, FeedbackFormQuestion>): Pair<Boolean, Map<String, FeedbackFormQuestion>> {
        val updatedFields = fields.toMutableMap()
        val valid = fields.entries.fold(true) { valid, (key, field) ->
            val result = validateField(field)
            if (result.first) {
                valid
            } else {
                updatedFields[key] = result.second
                false
            }
        }
        return valid to updatedFields
    }

    /**
     * All three checks always run, and each is read from the original scorecardData. Its result is
     * copied onto updatedScorecardData, so errors pile up. For example, if the recommendation
     * fails and the comment passes, the result is false and only overallRecommendation is
     * replaced.
     */
    internal fun validateScorecard(scorecardData: SubmitFeedbackScorecardViewData): Pair<Boolean, SubmitFeedbackScorecardViewData> {
        var valid = true
        var updatedScorecardData = scorecardData

        validateOverallRecommendation(scorecardData.overallRecommendation).let {
            updatedScorecardData = if (it.first) {
                // Here it.first is true, so this leaves valid as it was, and a later failure can
                // still set it to false.
                valid = valid.and(it.first)
                updatedScorecardData
            } else {
                valid = false
                updatedScorecardData.copy(overallRecommendation = it.second)
            }
        }

        validateFormFields(scorecardData.feedbackFormQuestions).let {
            if (it.first) {
                valid = valid.and(it.first)
            } else {
                updatedScorecardData = updatedScorecardData.copy(feedbackFormQuestions = it.second)
                valid = false
            }
        }

        validateOverallComment(scorecardData.overallComment).let {
            if (it.first) {
                valid = valid.and(it.first)
            } else {
                valid = false
                updatedScorecardData = updatedScorecardData.copy(overallComment = it.second)
            }
        }

        return valid to updatedScorecardData
    }

    private fun validateOverallComment(field: ScorecardTextField): Pair<Boolean, ScorecardTextField> {
        // The overall comment uses the same text rule as the other questions, with the minimum
        // length taken from the field itself.
        val result = SubmitFeedbackUtil.validateText(context, field.text, field.minCommentSize)
        val updatedField = if (result.first) {
            field
        } else {
            field.copy(errorText = result.second)
        }
        return result.first to updatedField
    }

    private fun validateOverallRecommendation(recommendation: OverallRecommendation): Pair<Boolean, OverallRecommendation> {
        // Only the decision is passed to the util. The pair it returns gives the pass flag and the
        // error text to store on failure.
        val result = SubmitFeedbackUtil.validateOverallRecommendation(context, recommendation.decision)
        val updatedValue = if (result.first) {
            recommendation
        } else {
            recommendation.copy(errorText = result.second)
        }
        return result.first to updatedValue
    }

    private fun validateRatingWithCommentsField(field: FeedbackFormQuestion.RatingWithComments): Pair<Boolean, FeedbackFormQuestion.RatingWithComments> {
        // Only the comment text is length-checked; the rating value itself is not checked here.
        val result = SubmitFeedbackUtil.validateText(context, field.comment, field.minCommentSize)
        val updatedField = if (result.first) {
            field
        } else {
            field.copy(errorText = result.second)
        }
        return result.first to updatedField
    }

    private fun validateSectionFields(field: FeedbackFormQuestion.Section): Pair<Boolean, FeedbackFormQuestion.Section> {
        // A section passes only if every nested field passes. On failure it is copied with its
        // re-validated child map.
        val result = validateFormFields(field.fields)
        val updatedField = if (result.first) {
            field
        } else {
            field.copy(fields = result.second)
        }
        return result.first to updatedField
    }

    /**
     * This function takes a [FeedbackFormQuestion.TextBox] instance and returns a new instance of it
     * with error information for invalid states
     */
    private fun validateTextBoxField(field: FeedbackFormQuestion.TextBox): Pair<Boolean, FeedbackFormQuestion.TextBox> {
        // The error text is copied into the field only when the check fails. On success the field
        // is returned as it was.
        val result = SubmitFeedbackUtil.validateText(context, field.text, field.minCommentSize)
        val newData = if (result.first) {
            field
        } else {
            field.copy(errorText = result.second)
        }
        return result.first to newData
    }

    /**
     * The result callers receive from validate.
     */
    sealed interface Result {
        object Success : Result
        data class Error(val updatedData: SubmitFeedbackViewData, val firstErrorFieldName: String?) :
            Result
    }
}
