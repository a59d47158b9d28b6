/*
 * Handles a tap on an attachment shown in an employee section, in one of two modes fixed by the
 * constructor used. Mode 0 logs a download event and hands the attachment to
 * AttachmentDownloader.requestDownload. Mode 1 first checks connectivity. Online, it logs a view
 * event and starts downloadAttachmentWork; offline, it shows a gray error dialog and logs nothing.
 * Both modes get their Context from the fragment at click time rather than holding one.
 */
package app.candidate.listeners;

import android.content.Context;
import android.view.View;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.hris.fragment.EmployeeSectionFragment;
import com.heapanalytics.android.internal.HeapInternal;

import dialogs.DialogFactory;
import app.employee.form.EmployeeFormSections;
import evvelin.features.hris.ui.common.analytics.HRISAnalyticsEvents;
import evvelin.libraries.analytics.core.Analytics;
import evvelin.libraries.common.business.data.model.common.Attachment;

import support.CommonUtils;

public final class AttachmentClickListener implements View.OnClickListener {
    public final EmployeeSectionFragment fragment;
    public final AttachmentDownloader attachmentDownloader;
    public final Attachment attachment;
    public final Analytics analytics;
    /**
     * Only the constructors assign this, so it is always 0 or 1, which is why the switch needs no
     * default branch.
     */
    public final int mode;

    /**
     * Fragment-first argument order selects mode 1, the connectivity-checked view path. The two
     * constructors differ only in parameter order and mode, so reordering the arguments at a call
     * site changes the behaviour without any compile error.
     */
    public AttachmentClickListener(EmployeeSectionFragment fragment, Analytics analytics, AttachmentDownloader attachmentDownloader, Attachment attachment) {
        this.fragment = fragment;
        this.analytics = analytics;
        this.attachmentDownloader = attachmentDownloader;
        this.attachment = attachment;
        this.mode = 1;
    }

    /**
     * Analytics-first argument order selects mode 0, the direct download request.
     */
    public AttachmentClickListener(Analytics analytics, AttachmentDownloader attachmentDownloader, EmployeeSectionFragment fragment, Attachment attachment) {
        this.analytics = analytics;
        this.attachmentDownloader = attachmentDownloader;
        this.fragment = fragment;
        this.attachment = attachment;
        this.mode = 0;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                CommonUtils.requireNonNullParam(analytics, "$analytics");
                CommonUtils.requireNonNullParam(attachmentDownloader, "this$0");
                CommonUtils.requireNonNullParam(fragment, "$fragment");
                CommonUtils.requireNonNullParam(attachment, "$attachment");
                // The event is tracked before requireContext is called, so it is logged even if
                // the fragment is no longer attached and requireContext then throws
                // IllegalStateException.
                analytics.track(HRISAnalyticsEvents.INSTANCE.getDownloadFileEvent());

                Context context = fragment.requireContext();
                CommonUtils.checkNotNullWithMessage(context, "fragment.requireContext()");
                attachmentDownloader.requestDownload(context, fragment, attachment);
                break;
            }
            case 1: {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                CommonUtils.requireNonNullParam(fragment, "$fragment");
                CommonUtils.requireNonNullParam(analytics, "$analytics");
                CommonUtils.requireNonNullParam(attachmentDownloader, "this$0");
                CommonUtils.requireNonNullParam(attachment, "$attachment");

                // requireContext is called again inside each branch, and every call throws if the
                // fragment is not attached at the time of the click.
                if (EmployeeFormSections.isNetworkConnected(fragment.requireContext())) {
                    analytics.track(HRISAnalyticsEvents.INSTANCE.getViewFileEvent());

                    Context context = fragment.requireContext();
                    CommonUtils.checkNotNullWithMessage(context, "fragment.requireContext()");
                    attachmentDownloader.downloadAttachmentWork(context, fragment, attachment);
                } else {
                    Context context = fragment.requireContext();
                    CommonUtils.checkNotNullWithMessage(context, "fragment.requireContext()");
                    // In the offline case no download work is queued and no analytics event fires.
                    // The dialog gets the download error title, the error statement message, an
                    // empty third text and Close as the fourth text. It also gets the left dismiss
                    // action, DismissDialogListener.INSTANCE, gray colouring and the
                    // twenty_five_dp dimension.
                    DialogFactory dialogFactory = new DialogFactory(context);
                    String title = fragment.getString(R.string.download_error);
                    CommonUtils.checkNotNullWithMessage(title, "fragment.getString(R.string.download_error)");
                    String message = fragment.getString(R.string.error_download_statement);
                    CommonUtils.checkNotNullWithMessage(message, "fragment.getString(R.str\u2026error_download_statement)");
                    String text = fragment.getString(R.string.close);
                    CommonUtils.checkNotNullWithMessage(text, "fragment.getString(R.string.close)");
                    dialogFactory.createDialog(title, message, "", text, dialogs.DismissDialogLeftKt.getDismissDialogLeft(), DismissDialogListener.INSTANCE, dialogs.ColorType.GRAY, R.dimen.twenty_five_dp);
                }
                break;
            }
        }
    }

}
