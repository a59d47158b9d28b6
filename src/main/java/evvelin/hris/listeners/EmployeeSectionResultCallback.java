/*
 * Handles activity results for an EmployeeSectionFragment, with kind choosing which launcher's
 * result it reads. Kind 0 reads a permission grant that resumes a deferred attachment download,
 * kind 1 reads an AttachmentResult, and any other value reads an AttachFilesResult. Kind 1 and
 * above locate the file field through the fragment's pending field id, used as the view tag in the
 * section container, and then either attach the new file with attachNewFile or report the error. A
 * null result or an unset pending field id ends the call without any change.
 */
package evvelin.hris.listeners;


import androidx.activity.result.ActivityResultCallback;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.hris.fragment.EmployeeSectionFragment;

import app.candidate.listeners.AttachmentDownloader;
import bindings.EmployeeSectionFragmentBinding;
import app.ui.binding.FileFieldBinding;
import camera.attachment.AttachmentResult;
import kotlin.collections.CollectionsKt;
import evvelin.libraries.common.business.data.model.common.Attachment;
import evvelin.libraries.common.ui.helper.util.android.SnackBarStyle;
import app.attachments2.AttachFilesResult;
import support.CommonUtils;

import java.util.Objects;

public final class EmployeeSectionResultCallback implements ActivityResultCallback {
    /**
     * Chooses the branch and the cast of obj: 0 for a Boolean grant, 1 for AttachmentResult, and
     * any other value for AttachFilesResult.
     */
    public final int kind;
    public final EmployeeSectionFragment fragment;

    public EmployeeSectionResultCallback(EmployeeSectionFragment employeeSectionFragment, int i) {
        this.kind = i;
        this.fragment = employeeSectionFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        String message;
        int i = this.kind;
        EmployeeSectionFragment this$0 = this.fragment;
        switch (i) {
            case 0:
                Boolean isGranted = (Boolean) obj;
                CommonUtils.requireNonNullParam(this$0, "this$0");
                CommonUtils.checkNotNullWithMessage(isGranted, "granted");
                // A denial leaves the pending attachment in place. On a grant, the attachment is
                // downloaded and then cleared, so a later grant does not repeat the download.
                if (isGranted.booleanValue()) {
                    AttachmentDownloader fileHelper = this$0.getFileHelper();
                    Objects.requireNonNull(fileHelper);
                    Attachment attachment = fileHelper.getPendingAttachment();
                    if (attachment != null) {
                        fileHelper.startDownload(this$0, attachment);
                        fileHelper.setPendingAttachment(null);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                AttachmentResult attachmentResult = (AttachmentResult) obj;
                CommonUtils.requireNonNullParam(this$0, "this$0");
                if (attachmentResult == null) {
                    return;
                }
                // The pending field id is read here but not cleared, so it stays set after the
                // result is handled.
                Long pendingFieldId = this$0.getPendingFieldId();
                if (pendingFieldId != null) {
                    EmployeeSectionFragmentBinding fieldFormBinding = this$0.getBinding();
                    CommonUtils.checkNotNull(fieldFormBinding);
                    // Fields are found by a tag equal to the boxed Long id, because
                    // findViewWithTag compares with equals.
                    FileFieldBinding attachedFileSingleFile = FileFieldBinding.bind(fieldFormBinding.sectionContainer.findViewWithTag(pendingFieldId));

                    if (attachmentResult instanceof AttachmentResult.Success) {
                        this$0.attachNewFile(attachedFileSingleFile, ((AttachmentResult.Success) attachmentResult).getFile());
                        return;
                    }

                    if (attachmentResult instanceof AttachmentResult.Error) {
                        // Error codes are shifted by one. Code 1 gives index 0 and the
                        // storage-permission message, code 2 gives index 1 and the
                        // camera-permission message, and any other code, such as 0 or 3, falls to
                        // the generic error snack bar.
                        int errorIndex = ((AttachmentResult.Error) attachmentResult).getErrorCode() - 1;
                        if (errorIndex == 0) {
                            String string = this$0.getString(R.string.storage_permission_denied_msg);
                            CommonUtils.checkNotNullWithMessage(string, "getString\n              …ge_permission_denied_msg)");
                            this$0.showUserDeniedPermissionMessage(string);
                            return;
                        } else
                        if (errorIndex == 1) {
                            String string2 = this$0.getString(R.string.camera_permission_denied_msg);
                            CommonUtils.checkNotNullWithMessage(string2, "getString\n              …ra_permission_denied_msg)");
                            this$0.showUserDeniedPermissionMessage(string2);
                            return;
                        }
                        String string3 = this$0.getString(R.string.something_went_wrong_please_try_again);
                        CommonUtils.checkNotNullWithMessage(string3, "getString(evvelin.feat…t_wrong_please_try_again)");
                        this$0.showSnackBar(string3, SnackBarStyle.ERROR);
                        return;
                    }
                    // Result types other than Success and Error are ignored.
                    return;
                }
                return;
            default:
                AttachFilesResult attachFilesResult = (AttachFilesResult) obj;
                CommonUtils.requireNonNullParam(this$0, "this$0");
                if (attachFilesResult == null) {
                    return;
                }
                Long fieldId = this$0.getPendingFieldId();
                if (fieldId != null) {
                    EmployeeSectionFragmentBinding fieldFormBinding2 = this$0.getBinding();
                    CommonUtils.checkNotNull(fieldFormBinding2);
                    FileFieldBinding attachedFile = FileFieldBinding.bind(fieldFormBinding2.sectionContainer.findViewWithTag(fieldId));

                    // firstOrNull yields null for an empty file list, and that null is passed to
                    // attachNewFile as it is.
                    if (attachFilesResult instanceof AttachFilesResult.Success) {
                        // A file field holds one file, so only the first picked file is uploaded.
                        this$0.attachNewFile(attachedFile, CollectionsKt.firstOrNull(((AttachFilesResult.Success) attachFilesResult).getFiles()));
                        return;
                    }

                    if (attachFilesResult instanceof AttachFilesResult.Error) {
                        // Here the code is compared directly: 1 means the storage-permission
                        // message, and any other code shows the generic retry message as an error
                        // snack bar. Unlike kind 1, there is no camera case.
                        if (((AttachFilesResult.Error) attachFilesResult).getErrorCode() == 1) {
                            String permissionDeniedMessage = this$0.getString(R.string.storage_permission_denied_msg);
                            CommonUtils.checkNotNullWithMessage(permissionDeniedMessage, "getString\n              …ge_permission_denied_msg)");
                            this$0.showUserDeniedPermissionMessage(permissionDeniedMessage);
                            return;
                        } else {
                            message = this$0.getString(R.string.something_went_wrong_please_try_again);
                            CommonUtils.checkNotNullWithMessage(message, "getString(\n             …                        )");
                            this$0.showSnackBar(message, SnackBarStyle.ERROR);
                            return;
                        }
                    }
                    // Other result types are ignored.
                    return;
                }
        }
    }
}
