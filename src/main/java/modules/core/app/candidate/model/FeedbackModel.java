package modules.core.app.candidate.model;

import java.util.Map;

/**
 * The signed-in interviewer's saved feedback on an interview, as the older feedback screens read
 * it: details is null when nothing was saved yet.
 */
public final class FeedbackModel {
    public final Details details;

    /**
     * @param answers the saved answers keyed by question column name, or null for none
     */
    public FeedbackModel(Map<String, String> answers) {
        this.details = answers == null ? null : new Details(answers);
    }

    public static final class Details {
        public final Map<String, String> answers;

        public Details(Map<String, String> answers) {
            this.answers = answers;
        }
    }
}
