/*
 * Builds file-upload analytics events. The six fixed events are created once and reused, while the
 * size and type events change with each upload, so every call formats a new event name from its
 * template.
 */
package evvelin.features.hris.ui.common.analytics

import evvelin.libraries.analytics.core.model.AnalyticsEvent

object UPLOADFILESAnalyticsEvents {
    val attachFileClicked = AnalyticsEvent(UPLOADFILESAnalyticsConstants.ATTACH_FILE_CLICKED)
    val uploadFromCamera = AnalyticsEvent(UPLOADFILESAnalyticsConstants.UPLOAD_FROM_CAMERA)
    val uploadFromExistingFile = AnalyticsEvent(UPLOADFILESAnalyticsConstants.UPLOAD_FROM_EXISTING_FILE)
    val deleteUploadedFile = AnalyticsEvent(UPLOADFILESAnalyticsConstants.DELETE_UPLOADED_FILE)
    val exitScreen = AnalyticsEvent(UPLOADFILESAnalyticsConstants.EXIT_SCREEN)
    val stoppedUpload = AnalyticsEvent(UPLOADFILESAnalyticsConstants.STOPPED_UPLOAD)

    /**
     * String.format puts size in place of the single %s, so "540 KB" becomes "Profile files-
     * uploaded- 540 KB". A % inside size is kept as written, because it is passed as an argument,
     * not as part of the template.
     */
    fun sizeOfUploadedFile(size: String): AnalyticsEvent {
        return AnalyticsEvent(String.format(
                UPLOADFILESAnalyticsConstants.SIZE_OF_UPLOADED_FILE,
                size))
    }

    /**
     * Formats the same way as sizeOfUploadedFile but uses the type template, so "pdf" gives
     * "Profile files- uploaded- pdf".
     */
    fun typeOfUploadedFile(type: String): AnalyticsEvent {
        return AnalyticsEvent(String.format(
                UPLOADFILESAnalyticsConstants.TYPE_OF_UPLOADED_FILE,
                type))
    }
}
