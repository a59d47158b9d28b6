/*
 * Shared values for the edit-interview flow. They cover interview durations in milliseconds and
 * the format templates for the candidate notification email, which the edit interview utility
 * fills with String.format.
 */
package evvelin.features.ats.ui.editInterview.helper.util

object EditInterviewConstants {

    /**
     * Each duration below is this base times a count of minutes. For example, 90 minutes gives
     * 5,400,000 ms for 1.5 hours.
     */
    private const val MILLISECONDS_PER_MINUTE = 60 * 1000L

    const val MILLISECONDS_15_MINUTES = MILLISECONDS_PER_MINUTE * 15
    const val MILLISECONDS_30_MINUTES = MILLISECONDS_PER_MINUTE * 30
    const val MILLISECONDS_45_MINUTES = MILLISECONDS_PER_MINUTE * 45
    const val MILLISECONDS_1_HOUR = MILLISECONDS_PER_MINUTE * 60
    const val MILLISECONDS_1_5_HOUR = MILLISECONDS_PER_MINUTE * 90
    const val MILLISECONDS_2_HOUR = MILLISECONDS_PER_MINUTE * 120
    const val MILLISECONDS_2_5_HOUR = MILLISECONDS_PER_MINUTE * 150
    const val MILLISECONDS_3_HOUR = MILLISECONDS_PER_MINUTE * 180
    const val MILLISECONDS_4_HOUR = MILLISECONDS_PER_MINUTE * 240

    /**
     * Has a single placeholder, which takes the candidate's name.
     */
    const val NOTIFY_EMAIL_SUBJECT = "Interview invitation with %s"

    /**
     * HTML body with eight %s slots. They are filled in order with the candidate, the company, the
     * position, the interview type, the schedule time, the interviewer, the contact email and the
     * sender name.
     */
    const val NOTIFY_EMAIL_CONTENT =
        "<p>Dear %s, <br /><br />" +
                " <b> Congratulations!</b> You've been shortlisted for interviews with %s for the position of %s. " +
                " <br /><br />" +
                "Your schedule: <br/> <br/> <br />" +
                "  <b>%s</b> | %s | %s <br /><br /> " +
                "If you have any questions, feel free to contact me at %s. <br /><br /> " +
                "Regards,<br />" +
                "%s<br /></p>";
}
