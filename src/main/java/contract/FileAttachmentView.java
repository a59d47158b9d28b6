package contract;

/**
 * The screen the file-attachment presenter reports to (FileAttachmentActivity); the presenter holds it
 * only while the screen is alive.
 */
public interface FileAttachmentView {
}
