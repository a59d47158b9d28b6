package leads;

import evvelin.libraries.common.business.data.model.recruit.Lead;

/**
 * A lead's favourite rating as a star score: favorite is stored in steps of 20 (20 to 100), so 80
 * gives 4 and 0 (not rated) gives 0.
 */
public final class LeadScoreHelper {
    private LeadScoreHelper() {
    }

    public static int getFavoriteScore(Lead lead) {
        return lead.favorite / 20;
    }
}
