/*
 * Binds a file field layout made of a text label, an empty row carrying an attach button, and an
 * attached-file row, checking each nested view before any binding is built. bind walks root, then
 * the empty row, then its attach_file container, then the attached row. It wraps the two rows in
 * an AttachmentPdfItemBinding and a variant-1 LayoutItemEmployeeBinding before returning. Each
 * level has its own labeled block and ID variable, so a missing view is reported through the
 * resources of the view it was searched in. getActionButton reaches through the empty row's
 * binding to the attach button's root view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import attach.AttachFileBinding;

import com.ralrolor.evvelin.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FileFieldBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Attached-file row, stored in LayoutItemEmployeeBinding's slots as variant 1, so its views
     * are read through that class's file-named getters and aliases.
     */
    public final LayoutItemEmployeeBinding attachedFile;

    public final TextView fileFieldText;

    /**
     * Row shown before a file is attached; it holds the nested attach_file binding that
     * getActionButton reads.
     */
    public final AttachmentPdfItemBinding lEmptyFileAttached;

    public FileFieldBinding(ConstraintLayout rootView, TextView fileFieldText,
            AttachmentPdfItemBinding lEmptyFileAttached, LayoutItemEmployeeBinding attachedFile) {
        this.rootView = rootView;
        this.fileFieldText = fileFieldText;
        this.lEmptyFileAttached = lEmptyFileAttached;
        this.attachedFile = attachedFile;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /** The l_fileAttached row. */
    public final LayoutItemEmployeeBinding getLFileAttached() {
        return attachedFile;
    }

    /** The attach_file button of the empty row. */
    public final View getActionButton() {
        // Goes through the two bindings built in bind, the empty row and its attach_file binding,
        // to return the attach container built from attach_file.
        return lEmptyFileAttached.attachFile.getRoot();
    }

    public static FileFieldBinding bind(View root) {
        int id;
        // Outer block for views found directly under root; a break here leaves id naming the
        // missing view for the handler after the block.
        missingId: {
            id = R.id.fileFieldText;
            TextView fileFieldText = ViewBindings.findChildViewById(root, id);
            if (fileFieldText == null) {
                break missingId;
            }

            id = R.id.l_empty_fileAttached;
            View lEmptyFileAttached = ViewBindings.findChildViewById(root, id);
            if (lEmptyFileAttached == null) {
                break missingId;
            }

            // attach_file sits inside the empty row, so a miss throws right here, with the name
            // resolved from that row's resources, instead of using a labeled block.
            View attachFile = ViewBindings.findChildViewById(lEmptyFileAttached, R.id.attach_file);
            if (attachFile == null) {
                String missingAttachFile = lEmptyFileAttached.getResources().getResourceName(R.id.attach_file);
                throw new NullPointerException("Missing required view with ID: ".concat(missingAttachFile));
            }

            int attachId;
            // Second level: the icon and text inside attach_file must both exist, and attachId
            // tracks the one being checked so the handler after this block names it.
            missingAttachId: {
                attachId = R.id.iv_icon;
                ImageView ivIcon = ViewBindings.findChildViewById(attachFile, attachId);
                if (ivIcon == null) {
                    break missingAttachId;
                }

                attachId = R.id.tv_attachFile;
                TextView tvAttachFile = ViewBindings.findChildViewById(attachFile, attachId);
                if (tvAttachFile == null) {
                    break missingAttachId;
                }

                // The attach binding gets the attach_file container and variant 0, and the
                // empty-row binding wraps it with variant 2.
                AttachFileBinding binding_attachFile = new AttachFileBinding((ConstraintLayout) attachFile, 0);
                AttachmentPdfItemBinding binding_lEmptyFileAttached = new AttachmentPdfItemBinding(
                        (LinearLayout) lEmptyFileAttached, binding_attachFile, 2);

                // l_fileAttached is a direct child of root, so it reuses the outer id and breaks
                // past both inner blocks to the root-level handler.
                id = R.id.l_fileAttached;
                View lFileAttached = ViewBindings.findChildViewById(root, id);
                if (lFileAttached == null) {
                    break missingId;
                }

                int attachedId;
                // Third level: nine views inside the attached row, checked in this order, with
                // attachedId holding the current one for the handler after the block.
                missingAttachedId: {
                    attachedId = R.id.attachment_progress;
                    Group attachmentProgress = ViewBindings.findChildViewById(lFileAttached, attachedId);
                    if (attachmentProgress == null) {
                        break missingAttachedId;
                    }

                    attachedId = R.id.barrier_upload;
                    Barrier barrierUpload = ViewBindings.findChildViewById(lFileAttached, attachedId);
                    if (barrierUpload == null) {
                        break missingAttachedId;
                    }

                    attachedId = R.id.fileDelete;
                    ImageView fileDelete = ViewBindings.findChildViewById(lFileAttached, attachedId);
                    if (fileDelete == null) {
                        break missingAttachedId;
                    }

                    attachedId = R.id.fileDownloadIcon;
                    ImageView fileDownloadIcon = ViewBindings.findChildViewById(lFileAttached, attachedId);
                    if (fileDownloadIcon == null) {
                        break missingAttachedId;
                    }

                    attachedId = R.id.fileIcon;
                    ImageView fileIcon = ViewBindings.findChildViewById(lFileAttached, attachedId);
                    if (fileIcon == null) {
                        break missingAttachedId;
                    }

                    attachedId = R.id.fileNameText;
                    TextView fileNameText = ViewBindings.findChildViewById(lFileAttached, attachedId);
                    if (fileNameText == null) {
                        break missingAttachedId;
                    }

                    attachedId = R.id.fileSizeText;
                    TextView fileSizeText = ViewBindings.findChildViewById(lFileAttached, attachedId);
                    if (fileSizeText == null) {
                        break missingAttachedId;
                    }

                    attachedId = R.id.progress_circular_indicator;
                    CircularProgressIndicator progressCircularIndicator = ViewBindings.findChildViewById(lFileAttached,
                            attachedId);
                    if (progressCircularIndicator == null) {
                        break missingAttachedId;
                    }

                    attachedId = R.id.stop_uploading;
                    ImageView stopUploading = ViewBindings.findChildViewById(lFileAttached, attachedId);
                    if (stopUploading == null) {
                        break missingAttachedId;
                    }

                    // Arguments fill the employee-item slots in order, which the variant-1 getters
                    // and aliases read back. For example, attachment_progress goes to bottomSpace,
                    // fileIcon to namePronunciationBanner, fileNameText to profileImageView and
                    // stop_uploading to topItemSpace.
                    LayoutItemEmployeeBinding binding_lFileAttached = new LayoutItemEmployeeBinding(
                            (ConstraintLayout) lFileAttached, attachmentProgress, barrierUpload, fileDelete,
                            fileDownloadIcon, fileIcon, fileNameText, fileSizeText, progressCircularIndicator,
                            stopUploading, 1);

                    return new FileFieldBinding((ConstraintLayout) root, fileFieldText, binding_lEmptyFileAttached,
                            binding_lFileAttached);
                }
                // Reached by a break from the innermost block; the name comes from the attached
                // row's resources.
                String missingAttachedName = lFileAttached.getResources().getResourceName(attachedId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingAttachedName));
            }
            String missingAttachName = attachFile.getResources().getResourceName(attachId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingAttachName));
        }
        // Handles root-level misses, including l_fileAttached when it is found missing from inside
        // the nested blocks.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
