/*
 * Drives the file-attachment fields of an EmployeeSectionFragment from three observed streams,
 * selected by kind. Kind 0 handles ViewState changes for a document request, kind 1 handles
 * view-model events after a document update, and any other value applies a map of upload results
 * to the matching file fields. Field views are found through the fragment, either by tag in the
 * section container or through its pending-uploads lookup keyed by a long id. The progress dialog
 * lives in the fragment's AttachmentDownloader: it is opened on Idle and dismissed on a view error
 * or an updated document. Feedback is shown as snack bars.
 */
package evvelin.hris.listeners;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.hris.fragment.EmployeeSectionFragment;
import com.ralrolor.evvelin.hris.viewModel.EmployeeSectionViewModel;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.heapanalytics.android.internal.HeapInternal;

import app.candidate.listeners.AttachmentDownloader;
import bindings.EmployeeSectionFragmentBinding;
import app.ui.binding.FileFieldBinding;
import app.ui.binding.LayoutItemEmployeeBinding;
import app.filter.DispatchingClickListener;
import app.ui2.DialogHelper;
import attachment.Attachment;
import evvelin.features.hris.data.model.UploadFileResult;
import evvelin.libraries.common.business.domain.core.FlowResult;
import evvelin.libraries.common.ui.helper.extension.kotlin.LongExtensionKt;
import evvelin.libraries.common.ui.helper.util.android.SnackBarStyle;
import kotlin.Unit;
import support.CommonUtils;
import app.apimodel.ViewState;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class EmployeeSectionObserver implements Observer {
    /**
     * Selects the stream: 0 for ViewState, 1 for ViewEvent, and any other value for the
     * upload-result map. onChanged casts obj to match, so a mismatch throws ClassCastException.
     */
    public final int kind;
    public final EmployeeSectionFragment fragment;

    public EmployeeSectionObserver(EmployeeSectionFragment employeeSectionFragment, int i) {
        this.kind = i;
        this.fragment = employeeSectionFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int messageId;
        String message;
        int i = this.kind;
        EmployeeSectionFragment this$0 = this.fragment;
        switch (i) {
            case 0:
                ViewState viewState = (ViewState) obj;
                CommonUtils.requireNonNullParam(this$0, "this$0");
                CommonUtils.checkNotNullWithMessage(viewState, "it");
                // Idle opens a progress dialog and stores it in the AttachmentDownloader, so a
                // later ViewError or UpdatedUserDocuments can close it through dismissDialog.
                if (viewState instanceof ViewState.Idle) {
                    AttachmentDownloader fileHelper = this$0.getFileHelper();
                    Context requireContext = this$0.requireContext();
                    CommonUtils.checkNotNullWithMessage(requireContext, "requireContext()");
                    // Objects.requireNonNull makes a missing helper fail here with a
                    // NullPointerException before any dialog is built.
                    Objects.requireNonNull(fileHelper);
                    fileHelper.setLoadingDialog((MaterialDialog) DialogHelper.getInstance().showProgressDialog(requireContext, R.string.attachment_dialog_delete));
                    return;
                } else
                if (viewState instanceof ViewState.ViewData) {
                    long viewId = ((ViewState.ViewData) viewState).viewId;
                    // The viewed employee's id comes from the fragment arguments. Without it, the
                    // ViewData state is dropped and no fetch starts.
                    String viewingEmployeeId = this$0.requireArguments().getString("viewing_employee_id");
                    if (viewingEmployeeId == null) {
                        return;
                    }
                    // A null viewModel goes to throwUninitialized and then to throw null, so this
                    // branch cannot return normally without starting a fetch.
                    EmployeeSectionViewModel viewModel = this$0.getViewModel();
                    if (viewModel != null) {
                        viewModel.fetchUserAndUpdateDocuments(viewingEmployeeId, viewId);
                        return;
                    } else {
                        CommonUtils.throwUninitialized("viewModel");
                        throw null;
                    }
                } else
                if (viewState instanceof ViewState.ViewError) {
                    // The pending progress dialog is closed before the message appears, and
                    // isNetworkError picks the no-network text over the something-went-wrong text.
                    this$0.getFileHelper().dismissDialog();
                    if (((ViewState.ViewError) viewState).isNetworkError) {
                        message = this$0.getString(R.string.no_network_message);
                    } else {
                        message = this$0.getString(R.string.something_went_wrong);
                    }
                    CommonUtils.checkNotNullWithMessage(message, "if (viewState.isNetworkE…_wrong)\n                }");
                    this$0.showSnackBar(message, SnackBarStyle.ERROR);
                    return;
                } else {
                    // Any other ViewState is ignored.
                    return;
                }
            case 1:
                EmployeeSectionViewModel.ViewEvent event = (EmployeeSectionViewModel.ViewEvent) obj;
                CommonUtils.requireNonNullParam(this$0, "this$0");
                CommonUtils.checkNotNullWithMessage(event, "it");
                if (event instanceof EmployeeSectionViewModel.ViewEvent.UpdatedUserDocuments) {
                    EmployeeSectionFragmentBinding employeeFormSectionHeaderBinding = this$0.getBinding();
                    CommonUtils.checkNotNull(employeeFormSectionHeaderBinding);
                    // Field containers are found by a tag equal to the event's viewId.
                    // findViewWithTag compares with equals, so the tag must be a boxed Long; an
                    // Integer tag with the same value would not match.
                    View attachedFileSingleFile = employeeFormSectionHeaderBinding.sectionContainer.findViewWithTag(((EmployeeSectionViewModel.ViewEvent.UpdatedUserDocuments) event).viewId);

                    FileFieldBinding attachedFile = FileFieldBinding.bind(attachedFileSingleFile);

                    // The updated attachment is bound before dismissDialog, so the progress dialog
                    // stays up until the field shows the new file.
                    this$0.getFileHelper().bindAttachmentViews(this$0, ((EmployeeSectionViewModel.ViewEvent.UpdatedUserDocuments) event).attachment, attachedFile, null);
                    this$0.getFileHelper().dismissDialog();
                    return;
                } else if (event instanceof EmployeeSectionViewModel.ViewEvent.Idle) {
                    String message2 = this$0.getString(R.string.file_save_success_msg);
                    CommonUtils.checkNotNullWithMessage(message2, "getString(R.string.file_save_success_msg)");
                    this$0.showSnackBar(message2, SnackBarStyle.SUCCESS);
                    return;
                } else
                if (event instanceof EmployeeSectionViewModel.ViewEvent.UploadFileFailed) {
                    // Network failures use the no-network text, and every other failure uses the
                    // ats module's server_error string. No dialog is dismissed in this branch.
                    if (((EmployeeSectionViewModel.ViewEvent.UploadFileFailed) event).isNetworkError) {
                        messageId = R.string.no_network_connection_msg;
                    } else {
                        messageId = evvelin.features.ats.R.string.server_error;
                    }
                    String message3 = this$0.getString(messageId);
                    CommonUtils.checkNotNullWithMessage(message3, "getString(errorMsgId)");
                    this$0.showSnackBar(message3, SnackBarStyle.ERROR);
                    return;
                } else {
                    return;
                }
            default:
                Map map = (Map) obj;
                CommonUtils.requireNonNullParam(this$0, "this$0");
                CommonUtils.checkNotNullWithMessage(map, "map");
                // Each entry maps an upload key, held as a decimal string, to its
                // UploadFileResult. Long.parseLong throws NumberFormatException on a non-numeric
                // key, which ends the whole loop.
                Set entrySet = map.entrySet();
                Iterator iterator = entrySet.iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    FileFieldBinding pendingView = (FileFieldBinding) this$0.getPendingUploads().get(Long.parseLong((String) entry.getKey()));
                    // Keys with no entry in the fragment's pending uploads are skipped.
                    if (pendingView != null) {
                        UploadFileResult uploadFileResult = (UploadFileResult) entry.getValue();
                        FlowResult<Unit> flowResult = uploadFileResult.getResult();
                        // Success shows the file name and size, reveals the delete and download
                        // icons, and hides the progress group.
                        if (flowResult instanceof FlowResult.Success) {
                            Attachment attachment = uploadFileResult.getFileDetail();
                            LayoutItemEmployeeBinding layoutItemEmployeeBinding = pendingView.attachedFile;
                            HeapInternal.suppress_android_widget_TextView_setText((TextView) layoutItemEmployeeBinding.avatarView, attachment.getName());
                            HeapInternal.suppress_android_widget_TextView_setText((TextView) layoutItemEmployeeBinding.sessionTag, LongExtensionKt.getDisplayFileSize(attachment.getSize(), this$0.requireContext()));
                            View fileDelete = layoutItemEmployeeBinding.fileDelete;
                            CommonUtils.checkNotNullWithMessage(fileDelete, "fileDelete");
                            fileDelete.setVisibility(View.VISIBLE);
                            View fileDownloadIcon = layoutItemEmployeeBinding.fileDownloadIcon;
                            CommonUtils.checkNotNullWithMessage(fileDownloadIcon, "fileDownloadIcon");
                            fileDownloadIcon.setVisibility(View.VISIBLE);
                            View attachmentProgress = layoutItemEmployeeBinding.attachmentProgress;
                            CommonUtils.checkNotNullWithMessage(attachmentProgress, "attachmentProgress");
                            attachmentProgress.setVisibility(View.GONE);
                        } else {
                            if (flowResult instanceof FlowResult.Error) {
                                // An error resets the field through showEmptyFileState; no snack
                                // bar is shown here.
                                this$0.showEmptyFileState(pendingView);
                            } else
                            if (flowResult instanceof FlowResult.Loading) {
                                String uploadId = (String) entry.getKey();
                                Attachment attachment = uploadFileResult.getFileDetail();
                                int progress = ((FlowResult.Loading) flowResult).getProgress();
                                // attachAndShowFile runs on every progress update, before the size
                                // and percentage text is written into sessionTag.
                                this$0.attachAndShowFile(attachment, pendingView);
                                String displayFileSize = LongExtensionKt.getDisplayFileSize(attachment.getSize(), this$0.requireContext());
                                LayoutItemEmployeeBinding layoutItemEmployeeBinding2 = pendingView.attachedFile;
                                HeapInternal.suppress_android_widget_TextView_setText((TextView) layoutItemEmployeeBinding2.sessionTag, this$0.getString(R.string.upload_progress_ui, displayFileSize, Integer.valueOf(progress)));
                                ((CircularProgressIndicator) layoutItemEmployeeBinding2.titleTextView).setProgress(progress);
                                // Below 100, the stop icon shows, the indicator is determinate,
                                // and clicking it invokes a DispatchingClickListener that holds
                                // the fragment, this upload key and the pending view. At 100 or
                                // above, the click listener is removed, the stop icon is hidden
                                // and the indicator becomes indeterminate. So progress 99 keeps
                                // the stop icon, and 100 removes it.
                                if (progress < 100) {
                                    ImageView stopUploading = (ImageView) layoutItemEmployeeBinding2.stopUploading;
                                    CommonUtils.checkNotNullWithMessage(stopUploading, "stopUploading");
                                    stopUploading.setVisibility(View.VISIBLE);
                                    ((CircularProgressIndicator) layoutItemEmployeeBinding2.titleTextView).setIndeterminate(false);
                                    ((CircularProgressIndicator) layoutItemEmployeeBinding2.titleTextView).setOnClickListener(new DispatchingClickListener(this$0, uploadId, pendingView, 7));
                                } else {
                                    ((CircularProgressIndicator) layoutItemEmployeeBinding2.titleTextView).setOnClickListener(null);
                                    ImageView stopUploading2 = (ImageView) layoutItemEmployeeBinding2.stopUploading;
                                    CommonUtils.checkNotNullWithMessage(stopUploading2, "stopUploading");
                                    stopUploading2.setVisibility(View.GONE);
                                    ((CircularProgressIndicator) layoutItemEmployeeBinding2.titleTextView).setIndeterminate(true);
                                }
                            }
                        }
                    }
                }
                return;
        }
    }
}
