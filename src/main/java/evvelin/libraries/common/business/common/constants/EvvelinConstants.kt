/*
 * Holds the name prefix used for camera attachment files.
 */
package evvelin.libraries.common.business.common.constants

object EvvelinConstants {
    const val CAMERA_ATTACHMENT_FILE_PREFIX_NAME = "Evvelin"
}
