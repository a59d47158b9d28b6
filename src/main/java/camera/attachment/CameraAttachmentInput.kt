/*
 * Options for camera attachments: only a file name prefix, which has a default.
 */
package camera.attachment

data class CameraAttachmentInput(
  val filePrefixName: String = "Crewbase"
)
