/*
 * Builds the Groupie items for the feedback scorecard from SubmitFeedbackScorecardViewData and
 * produces nothing when the scorecard is hidden. render lays out fixed blocks separated by
 * dividers. The feedback-form questions are expanded through a when over the question subtypes,
 * recursing into sections. Each built item gets a callback that reports edits to
 * SubmitFeedbackScorecardRendererListener, tagged with the question's section name and name. The
 * renderer therefore keeps no form state of its own and relies on the caller to re-render with
 * updated view data.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.view.renderer

import android.content.Context
import com.xwray.groupie.Item
import evvelin.features.ats.R
import evvelin.features.ats.ui.viewinterview.common.model.FeedbackFormQuestion
import evvelin.features.ats.ui.viewinterview.common.view.item.ScorecardDividerItem
import evvelin.features.ats.ui.viewinterview.common.view.item.ScorecardHeaderItem
import evvelin.features.ats.ui.viewinterview.submitfeedback.helper.util.SubmitFeedbackConstants
import evvelin.features.ats.ui.viewinterview.submitfeedback.model.OverallRecommendation
import evvelin.features.ats.ui.viewinterview.submitfeedback.model.ScorecardTextField
import evvelin.features.ats.ui.viewinterview.submitfeedback.model.SubmitFeedbackScorecardViewData
import evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.scorecard.ScorecardOverallRecommendationItem
import evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.scorecard.ScorecardTextInputItem
import evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.scorecard.SubmitFeedbackQuestionMultiChoiceItem
import evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.scorecard.SubmitFeedbackQuestionRatingItem
import evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.scorecard.SubmitFeedbackQuestionRatingWithCommentsItem
import evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.scorecard.SubmitFeedbackQuestionSectionHeaderItem
import evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.scorecard.SubmitFeedbackQuestionSingleChoiceItem
import evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.scorecard.SubmitFeedbackQuestionTextBoxItem

class SubmitFeedbackScorecardRenderer(
    private val context: Context,
    private val listener: SubmitFeedbackScorecardRendererListener
) {

    /**
     * When shown, the output is divider, header, overall recommendation, divider, questions,
     * divider, overall comment, divider, note to next interviewer. With n question items that is 8
     * + n items.
     */
    fun render(data: SubmitFeedbackScorecardViewData): List<Item<*>> {
        val items = mutableListOf<Item<*>>()

        // When this is false the whole scorecard is omitted and an empty list is returned.
        if (data.isShowScorecard) {
            items.add(dividerItem())
            items.add(headerItem())
            items.add(overallRecommendationItem(data.overallRecommendation))

            items.add(dividerItem())
            // Questions appear in the iteration order of the feedbackFormQuestions map's values.
            items.addAll(feedbackFormQuestionItems(data.feedbackFormQuestions.values))

            items.add(dividerItem())
            items.add(overallCommentItem(data.overallComment))

            items.add(dividerItem())
            items.add(noteToNextInterviewerItem(data.noteToNextInterviewer))
        }

        return items
    }

    /**
     * Flattens each question into its items, keeping input order. A section contributes several
     * items and every other type exactly one; an empty collection yields an empty list.
     */
    private fun feedbackFormQuestionItems(questions: Collection<FeedbackFormQuestion>): List<Item<*>> {
        return questions
            .asSequence()
            .flatMap { question -> feedbackFormQuestionsItem(question).asSequence() }
            .toList()
    }

    /**
     * The when is an expression without else, so the compiler requires it to cover every
     * FeedbackFormQuestion subtype; a new subtype needs a branch here before this compiles.
     */
    private fun feedbackFormQuestionsItem(question: FeedbackFormQuestion): List<Item<*>> {
        return when (question) {
            is FeedbackFormQuestion.MultiChoice -> listOf(multiChoiceItem(question))
            is FeedbackFormQuestion.Rating -> listOf(ratingItem(question))
            is FeedbackFormQuestion.RatingWithComments -> listOf(ratingWithCommentsItem(question))
            is FeedbackFormQuestion.Section -> sectionItems(question)
            is FeedbackFormQuestion.SingleChoice -> listOf(singleChoiceItem(question))
            is FeedbackFormQuestion.TextBox -> listOf(textBoxItem(question))
        }
    }

    /**
     * The item gets its own mutable copy of selectedIndices, so toggling choices inside it does
     * not alter the set held by the view data. The updated indices go to the listener with this
     * question's section name and name.
     */
    private fun multiChoiceItem(choice: FeedbackFormQuestion.MultiChoice): SubmitFeedbackQuestionMultiChoiceItem {
        return SubmitFeedbackQuestionMultiChoiceItem(
            name = choice.name,
            label = choice.label,
            instructions = choice.instructions,
            isFocus = choice.isFocus,
            choices = choice.choices,
            selectedIndices = choice.selectedIndices.toMutableSet(),
            onChoiceSelectionUpdated = { indices ->
                listener.onScorecardMultiChoiceUpdated(choice.sectionName, choice.name, indices)
            }
        )
    }

    /**
     * Uses a fixed field name from SubmitFeedbackConstants instead of a question name. It shares
     * ScorecardTextInputItem with the note to next interviewer; only the name, hint and listener
     * method differ.
     */
    private fun overallCommentItem(field: ScorecardTextField): ScorecardTextInputItem {
        return ScorecardTextInputItem(
            name = SubmitFeedbackConstants.FIELD_NAME_OVERALL_COMMENT,
            hint = context.getString(R.string.overall_comment),
            text = field.text,
            errorText = field.errorText,
            onTextChanged = { text -> listener.onOverallCommentUpdated(text) }
        )
    }

    /**
     * The errorText from the view data is passed through for the item to show. The chosen
     * decision, which the listener accepts as nullable, goes to onOverallRecommendationUpdated.
     */
    private fun overallRecommendationItem(recommendation: OverallRecommendation): ScorecardOverallRecommendationItem {
        return ScorecardOverallRecommendationItem(
            isNeutralFeedbackEnabled = recommendation.isNeutralFeedbackEnabled,
            decision = recommendation.decision,
            errorText = recommendation.errorText,
            onDecisionSelectionUpdated = { decision -> listener.onOverallRecommendationUpdated(decision) }
        )
    }

    /**
     * Selection changes are reported with this question's section name and name; the listener
     * accepts a null rating index.
     */
    private fun ratingItem(rating: FeedbackFormQuestion.Rating): SubmitFeedbackQuestionRatingItem {
        return SubmitFeedbackQuestionRatingItem(
            name = rating.name,
            label = rating.label,
            instructions = rating.instructions,
            isFocus = rating.isFocus,
            choices = rating.choices,
            selectedIndex = rating.selectedIndex,
            onRatingSelectionUpdated = { index ->
                listener.onScorecardRatingUpdated(rating.sectionName, rating.name, index)
            }
        )
    }

    /**
     * One callback carries both the rating index and the comment, so a change to either reports
     * the pair together.
     */
    private fun ratingWithCommentsItem(comments: FeedbackFormQuestion.RatingWithComments): SubmitFeedbackQuestionRatingWithCommentsItem {
        return SubmitFeedbackQuestionRatingWithCommentsItem(
            name = comments.name,
            label = comments.label,
            instructions = comments.instructions,
            isFocus = comments.isFocus,
            choices = comments.choices,
            selectedIndex = comments.selectedIndex,
            comment = comments.comment,
            errorText = comments.errorText,
            onRatingWithCommentsUpdated = { index, comment ->
                listener.onScorecardRatingWithCommentsUpdated(comments.sectionName, comments.name, index, comment)
            }
        )
    }

    /**
     * The header shows only the section's label and instructions; its fields are rendered
     * separately by sectionItems.
     */
    private fun sectionHeaderItem(section: FeedbackFormQuestion.Section): SubmitFeedbackQuestionSectionHeaderItem {
        return SubmitFeedbackQuestionSectionHeaderItem(section.label, section.instructions)
    }

    /**
     * Emits the header, then the section's fields through feedbackFormQuestionItems, then a
     * divider. Because that call comes back here for Section fields, nested sections are expanded
     * as well. A section with two ratings yields four items: header, rating, rating, divider.
     */
    private fun sectionItems(section: FeedbackFormQuestion.Section): List<Item<*>> {
        val items = buildList<Item<*>> {
            add(sectionHeaderItem(section))
            addAll(feedbackFormQuestionItems(section.fields.values))
            // The closing divider separates this section from whatever follows it.
            add(dividerItem())
        }
        return items
    }

    /**
     * Unlike a rating, the single-choice callback passes a non-null index, matching the listener
     * signature.
     */
    private fun singleChoiceItem(choice: FeedbackFormQuestion.SingleChoice): SubmitFeedbackQuestionSingleChoiceItem {
        return SubmitFeedbackQuestionSingleChoiceItem(
            name = choice.name,
            label = choice.label,
            instructions = choice.instructions,
            isFocus = choice.isFocus,
            choices = choice.choices,
            selectedIndex = choice.selectedIndex,
            onSingleChoiceUpdated = { index ->
                listener.onScorecardSingleChoiceUpdated(choice.sectionName, choice.name, index)
            }
        )
    }

    /**
     * Edits carry the new text together with this box's section name and name; errorText comes
     * straight from the view data.
     */
    private fun textBoxItem(box: FeedbackFormQuestion.TextBox): SubmitFeedbackQuestionTextBoxItem {
        return SubmitFeedbackQuestionTextBoxItem(
            name = box.name,
            label = box.label,
            instructions = box.instructions,
            isFocus = box.isFocus,
            text = box.text,
            errorText = box.errorText,
            onTextBoxUpdated = { text ->
                listener.onScorecardTextBoxUpdated(box.sectionName, box.name, text)
            }
        )
    }

    /**
     * Uses the same item type as the overall comment, with its own constant field name, hint
     * string and listener method.
     */
    private fun noteToNextInterviewerItem(field: ScorecardTextField): ScorecardTextInputItem {
        return ScorecardTextInputItem(
            name = SubmitFeedbackConstants.FIELD_NAME_NOTE_TO_NEXT_INTERVIEWER,
            hint = context.getString(R.string.note_to_next_interviewer),
            text = field.text,
            errorText = field.errorText,
            onTextChanged = { text -> listener.onNoteToNextInterviewerUpdated(text) }
        )
    }

    /**
     * Returns a new instance on each call.
     */
    private fun headerItem(): ScorecardHeaderItem = ScorecardHeaderItem()

    /**
     * Returns a new instance on each call, so each divider position in the list gets its own item
     * object.
     */
    private fun dividerItem(): ScorecardDividerItem = ScorecardDividerItem()
}
