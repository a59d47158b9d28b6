/*
 * Holds shared constants for the submit-feedback screen: numeric item IDs for its list rows,
 * field-name keys for the overall entries, and MIME type strings for document attachments. The IDs
 * are grouped by thousands: 1001 for candidate info, 2001–2008 for scorecard rows and form-field
 * kinds, 3001–3004 for competencies and 4001–4006 for interview details, so each constant stays
 * distinct.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.helper.util

internal object SubmitFeedbackConstants {
    const val ITEM_ID_SCORECARD_SECTION_HEADER = 2001L
    const val ITEM_ID_SCORECARD_OVERALL_RECOMMENDATION = 2002L
    const val ITEM_ID_SCORECARD_TEXT_INPUT = 2003L

    const val ITEM_ID_SCORECARD_FORM_FIELD_TEXT_BOX = 2004L
    const val ITEM_ID_SCORECARD_FORM_FIELD_SINGLE_CHOICE = 2005L
    const val ITEM_ID_SCORECARD_FORM_FIELD_MULTI_CHOICE = 2006L
    const val ITEM_ID_SCORECARD_FORM_FIELD_RATING = 2007L
    const val ITEM_ID_SCORECARD_FORM_FIELD_RATING_WITH_COMMENTS = 2008L

    const val ITEM_ID_COMPETENCIES_TO_EVALUATE = 3001L
    const val ITEM_ID_COMPETENCIES_TO_EVALUATE_HEADING = 3002L
    const val ITEM_ID_COMPETENCIES_TO_EVALUATE_SUB_HEADING = 3003L
    const val ITEM_ID_COMPETENCIES_TO_EVALUATE_SPACE = 3004L


    const val ITEM_ID_INTERVIEW_DETAILS_INTERVIEWER = 4003L
    const val ITEM_ID_INTERVIEW_DETAILS_NOTES_AND_COMMENTS = 4004L
    const val ITEM_ID_INTERVIEW_DETAILS_SUB_HEADING = 4005L
    const val ITEM_ID_INTERVIEW_INFO = 4006L
    const val ITEM_ID_INTERVIEW_DETAILS_ATTACHMENT = 4002L
    const val ITEM_ID_ACTION_DETAILS = 4001L

    const val CANDIDATE_INFO_ITEM_ID = 1001L

    /**
     * Each field-name key's value is the same text as its constant name.
     */
    const val FIELD_NAME_OVERALL_RECOMMENDATION = "FIELD_NAME_OVERALL_RECOMMENDATION"
    const val FIELD_NAME_OVERALL_COMMENT = "FIELD_NAME_OVERALL_COMMENT"
    const val FIELD_NAME_NOTE_TO_NEXT_INTERVIEWER = "FIELD_NAME_NOTE_TO_NEXT_INTERVIEWER"

    /**
     * Standard MIME types for legacy Word .doc, Word .docx, plain text and PDF.
     */
    const val DOC_TYPE_MS_WORD = "application/msword"
    const val DOC_TYPE_OFFICE = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
    const val DOC_TYPE_TEXT = "text/plain"
    const val DOC_TYPE_PDF = "application/pdf"
}
