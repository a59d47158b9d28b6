/*
 * Turns optional competency data into a flat list of Groupie items for the interview scorecard.
 * render frames the question items from questionsItems with a divider and heading above and a
 * space and divider below; null input yields no items at all.
 */
package evvelin.features.ats.ui.viewinterview.common.view.renderer

import com.xwray.groupie.Item
import evvelin.features.ats.ui.viewinterview.common.model.FeedbackFormQuestion
import evvelin.features.ats.ui.viewinterview.common.view.item.CompetenciesToEvaluateHeadingItem
import evvelin.features.ats.ui.viewinterview.common.view.item.CompetenciesToEvaluateItem
import evvelin.features.ats.ui.viewinterview.common.view.item.CompetenciesToEvaluateSubHeadingItem
import evvelin.features.ats.ui.viewinterview.common.view.item.InterviewSpaceItem
import evvelin.features.ats.ui.viewinterview.common.view.item.ScorecardDividerItem
import evvelin.features.ats.ui.viewinterview.interview.model.CompetenciesToEvaluationViewData

internal class CompetenciesToEvaluateRenderer {

    /**
     * Sections expand into a subheading plus one item per field, and any other question becomes
     * one item. Example: [Section A with 2 fields, plain question, Section B with 1 field] yields
     * subheading, 2 items, item, 2 spaces, subheading, item.
     */
    private fun questionsItems(questions: List<FeedbackFormQuestion>): List<Item<*>> = buildList {
        questions.forEachIndexed { index, question ->
            if (question is FeedbackFormQuestion.Section) {
                // Sections after the first one are separated by extra spacing
                if (index != 0) {
                    // The check uses the position in the whole list, not a count of sections, so a
                    // section that follows only plain questions still gets the spacing.
                    add(InterviewSpaceItem())
                    add(InterviewSpaceItem())
                }
                add(CompetenciesToEvaluateSubHeadingItem(question.label, question.instructions))
                // Items follow the iteration order of fields.values.
                question.fields.values.forEach { field ->
                    add(CompetenciesToEvaluateItem(field))
                }
            } else {
                add(CompetenciesToEvaluateItem(question))
            }
        }
    }

    /**
     * Returns an empty list rather than null, so a caller can append the result unconditionally.
     */
    fun render(competenciesToEvaluate: CompetenciesToEvaluationViewData?): List<Item<*>> {
        return competenciesToEvaluate?.let {
            buildList {
                add(ScorecardDividerItem())
                add(CompetenciesToEvaluateHeadingItem())
                addAll(questionsItems(it.questions))
                add(InterviewSpaceItem())
                add(ScorecardDividerItem())
            }
        } ?: emptyList()
    }
}
