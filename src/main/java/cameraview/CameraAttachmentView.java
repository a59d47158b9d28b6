package cameraview;

/**
 * The screen the camera-attachment presenter reports to (CameraAttachmentActivity); the presenter holds it
 * only while the screen is alive.
 */
public interface CameraAttachmentView {
}
