/*
 * Turns ViewFeedbackScorecardViewData into the flat, ordered list of Groupie groups for the
 * feedback scorecard. render adds a fixed top block first and then the questions, which go through
 * feedbackFormQuestionItems and feedbackFormQuestionsItem. A Section recurses back into
 * feedbackFormQuestionItems, so its fields appear inline between the section's header and a
 * closing divider. Each question row takes its expanded flag from the expandedQuestions name set
 * and gets a callback that reports its name to the listener. The renderer holds no expanded state,
 * so a tap changes nothing on screen until render runs again with an updated set.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.view.renderer

import com.xwray.groupie.Group

import evvelin.features.ats.ui.viewinterview.common.model.FeedbackFormQuestion
import evvelin.features.ats.ui.viewinterview.common.view.item.ScorecardDividerItem
import evvelin.features.ats.ui.viewinterview.common.view.item.ScorecardHeaderItem
import evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.scorecard.SubmitFeedbackQuestionSectionHeaderItem
import evvelin.features.ats.ui.viewinterview.viewinterview.model.InterviewerInfo
import evvelin.features.ats.ui.viewinterview.viewinterview.model.OverallFeedback
import evvelin.features.ats.ui.viewinterview.viewinterview.model.ViewFeedbackScorecardViewData
import evvelin.features.ats.ui.viewinterview.viewinterview.view.item.scorecard.ViewFeedbackQuestionMultiChoiceItem
import evvelin.features.ats.ui.viewinterview.viewinterview.view.item.scorecard.ViewFeedbackQuestionRatingItem
import evvelin.features.ats.ui.viewinterview.viewinterview.view.item.scorecard.ViewFeedbackQuestionRatingWithCommentsItem
import evvelin.features.ats.ui.viewinterview.viewinterview.view.item.scorecard.ViewFeedbackQuestionSingleChoiceItem
import evvelin.features.ats.ui.viewinterview.viewinterview.view.item.scorecard.ViewFeedbackQuestionTextBoxItem
import evvelin.features.ats.ui.viewinterview.viewinterview.view.item.scorecard.ViewFeedbackQuestionUnAssessedItem
import evvelin.features.ats.ui.viewinterview.viewinterview.view.item.scorecard.ViewInterviewOverallRecommendationItem

class ViewFeedbackScorecardRenderer(private val listener: ViewFeedbackScorecardRendererListener) {

    /**
     * A null viewData gives an empty list, with no divider or header either.
     */
    fun render(viewData: ViewFeedbackScorecardViewData?): List<Group> = when {
        viewData != null -> {
            // The order is fixed: divider, header, recommendation, divider, then the questions.
            // For example, two top-level assessed text boxes give six groups.
            buildList<Group> {
                add(dividerItem())
                add(headerItem())
                add(overallRecommendationItem(viewData.interviewerInfo, viewData.overallFeedback))
                add(dividerItem())
                addAll(
                    feedbackFormQuestionItems(
                        feedbackFormQuestions = viewData.feedbackFormQuestions,
                        expandedQuestions = viewData.expandedQuestions
                    )
                )
            }
        }
        else -> emptyList()
    }

    private fun headerItem() = ScorecardHeaderItem()

    private fun dividerItem() = ScorecardDividerItem()

    private fun overallRecommendationItem(interviewerInfo: InterviewerInfo, overallFeedback: OverallFeedback) =
        ViewInterviewOverallRecommendationItem(
            interviewerInfo = interviewerInfo,
            overallFeedback = overallFeedback
        )

    /**
     * Each question yields one or more groups, which are concatenated in the collection's
     * iteration order. An empty collection gives an empty list.
     */
    private fun feedbackFormQuestionItems(
        feedbackFormQuestions: Collection<FeedbackFormQuestion>,
        expandedQuestions: Set<String>
    ): List<Group> {
        return feedbackFormQuestions.map {
            feedbackFormQuestionsItem(
                feedbackFormQuestion = it,
                expandedQuestions = expandedQuestions
            )
        }.flatten()
    }

    private fun feedbackFormQuestionsItem(
        feedbackFormQuestion: FeedbackFormQuestion,
        expandedQuestions: Set<String>
    ): List<Group> {
        val questionName = feedbackFormQuestion.name
        // Expansion is matched by name only, so questions that share a name expand and collapse
        // together.
        val isExpanded = expandedQuestions.contains(questionName)
        // The assessed check comes before the type check, so an un-assessed question of any type,
        // a Section included, becomes one un-assessed row, and a section's fields are then not
        // listed.
        return when (feedbackFormQuestion.isAssessed()) {
            // This when is used as a value and has no else branch, so it must cover every subtype;
            // adding a new question type fails to compile until a branch is added here.
            true -> when (feedbackFormQuestion) {
                is FeedbackFormQuestion.Section -> sectionItems(
                    feedbackFormQuestion = feedbackFormQuestion,
                    expandedQuestions = expandedQuestions
                )
                is FeedbackFormQuestion.TextBox -> listOf(
                    textBoxItem(
                        question = feedbackFormQuestion,
                        isExpanded = isExpanded
                    )
                )
                is FeedbackFormQuestion.SingleChoice -> listOf(
                    singleChoiceItem(
                        question = feedbackFormQuestion,
                        isExpanded = isExpanded
                    )
                )
                is FeedbackFormQuestion.MultiChoice -> listOf(
                    multiChoiceItem(
                        question = feedbackFormQuestion,
                        isExpanded = isExpanded
                    )
                )
                is FeedbackFormQuestion.Rating -> listOf(
                    ratingItem(
                        question = feedbackFormQuestion,
                        isExpanded = isExpanded
                    )
                )
                is FeedbackFormQuestion.RatingWithComments -> listOf(
                    ratingWithCommentsItem(
                        question = feedbackFormQuestion,
                        isExpanded = isExpanded
                    )
                )
            }
            else -> listOf(unAssessedItem(question = feedbackFormQuestion, isExpanded = isExpanded))
        }
    }

    private fun sectionItems(
        feedbackFormQuestion: FeedbackFormQuestion.Section,
        expandedQuestions: Set<String>
    ): List<Group> {
        // A section becomes its header, then its fields' groups, then a divider. For example, a
        // section with two assessed text boxes gives four groups, and nested sections repeat this
        // pattern inside.
        return buildList {
            add(sectionHeaderItem(question = feedbackFormQuestion))
            // The expandedQuestions set is passed down unchanged, so a field inside a section is
            // looked up by its own name.
            addAll(feedbackFormQuestionItems(feedbackFormQuestion.fields.values, expandedQuestions))
            add(dividerItem())
        }
    }

    /**
     * The header item from the submit-feedback screen is reused here. It receives only the label
     * and instructions, so a section header has no expand control or expanded state.
     */
    private fun sectionHeaderItem(question: FeedbackFormQuestion.Section) =
        SubmitFeedbackQuestionSectionHeaderItem(
            label = question.label,
            instructions = question.instructions
        )

    /**
     * The lambda captures the question and reads its name only on click; the other row builders
     * follow the same pattern.
     */
    private fun unAssessedItem(question: FeedbackFormQuestion, isExpanded: Boolean) =
        ViewFeedbackQuestionUnAssessedItem(
            label = question.label,
            instructions = question.instructions,
            isFocus = question.isFocus,
            isExpanded = isExpanded,
            onExpandClicked = { listener.onExpandQuestionClicked(question.name) }
        )

    private fun textBoxItem(question: FeedbackFormQuestion.TextBox, isExpanded: Boolean) =
        ViewFeedbackQuestionTextBoxItem(
            label = question.label,
            instructions = question.instructions,
            isFocus = question.isFocus,
            isExpanded = isExpanded,
            text = question.text,
            onExpandClicked = { listener.onExpandQuestionClicked(question.name) }
        )

    private fun singleChoiceItem(question: FeedbackFormQuestion.SingleChoice, isExpanded: Boolean) =
        ViewFeedbackQuestionSingleChoiceItem(
            label = question.label,
            instructions = question.instructions,
            isFocus = question.isFocus,
            isExpanded = isExpanded,
            choices = question.choices,
            selectedIndex = question.selectedIndex,
            onExpandClicked = { listener.onExpandQuestionClicked(question.name) }
        )

    /**
     * Turning selectedIndices into a set collapses any duplicate indices.
     */
    private fun multiChoiceItem(question: FeedbackFormQuestion.MultiChoice, isExpanded: Boolean) =
        ViewFeedbackQuestionMultiChoiceItem(
            label = question.label,
            instructions = question.instructions,
            isFocus = question.isFocus,
            isExpanded = isExpanded,
            choices = question.choices,
            selectedIndices = question.selectedIndices.toSet(),
            onExpandClicked = { listener.onExpandQuestionClicked(question.name) }
        )

    private fun ratingItem(question: FeedbackFormQuestion.Rating, isExpanded: Boolean) =
        ViewFeedbackQuestionRatingItem(
            label = question.label,
            instructions = question.instructions,
            isFocus = question.isFocus,
            isExpanded = isExpanded,
            choices = question.choices,
            selectedIndex = question.selectedIndex,
            onExpandClicked = { listener.onExpandQuestionClicked(question.name) }
        )

    /**
     * This builder matches ratingItem except that it also passes the question's comment.
     */
    private fun ratingWithCommentsItem(
        question: FeedbackFormQuestion.RatingWithComments,
        isExpanded: Boolean
    ) = ViewFeedbackQuestionRatingWithCommentsItem(
        label = question.label,
        instructions = question.instructions,
        isFocus = question.isFocus,
        isExpanded = isExpanded,
        choices = question.choices,
        selectedIndex = question.selectedIndex,
        onExpandClicked = { listener.onExpandQuestionClicked(question.name) },
        comment = question.comment
    )
}
