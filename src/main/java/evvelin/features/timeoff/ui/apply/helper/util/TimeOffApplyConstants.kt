/*
 * Shared constants for the apply screen: the accepted attachment extensions and limits, fixed ids
 * for the form's item rows, and a minutes-per-hour factor.
 */
package evvelin.features.timeoff.ui.apply.helper.util

internal object TimeOffApplyConstants {
    /**
     * This is a non-const val, so it has to be declared above
     * ATTACHMENT_SUPPORTED_FILE_EXTENSIONS; otherwise addAll would read it before it is
     * initialised. The const values below are inlined, so their order does not matter.
     */
    val FILE_EXT_JPEG = listOf("jpg", "jpeg")
    val ATTACHMENT_SUPPORTED_FILE_EXTENSIONS: List<String> =
        buildList {
            add(FILE_EXT_PDF)
            add(FILE_EXT_DOC)
            add(FILE_EXT_DOCX)
            add(FILE_EXT_PNG)
            addAll(FILE_EXT_JPEG)
        }
    const val FILE_EXT_PDF = "pdf"
    const val FILE_EXT_DOC = "doc"
    const val FILE_EXT_DOCX = "docx"
    const val FILE_EXT_PNG = "png"
    const val ATTACHMENT_ALLOW_MULTIPLE_FILES = false
    const val MAXIMUM_ATTACHMENT_SIZE_LIMIT = 15360000L
    /**
     * The item ids are distinct, running from 1001 to 1008.
     */
    const val ITEM_ID_PERIOD = 1001L
    const val ITEM_ID_OPTIONAL_HOLIDAY = 1002L
    const val ITEM_ID_PARTIAL_DAY_PLAN = 1003L
    const val ITEM_ID_TYPE = 1004L
    const val ITEM_ID_NOTIFY = 1005L
    const val ITEM_ID_NOTE = 1006L
    const val ITEM_ID_ATTACHMENT = 1007L
    const val ITEM_ID_CALENDAR_SYNC = 1008L

    const val MINUTES_IN_A_HOUR = 60
}
