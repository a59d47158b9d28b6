/*
 * Event names for the profile files screen and the file selector. The two %s templates are filled
 * in by UPLOADFILESAnalyticsEvents.
 */
package evvelin.features.hris.ui.common.analytics

object UPLOADFILESAnalyticsConstants {
    const val ATTACH_FILE_CLICKED = "Profile files- Clicked- Attach a file"
    const val UPLOAD_FROM_CAMERA = "File selector- Select- Camera"
    const val UPLOAD_FROM_EXISTING_FILE = "File selector- Select- Existing file"
    const val DELETE_UPLOADED_FILE = "Profile files- Deleted- file"
    const val EXIT_SCREEN = "Profile files- Exit- Files screen"
    const val STOPPED_UPLOAD = "Profile files- Stopped- Upload of file"

    /**
     * The %s receives the size text, so "2 MB" yields "Profile files- uploaded- 2 MB".
     */
    const val SIZE_OF_UPLOADED_FILE = "Profile files- uploaded- %s"
    const val UPLOADED_FILE_SIZE = "size of uploaded file"

    const val TYPE_OF_UPLOADED_FILE = "Profile files- uploaded- %s"
    const val UPLOADED_FILE_TYPE = "type of uploaded file"
}
