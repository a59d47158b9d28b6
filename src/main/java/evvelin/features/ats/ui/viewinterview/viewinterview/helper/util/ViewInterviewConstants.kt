/*
 * Fixed item ids for scorecard list rows: one for the overall recommendation and one for each form
 * field type.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.helper.util

public object ViewInterviewConstants {

    // Scorecard item ids.
    public const val ITEM_ID_SCORECARD_OVERALL_RECOMMENDATION: Long = 2001

    // Scorecard form field types Ids
    public const val ITEM_ID_SCORECARD_FORM_FIELD_TEXT_BOX: Long = 2002
    public const val ITEM_ID_SCORECARD_FORM_FIELD_SINGLE_CHOICE: Long = 2003
    public const val ITEM_ID_SCORECARD_FORM_FIELD_MULTI_CHOICE: Long = 2004
    public const val ITEM_ID_SCORECARD_FORM_FIELD_RATING: Long = 2005
    public const val ITEM_ID_SCORECARD_FORM_FIELD_RATING_WITH_COMMENTS: Long = 2006
    /**
     * The not-assessed id is set at 3001, apart from the contiguous 2001–2006 run of the others.
     */
    public const val ITEM_ID_SCORECARD_FORM_FIELD_NOT_ASSESSED: Long = 3001
}
