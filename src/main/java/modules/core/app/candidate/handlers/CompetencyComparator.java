/*
 * Orders feedback questions so that all focus questions come before the rest, and each group is
 * sorted by ascending position; for example, positions 3 (focus), 1 and 2 sort as 3, 1, 2.
 */
package modules.core.app.candidate.handlers;

import java.util.Comparator;

import evvelin.libraries.common.business.data.model.recruit.InterviewFeedbackQuestion;

/**
 * Focus questions first, then the form's order.
 */
public final class CompetencyComparator implements Comparator<InterviewFeedbackQuestion> {
    public static final CompetencyComparator INSTANCE = new CompetencyComparator();

    private CompetencyComparator() {
    }

    @Override
    public int compare(InterviewFeedbackQuestion a, InterviewFeedbackQuestion b) {
        if (a.isFocusable() != b.isFocusable()) {
            return a.isFocusable() ? -1 : 1;
        }
        return Integer.compare(a.getPosition(), b.getPosition());
    }
}
