package app.db.room;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import app.callbacks.ActionCallback;
import app.callbacks.ActionFunction;
import app.callbacks.AppComponent;
import app.callbacks.CallbackRegistry;
import app.callbacks.CampaignCache;
import app.callbacks.CampaignFetcher;
import app.callbacks.CampaignRequest;
import app.callbacks.CampaignResponseHolder;
import app.callbacks.CampaignState;
import app.callbacks.ChannelHolder;
import app.callbacks.ChannelProvider;
import app.callbacks.ConfigRepository;
import app.callbacks.CounterState;
import app.callbacks.DismissCallback;
import app.callbacks.ErrorMapper;
import app.callbacks.InAppMessageHandler;
import app.callbacks.InstallationInfo;
import app.callbacks.MessageEventHandler;
import app.callbacks.ResponseCache;
import app.callbacks.ResponseListener;

import app.candidate.ui.SimpleRowListAdapter;
import app.dispatch.TaskRunnable;
import app.filter.BottomSheetListDialog;
import timeoff.notify.NotifyUserAdapter;
import app.recruit.CandidateSortAdapter;
import app.recruit.model.DeclineReason;
import evvelin.libraries.common.business.data.model.recruit.Applicant;
import app.tasks.SortOption;
import app.tasks.TaskFilterSet;
import app.tasks.TaskStatus2;
import app.taskdetail.TaskStatusRequest;
import app.ui2.DialogHelper;
import arch.ResultListener;
import asynctasks.PendingTask;
import com.google.android.gms.tasks.OnCompleteListener;
import asynctasks.TaskContinuation;
import asynctasks.TaskSource;
import attach.AttachFileBinding;
import com.google.android.gms.common.internal.Preconditions;
import clientinfo.ClientInfoProto;
import androidx.core.content.ContextCompat;
import concurrent.AbstractResultFuture;
import concurrent.ResultFuture;
import core.ConfigProvider;
import core.StaticHandlers;
import deferred.DeferredValue;
import deferred.ValueProvider;
import dialogs.DialogFactory;
import executors.ExecutorHolder;
import fiam.DisplayCallbacks;
import fiam.ForwardingConsumer;
import fiam.display.MessageDisplay;
import fiam.model.CampaignMessage;
import fiam.model.MessageAction;
import fiam.model.RateLimitRule;
import fiam.proto.CampaignRequestProto;
import fiam.proto.ClientAppProto;
import fiam.proto.FetchRequestProto;
import fiam.proto.FetchResponseProto;
import fiam.proto.InAppMessageProto;
import fiam.proto.SdkServingStub;
import evvelin.hris.listeners.RemovePhotoListener;
import jobinfo.ApplicantCheckCallback;
import jobinfo.JobDeleteDialogListener;
import jobinfo.JobStatusChangeCallback;
import messaging.IntentDispatcher;
import messaging.IntentHandler;
import messaging.PendingRequests;
import platform.PlatformCheck;
import providers.OptionalValue;
import reactive.AsyncValue;
import reactive.Callbacks;
import reactive.ops.EmptyOp;
import reactive.ops.FilterOp;
import reactive.ops.FlatMapOp;
import reactive.ops.PeekOp;
import reactive.ops.SwitchIfEmptyOp;
import recruit.filter.ApplicantSortOption;
import rpc.CallChannel;
import rpc.CallDeadline;
import rpc.RpcCall;
import rpc.RpcMethod;
import rpc.marshal.ProtoMarshallers;
import rpc.stub.GrpcCallUtil;
import rpc.stub.GrpcChannelHolder;
import rx.RxAction;
import rx.RxFunction;
import security.SecurityProviders;
import androidx.sqlite.db.SupportSQLiteDatabase;
import taskui.lists.SortOrderAdapter;
import transport.UploadWorker;
import transport.events.DropEvent;
import transport.sync.SyncGuard;
import kotlin.jvm.internal.Intrinsics;
import work.CompletionCallback;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.candidate.activity.CandidateDetailActivity;
import com.ralrolor.evvelin.candidate.activity.CandidateOfferDeclineActivity;
import com.ralrolor.evvelin.candidate.activity.CandidatesListActivity;
import com.ralrolor.evvelin.hris.fragment.EmployeeEditBasicFragment;
import com.ralrolor.evvelin.job.activity.JobInfoActivity;
import com.ralrolor.evvelin.task.activity.TaskDetailActivity;
import com.ralrolor.evvelin.task.fragment.TaskListFragment;
import com.ralrolor.evvelin.worker.APIRequestWorkerManager;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.heapanalytics.android.internal.HeapInternal;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapFieldLite;
import io.grpc.CallOptions;

/**
 * Each implemented interface contributes one method. onItemSelected, produce, processValue,
 * handleTaskResult and run pick their body by kind. The constructor arguments must already have
 * the types that the chosen body casts them to.
 */
public final class DispatchTask
        implements ResultListener,
        PopupMenu.OnMenuItemClickListener,
        BottomSheetListDialog.ItemClickListener,
        NotifyUserAdapter.OnUserSelectListener,
        SyncGuard.Producer,
        DeferredValue.Handler,
        CompletionCallback,
        FirebaseInAppMessagingDisplay,
        RxAction,
        RxFunction,
        OnCompleteListener,
        TaskContinuation {
    // Selects which of the merged callback bodies runs.
    public final int kind;
    /**
     * Captured context objects whose meaning depends on kind: usually the owning screen or service
     * first and the selected dialog, payload or helper second, though some kinds reverse this,
     * such as kind 27 and kind 5.
     */
    public final Object first;
    public final Object second;

    /**
     * Arguments come in the order first, second, kind. Callers must match kind to the interface
     * method they will register this instance with, because the switch in that method decides how
     * first and second are cast.
     */
    public DispatchTask(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Runs without looking at kind. It forwards the same provider to both captured handlers, first
     * before second, so both objects must implement DeferredValue.Handler.
     */
    @Override
    public final void onAvailable(ValueProvider provider) {
        DeferredValue.Handler firstHandler = (DeferredValue.Handler) this.first;
        DeferredValue.Handler secondHandler = (DeferredValue.Handler) this.second;
        StaticHandlers noopHandler = OptionalValue.NOOP_HANDLER;
        // The order is fixed: any effect of the first handler on shared state is visible when the
        // second handler runs.
        firstHandler.onAvailable(provider);
        secondHandler.onAvailable(provider);
    }

    // Kind 2 (candidate detail popup menu): the option each item carries under "candidate_option"
    // runs through the candidate screen's own action handling, confirmation included.
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        ((CandidateDetailActivity) this.first).processOptions(
                item.getIntent().getParcelableExtra("candidate_option"), (Applicant) this.second);
        // Returning true tells PopupMenu the click was consumed, so no other menu handling runs
        // for this item.
        return true;
    }

    /**
     * The parameter i is the adapter position chosen in a bottom-sheet list. Kinds 3 to 7 each
     * handle a specific screen's list, and every other kind falls through to the task-list sort
     * handler. Each branch dismisses its dialog before acting on the choice.
     */
    @Override
    public final void onItemSelected(int i, View view) {
        switch (this.kind) {
            // Decline-reason picker. It records position i on the adapter, copies that item into
            // the activity's selectedReason, then restyles the reason field to show that a choice
            // exists.
            case 3:
                CandidateOfferDeclineActivity candidateOfferDeclineActivity =
                        (CandidateOfferDeclineActivity) this.first;
                BottomSheetListDialog reasonDialog = (BottomSheetListDialog) this.second;
                int requestCode = CandidateOfferDeclineActivity.REQUEST_CODE;
                TextView textView = (TextView) candidateOfferDeclineActivity.findViewById(R.id.decline_reason);
                reasonDialog.dismiss();
                SimpleRowListAdapter simpleRowListAdapter = candidateOfferDeclineActivity.reasonAdapter;
                // selectedPosition is set before the tag below is read back through it, so the tag
                // and selectedReason refer to the same DeclineReason.
                simpleRowListAdapter.selectedPosition = i;
                candidateOfferDeclineActivity.selectedReason =
                        (DeclineReason) simpleRowListAdapter.getItem(i);
                HeapInternal.suppress_android_widget_TextView_setText(
                        textView, candidateOfferDeclineActivity.selectedReason.reasonName);
                SimpleRowListAdapter simpleRowListAdapter2 = candidateOfferDeclineActivity.reasonAdapter;
                textView.setTag((DeclineReason) simpleRowListAdapter2.getItem(simpleRowListAdapter2.selectedPosition));
                // Only the end drawable is set; the zeros for the other three slots mean no
                // drawable there.
                textView.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_arrow_down_selector, 0);
                textView.setBackgroundResource(
                        evvelin.features.ats.R.drawable.rounded_rect_reject_reason_selected);
                // As an ARGB int, -1 has every bit set, which is opaque white text on the selected
                // background.
                textView.setTextColor(-1);
                return;
            // Candidate sort picker. Sortable items replace the sort direction and all other items
            // replace the sort option. The list is only refetched when the pick differs from what
            // was selected.
            case 4:
                CandidatesListActivity candidatesListActivity = (CandidatesListActivity) this.first;
                BottomSheetListDialog sortDialog = (BottomSheetListDialog) this.second;
                int checkedState = CandidatesListActivity.ADAPTER_CHECKED_STATE_REQUEST_NONE;
                Objects.requireNonNull(candidatesListActivity);
                sortDialog.dismiss();
                CandidateSortAdapter candidateSortAdapter = candidatesListActivity.sortAdapter;
                ApplicantSortOption applicantSortOption = candidateSortAdapter.items.get(i);
                boolean z = true;
                // z remains true only when the picked item is already the selected one. For
                // example, with option A selected, picking B sets defaultOption to A,
                // selectedOption to B and z to false, which triggers a reload. Picking A again
                // leaves z true and does nothing further.
                if (applicantSortOption.sortable) {
                    ApplicantSortOption applicantSortOption2 = candidateSortAdapter.selectedDirection;
                    if (applicantSortOption2 != applicantSortOption) {
                        z = false;
                    }
                    // The previous selection is kept in the default field even when it equals the
                    // new pick, so after a repeated pick the default and the selection are the
                    // same object.
                    candidateSortAdapter.defaultDirection = applicantSortOption2;
                    candidateSortAdapter.selectedDirection = applicantSortOption;
                } else {
                    ApplicantSortOption applicantSortOption3 = candidateSortAdapter.selectedOption;
                    if (applicantSortOption3 != applicantSortOption) {
                        z = false;
                    }
                    candidateSortAdapter.defaultOption = applicantSortOption3;
                    candidateSortAdapter.selectedOption = applicantSortOption;
                }
                // The fetch reuses the current list filter. showLoader runs first so the loader is
                // visible while applicants load.
                if (!z) {
                    candidatesListActivity.showLoader();
                    candidatesListActivity.fetchApplicants(
                            true, true, candidatesListActivity.listState.filter);
                    return;
                }
                return;
            // Profile-photo options by position: 0 opens the gallery picker, 1 opens the camera,
            // and 2 asks for confirmation before removing the photo. Any other position only
            // dismisses the sheet.
            case 5:
                BottomSheetListDialog bottomSheetFragment = (BottomSheetListDialog) this.first;
                EmployeeEditBasicFragment employeeEditBasicFragment = (EmployeeEditBasicFragment) this.second;
                EmployeeEditBasicFragment.Companion companion = EmployeeEditBasicFragment.Companion;
                Intrinsics.checkNotNullParameter(bottomSheetFragment, "$bottomSheetFragment");
                Intrinsics.checkNotNullParameter(employeeEditBasicFragment, "this$0");
                bottomSheetFragment.dismiss();
                // The nesting is checked from the inside out: position 2 leads to the removal
                // dialog, position 1 leads to the camera path, and the final else handles position
                // 0.
                if (i != 0) {
                    if (i != 1) {
                        if (i == 2) {
                            Context context = employeeEditBasicFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                            DialogFactory dialogFactory = new DialogFactory(context);
                            String title = employeeEditBasicFragment.getString(
                                    evvelin.features.ats.R.string.remove_profile_photo);
                            String removeLabel = employeeEditBasicFragment.getString(
                                    evvelin.features.ats.R.string.remove);
                            String cancelLabel = employeeEditBasicFragment.getString(R.string.cancel);
                            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.remove_profile_photo)");
                            Intrinsics.checkNotNullExpressionValue(cancelLabel, "getString(R.string.cancel)");
                            Intrinsics.checkNotNullExpressionValue(removeLabel, "getString(R.string.remove)");
                            // The dialog shows an empty message with cancel and remove labels.
                            // RemovePhotoListener receives the fragment and handles the user's
                            // answer.
                            DialogFactory.showDialog$default(dialogFactory, title, "", cancelLabel, removeLabel, null,
                                    new RemovePhotoListener(employeeEditBasicFragment), 0,
                                    R.dimen.edit_profile_dialog_top_margin, 80);
                        }
                    } else if (ContextCompat.checkSelfPermission(
                            employeeEditBasicFragment.requireContext(), "android.permission.CAMERA") != 0) {
                        // ContextCompat returns 0 for a granted permission, so any other value
                        // asks for the camera permission. The answer comes back to the fragment
                        // with request code 1000, and the camera does not open on this pass.
                        employeeEditBasicFragment.requestPermissions(
                                new String[]{"android.permission.CAMERA"}, 1000);
                    } else {
                        employeeEditBasicFragment.openCamera();
                    }
                } else {
                    // ACTION_PICK on the external images URI lets the user choose an existing
                    // image. The result is delivered through pickImageLauncher.
                    try {
                        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        Intent intent = new Intent("android.intent.action.PICK", uri);
                        employeeEditBasicFragment.pickImageLauncher.launch(intent);
                    } catch (Exception exception) {
                        // A launch failure is caught and its message shown in a long toast
                        // (duration 1), so the screen stays usable.
                        Toast.makeText(employeeEditBasicFragment.requireContext(), exception.getMessage(), 1).show();
                        exception.getMessage();
                    }
                }
                return;
            // Job menu. Each row's view tag holds an Integer code, and a tag that is missing or
            // not an Integer throws. Code 100 asks for confirmation before deleting. Any other
            // code is treated as a target job status.
            case 6:
                JobInfoActivity jobInfoActivity = (JobInfoActivity) this.first;
                BottomSheetListDialog jobDialog = (BottomSheetListDialog) this.second;
                int jobCheckedState = JobInfoActivity.ADAPTER_CHECKED_STATE_REQUEST_NONE;
                Objects.requireNonNull(jobInfoActivity);
                jobDialog.dismiss();
                int intValue = ((Integer) view.getTag()).intValue();
                // The delete path returns straight after showing the dialog.
                // JobDeleteDialogListener receives the activity and acts on the answer.
                if (intValue == 100) {
                    DialogHelper.getInstance().showTwoButtonDialog(
                            jobInfoActivity,
                            R.string.job_delete_message,
                            evvelin.features.ats.R.string.dialog_yes,
                            evvelin.features.ats.R.string.dialog_no,
                            new JobDeleteDialogListener(jobInfoActivity));
                    return;
                } else if (jobInfoActivity.job.status != intValue) {
                    // Reached only when the code differs from the current job status, so picking
                    // the current status does nothing at all.
                    jobInfoActivity.showProgressDialog();
                    // Code 6 is routed through ApplicantCheckCallback with false. Every other
                    // status goes through JobStatusChangeCallback, which carries the code. Both
                    // are enqueued through the same worker manager.
                    if (intValue == 6) {
                        APIRequestWorkerManager.enqueue(
                                new ApplicantCheckCallback(jobInfoActivity, false),
                                jobInfoActivity,
                                (byte) 0);
                    } else {
                        APIRequestWorkerManager.enqueue(
                                new JobStatusChangeCallback(jobInfoActivity, intValue),
                                jobInfoActivity,
                                (byte) 0);
                    }
                }
                return;
            // Task status picker. Positions 1 and 2 map to in progress and completed; position 0
            // and any other position stay at TASK_OPEN.
            case 7:
                TaskDetailActivity taskDetailActivity = (TaskDetailActivity) this.first;
                BottomSheetListDialog statusDialog = (BottomSheetListDialog) this.second;
                int taskRequestCode = TaskDetailActivity.DEFAULT_REQUEST_CODE;
                Objects.requireNonNull(taskDetailActivity);
                statusDialog.dismiss();
                TaskStatus2 taskStatus2 = TaskStatus2.TASK_OPEN;
                if (i != 0) {
                    if (i == 1) {
                        taskStatus2 = TaskStatus2.TASK_IN_PROGRESS;
                    } else if (i == 2) {
                        taskStatus2 = TaskStatus2.TASK_COMPLETED;
                    }
                }
                // Statuses are compared by code, but the request carries the status's sequence
                // value. For example, picking position 2 on an in-progress task enqueues a
                // TaskStatusRequest with TASK_COMPLETED's sequence, while picking the current
                // status sends nothing.
                if (taskDetailActivity.taskDetail.status.code != taskStatus2.code) {
                    APIRequestWorkerManager.enqueue(
                            new TaskStatusRequest(taskDetailActivity, taskStatus2.sequence),
                            taskDetailActivity,
                            (byte) 0);
                    return;
                }
                return;
            // Task-list sort picker. It follows the candidate sort logic: selectable items replace
            // the order, the others replace the sort field, and the previous value moves into the
            // matching default field.
            default:
                TaskListFragment taskListFragment = (TaskListFragment) this.first;
                BottomSheetListDialog taskSortDialog = (BottomSheetListDialog) this.second;
                int filterPos = TaskListFragment.DEFAULT_FILTER_POS;
                Objects.requireNonNull(taskListFragment);
                taskSortDialog.dismiss();
                SortOrderAdapter sortOrderAdapter = taskListFragment.sortAdapter;
                SortOption sortOption = sortOrderAdapter.items2.get(i);
                boolean z2 = true;
                // z2 stays true only when the picked item equals the current selection, and only a
                // change leads to a reload.
                if (sortOption.selectable) {
                    SortOption sortOption2 = sortOrderAdapter.selectedOrder;
                    if (sortOption2 != sortOption) {
                        z2 = false;
                    }
                    sortOrderAdapter.defaultOrder = sortOption2;
                    sortOrderAdapter.selectedOrder = sortOption;
                } else {
                    SortOption sortOption3 = sortOrderAdapter.selectedSort;
                    if (sortOption3 != sortOption) {
                        z2 = false;
                    }
                    sortOrderAdapter.defaultSort = sortOption3;
                    sortOrderAdapter.selectedSort = sortOption;
                }
                // The reload uses the current filter together with the adapter's selectedSort and
                // selectedOrder as they were just updated.
                if (!z2) {
                    taskListFragment.showProgress();
                    TaskFilterSet.TaskFilter currentFilter = taskListFragment.filterState.current();
                    SortOrderAdapter sortOrderAdapter2 = taskListFragment.sortAdapter;
                    taskListFragment.loadTasks(
                            true, true, currentFilter, sortOrderAdapter2.selectedSort, sortOrderAdapter2.selectedOrder);
                    return;
                }
                return;
        }
    }

    /**
     * Fixes kind at 27. The key is stored in first and the request map in second, which is the
     * layout handleTaskResult case 27 expects.
     */
    public DispatchTask(PendingRequests pendingRequests, String key) {
        this.kind = 27;
        this.second = pendingRequests;
        this.first = key;
    }

    /**
     * Ignores kind and ignores the task. When the pending task completes, first must be an
     * IntentDispatcher and second the Intent it should finish.
     */
    @Override
    public final void onTaskComplete(PendingTask task) {
        IntentDispatcher intentDispatcher = (IntentDispatcher) this.first;
        Intent intent = (Intent) this.second;
        int instanceCount = IntentDispatcher.instanceCount;
        intentDispatcher.finish(intent);
    }

    /**
     * Ignores kind. It completes the captured TaskSource with the reported exception if there is
     * one; otherwise the result is the captured AttachFileBinding.
     */
    @Override
    public final void onComplete(Exception exc) {
        TaskSource taskSource = (TaskSource) this.first;
        AttachFileBinding attachFileBinding = (AttachFileBinding) this.second;
        // A non-null exception always wins, so the binding is delivered only when the operation
        // reports no error.
        if (exc != null) {
            taskSource.setException(exc);
        } else {
            taskSource.setResult(attachFileBinding);
        }
    }

    /**
     * Ignores kind. first is the message display and second the activity to show the message in.
     */
    @Override
    public final void displayMessage(CampaignMessage impressionMetadata, DisplayCallbacks displayCallbacks) {
        MessageDisplay messageDisplay = (MessageDisplay) this.first;
        Activity activity = (Activity) this.second;
        // A message only starts when none is current. If one is already showing, the new message
        // and its callbacks are dropped without being called.
        if (messageDisplay.currentMessage == null) {
            Objects.requireNonNull(messageDisplay.config);
            // The message and callbacks are stored before showActiveMessage runs, so they are in
            // place when it reads the display's state.
            messageDisplay.currentMessage = impressionMetadata;
            messageDisplay.currentCallbacks = displayCallbacks;
            messageDisplay.showActiveMessage(activity);
        }
    }

    /**
     * Both bodies perform their recording as a side effect and return null.
     */
    @Override
    public final Object produce() {
        Object obj;
        switch (this.kind) {
            // Kind 10 records the captured events as successfully sent in the worker's event
            // store.
            case 10:
                ((UploadWorker) this.first).eventStore.recordSuccess((Iterable) this.second);
                obj = null;
                break;
            // Every other kind treats second as a map from a String key to an Integer count. It
            // records each count as dropped with the invalid-payload reason.
            default:
                UploadWorker uploadWorker = (UploadWorker) this.first;
                Map map = (Map) this.second;
                Objects.requireNonNull(uploadWorker);
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    uploadWorker.clientMetrics.recordDropped(((Integer) entry.getValue()).intValue(),
                            DropEvent.Reason.INVALID_PAYLOD, (String) entry.getKey());
                }
                obj = null;
                break;
        }
        return obj;
    }

    /**
     * obj is the value flowing through the reactive step; its expected type depends on kind.
     * Everything runs inside one try block, so any Throwable, checked ones included, leaves this
     * method unchecked through sneakyThrow.
     */
    @Override
    public final Object processValue(Object obj) {
        try {
            switch (this.kind) {
                // Kind 0 runs the captured SQL string on the database passed in, binding the
                // captured argument array, and produces null.
                case 0:
                    ((SupportSQLiteDatabase) obj).execSQL((String) this.first, (Object[]) this.second);
                    return null;
                // Kind 19 appends one impression to the stored request. It writes the new request
                // to storage, and CampaignRequest variant 0 runs only after the write completes.
                case 19:
                    CampaignFetcher campaignFetcher = (CampaignFetcher) this.first;
                    InAppMessageProto inAppMessageProto = (InAppMessageProto) this.second;
                    CampaignRequestProto campaignRequestProto = (CampaignRequestProto) obj;
                    CampaignRequestProto campaignRequestProto2 = CampaignFetcher.EMPTY_LIST;
                    Objects.requireNonNull(campaignFetcher);
                    // The builder starts as a copy of the stored request, so existing impressions
                    // are kept and the new one is added after them.
                    GeneratedMessageLite.Builder builder = CampaignRequestProto.newBuilder(campaignRequestProto);
                    builder.n();
                    CampaignRequestProto.addImpression((CampaignRequestProto) builder.h, inAppMessageProto);
                    CampaignRequestProto campaignRequestProto3 = (CampaignRequestProto) builder.l();
                    return campaignFetcher.storage.write(campaignRequestProto3)
                            .doOnComplete(new CampaignRequest(campaignFetcher, campaignRequestProto3, 0));
                // Kind 20 rebuilds the impression list without the campaign ids in the captured
                // set. For example, stored impressions for campaigns A, B and C with the set {B}
                // give a list of A and C. That list is written, followed by CampaignRequest
                // variant 1.
                case 20:
                    CampaignFetcher campaignFetcher2 = (CampaignFetcher) this.first;
                    HashSet hashSet = (HashSet) this.second;
                    CampaignRequestProto campaignRequestProto4 = (CampaignRequestProto) obj;
                    CampaignRequestProto campaignRequestProto5 = CampaignFetcher.EMPTY_LIST;
                    Objects.requireNonNull(campaignFetcher2);
                    campaignRequestProto4.toString();
                    GeneratedMessageLite.Builder builder2 = CampaignRequestProto.newBuilder();
                    // The new builder starts empty, so only impressions that pass the set check
                    // survive, and they keep their original order.
                    for (InAppMessageProto inAppMessageProto2 : campaignRequestProto4.getImpressions()) {
                        if (!hashSet.contains(inAppMessageProto2.getCampaignId())) {
                            builder2.n();
                            CampaignRequestProto.addImpression((CampaignRequestProto) builder2.h, inAppMessageProto2);
                        }
                    }
                    CampaignRequestProto campaignRequestProto6 = (CampaignRequestProto) builder2.l();
                    campaignRequestProto6.toString();
                    return campaignFetcher2.storage.write(campaignRequestProto6)
                            .doOnComplete(new CampaignRequest(campaignFetcher2, campaignRequestProto6, 1));
                // Kind 21 builds the fetch pipeline for one stored campaign request. second is the
                // cached installation value, and the result is an AsyncValue of the fetch
                // response.
                case 21:
                    ConfigRepository configRepository = (ConfigRepository) this.first;
                    AsyncValue cachedValue = (AsyncValue) this.second;
                    CampaignRequestProto campaignRequestProto7 = (CampaignRequestProto) obj;
                    AsyncValue result;
                    // When data collection is disabled, no fetch happens and the result is an
                    // already-completed empty response.
                    if (!configRepository.dataCollection.isEnabled()) {
                        result = AsyncValue.just(ConfigRepository.emptyResponse());
                    } else {
                        StaticHandlers filter = StaticHandlers.FILTER;
                        Objects.requireNonNull(cachedValue);
                        // The cached value is filtered first, so a value rejected by FILTER skips
                        // the network step entirely.
                        FilterOp filterOp = new FilterOp<>(cachedValue, filter);
                        // The flat-map step is a new DispatchTask of kind 22 carrying this
                        // request. Its processValue receives the installation info and performs
                        // the blocking fetch.
                        DispatchTask fetchTask = new DispatchTask(configRepository, campaignRequestProto7, 22);
                        FlatMapOp flatMapOp = new FlatMapOp<>(filterOp, fetchTask);
                        AsyncValue fallback = AsyncValue.just(ConfigRepository.emptyResponse());
                        // If the filter or the fetch yields nothing, the chain emits an empty
                        // response instead of completing empty.
                        SwitchIfEmptyOp switchIfEmptyOp = new SwitchIfEmptyOp<>(flatMapOp, fallback);
                        ErrorMapper logSuccess = ErrorMapper.LOG_SUCCESS;
                        Callbacks.EmptyConsumer emptyConsumer;
                        // The peek stages run in order for each emitted response: success logging,
                        // ActionFunction variant 1, the response cache and then the response
                        // listener. Every stage uses the empty consumer for errors.
                        PeekOp peekOp = new PeekOp<>(switchIfEmptyOp, logSuccess,
                                emptyConsumer = Callbacks.EMPTY_CONSUMER);
                        ActionFunction actionFunction = new ActionFunction(configRepository, 1);
                        PeekOp peekOp2 = new PeekOp<>(peekOp, actionFunction, emptyConsumer);
                        ResponseCache responseCache = configRepository.responseCache;
                        Objects.requireNonNull(responseCache);
                        ForwardingConsumer cacheConsumer = new ForwardingConsumer(responseCache, 2);
                        PeekOp peekOp3 = new PeekOp<>(peekOp2, cacheConsumer, emptyConsumer);
                        ResponseListener responseListener = configRepository.responseListener;
                        Objects.requireNonNull(responseListener);
                        ForwardingConsumer listenerConsumer = new ForwardingConsumer(responseListener, 3);
                        PeekOp peekOp4 = new PeekOp<>(peekOp3, listenerConsumer, emptyConsumer);
                        ErrorMapper logFailure = ErrorMapper.LOG_FAILURE;
                        // The last stage logs failures, and onErrorResume with EmptyOp turns any
                        // error into an empty result, so callers never see the error itself.
                        result = new PeekOp<>(peekOp4, emptyConsumer, logFailure).onErrorResume(EmptyOp.INSTANCE);
                    }
                    return result;
                // Kind 22 sends one FetchEligibleCampaigns request and waits for its reply on the
                // calling thread. It then returns the response, clamping its expiration.
                case 22:
                    ConfigRepository configRepository2 = (ConfigRepository) this.first;
                    CampaignRequestProto campaignRequestProto8 = (CampaignRequestProto) this.second;
                    InstallationInfo installationInfo = (InstallationInfo) obj;
                    AppComponent appComponent = configRepository2.appComponent;
                    ChannelHolder channelHolder = appComponent.channelHolder;
                    Objects.requireNonNull(channelHolder);
                    // Failure to install the security provider is only printed. The fetch
                    // continues with the channel as it is.
                    try {
                        SecurityProviders.installIfNeeded(channelHolder.context);
                    } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e2) {
                        e2.printStackTrace();
                    }
                    ChannelProvider channelProvider = appComponent.channelProvider.get();
                    GeneratedMessageLite.Builder requestBuilder = FetchRequestProto.newBuilder();
                    ConfigProvider configProvider = appComponent.configProvider;
                    configProvider.checkNotDeleted();
                    String senderId = configProvider.options.senderId;
                    requestBuilder.n();
                    // The sender id from the app options is sent as the project number, and all
                    // impressions from the stored request are attached.
                    FetchRequestProto.setProjectNumber((FetchRequestProto) requestBuilder.h, senderId);
                    List<InAppMessageProto> impressions = campaignRequestProto8.getImpressions();
                    requestBuilder.n();
                    FetchRequestProto.addAllImpressions((FetchRequestProto) requestBuilder.h, impressions);
                    GeneratedMessageLite.Builder clientInfoBuilder = ClientInfoProto.newBuilder();
                    // Client info carries the SDK level, the default locale and the time zone id.
                    // The app version is added only when the package lookup yields a non-empty
                    // name.
                    String platformVersion = String.valueOf(Build.VERSION.SDK_INT);
                    clientInfoBuilder.n();
                    ClientInfoProto.setPlatformVersion((ClientInfoProto) clientInfoBuilder.h, platformVersion);
                    String languageCode = Locale.getDefault().toString();
                    clientInfoBuilder.n();
                    ClientInfoProto.setLanguageCode((ClientInfoProto) clientInfoBuilder.h, languageCode);
                    String timeZoneId = TimeZone.getDefault().getID();
                    clientInfoBuilder.n();
                    ClientInfoProto.setTimeZone((ClientInfoProto) clientInfoBuilder.h, timeZoneId);
                    String versionName;
                    try {
                        versionName = appComponent.application.getPackageManager()
                                .getPackageInfo(appComponent.application.getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException notFound) {
                        notFound.getMessage();
                        versionName = null;
                    }
                    if (!TextUtils.isEmpty(versionName)) {
                        clientInfoBuilder.n();
                        ClientInfoProto.setAppVersion((ClientInfoProto) clientInfoBuilder.h, versionName);
                    }
                    ClientInfoProto clientInfoProto = (ClientInfoProto) clientInfoBuilder.l();
                    requestBuilder.n();
                    FetchRequestProto.setClientInfo((FetchRequestProto) requestBuilder.h, clientInfoProto);
                    GeneratedMessageLite.Builder clientAppBuilder = ClientAppProto.newBuilder();
                    ConfigProvider configProvider2 = appComponent.configProvider;
                    configProvider2.checkNotDeleted();
                    String applicationId = configProvider2.options.applicationId;
                    clientAppBuilder.n();
                    ClientAppProto.setAppId((ClientAppProto) clientAppBuilder.h, applicationId);
                    // The installation id and its auth token from the value passed in identify
                    // this install to the server. If the token call throws, the whole step fails.
                    String installationId = installationInfo.installationId();
                    clientAppBuilder.n();
                    ClientAppProto.setInstanceId((ClientAppProto) clientAppBuilder.h, installationId);
                    String installationToken = installationInfo.authToken().token();
                    clientAppBuilder.n();
                    ClientAppProto.setInstanceToken((ClientAppProto) clientAppBuilder.h, installationToken);
                    ClientAppProto clientAppProto = (ClientAppProto) clientAppBuilder.l();
                    requestBuilder.n();
                    FetchRequestProto.setClientApp((FetchRequestProto) requestBuilder.h, clientAppProto);
                    FetchRequestProto fetchRequestProto = (FetchRequestProto) requestBuilder.l();
                    GrpcChannelHolder grpcChannelHolder = channelProvider.grpcChannelHolder;
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    CallChannel callChannel = grpcChannelHolder.channel;
                    CallOptions baseOptions = grpcChannelHolder.callOptions;
                    Objects.requireNonNull(baseOptions);
                    CallDeadline.Clock systemClock = CallDeadline.SYSTEM_CLOCK;
                    Objects.requireNonNull(unit, "units");
                    // The call gets a 30000 ms (30 second) deadline. It is set on a copy of the
                    // channel holder's options, so the shared options are left unchanged.
                    CallDeadline deadline = new CallDeadline(unit.toNanos(30000L));
                    CallOptions callOptions = new CallOptions(baseOptions);
                    callOptions.a = deadline;
                    Preconditions.checkNotNull(callChannel, "channel");
                    RpcMethod<FetchRequestProto, FetchResponseProto> fetchMethod = SdkServingStub.fetchMethod;
                    // The method descriptor is created lazily. It uses a second null check inside
                    // the class lock, so concurrent first calls build and publish only one
                    // instance.
                    if (fetchMethod == null) {
                        synchronized (SdkServingStub.class) {
                            fetchMethod = SdkServingStub.fetchMethod;
                            if (fetchMethod == null) {
                                RpcMethod.Type methodType = RpcMethod.Type.UNARY;
                                String fullMethodName = RpcMethod.fullMethodName(
                                        "google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing",
                                        "FetchEligibleCampaigns");
                                FetchRequestProto defaultRequest = FetchRequestProto.getDefaultInstance();
                                ExtensionRegistryLite extensionRegistry = ProtoMarshallers.EXTENSION_REGISTRY;
                                ProtoMarshallers.Marshaller requestMarshaller =
                                        new ProtoMarshallers.Marshaller<>(defaultRequest);
                                FetchResponseProto defaultResponse = FetchResponseProto.getDefaultInstance();
                                ProtoMarshallers.Marshaller responseMarshaller =
                                        new ProtoMarshallers.Marshaller<>(defaultResponse);
                                fetchMethod = new RpcMethod<>(methodType, fullMethodName, requestMarshaller,
                                        responseMarshaller, true);
                                SdkServingStub.fetchMethod = fetchMethod;
                            }
                        }
                    }
                    Logger logger = GrpcCallUtil.LOGGER;
                    // The draining executor queues the call's callback work. Together with the
                    // BLOCKING strategy, this lets the loop below run that work on this thread
                    // rather than on a separate thread.
                    GrpcCallUtil.DrainingExecutor executor = new GrpcCallUtil.DrainingExecutor();
                    CallOptions blockingOptions = callOptions.e(GrpcCallUtil.STRATEGY_KEY,
                            GrpcCallUtil.CallStrategy.BLOCKING);
                    CallOptions executorOptions = new CallOptions(blockingOptions);
                    executorOptions.b = executor;
                    RpcCall call = callChannel.newCall(fetchMethod, executorOptions);
                    boolean interrupted = false;
                    FetchResponseProto response;
                    try {
                        ResultFuture future = GrpcCallUtil.futureUnaryCall(call, fetchRequestProto);
                        // Run queued call work on this thread until the response arrives.
                        while (!((AbstractResultFuture) future).isDone()) {
                            try {
                                executor.drain();
                            } catch (InterruptedException interruptedException) {
                                interrupted = true;
                                call.cancel("Thread interrupted", interruptedException);
                            }
                        }
                        response = (FetchResponseProto) GrpcCallUtil.getResult(future);
                    } catch (RuntimeException runtimeException) {
                        GrpcCallUtil.cancelThrow(call, runtimeException);
                        throw null;
                    } catch (Error error) {
                        GrpcCallUtil.cancelThrow(call, error);
                        throw null;
                    } finally {
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                    FetchResponseProto fetchResponse = response;
                    // An expiration between one minute and three days from now is kept as is. Any
                    // other value is replaced with now plus one day.
                    long expiration = fetchResponse.getExpiration();
                    long now = appComponent.clock.now();
                    // For example, with now = 0, an expiration of 30000 is below 60000, and one of
                    // 300000000 is above 259200000. Both are rewritten to 86400000.
                    if (expiration >= TimeUnit.MINUTES.toMillis(1L) + now) {
                        long expiration2 = fetchResponse.getExpiration();
                        long now2 = appComponent.clock.now();
                        if (expiration2 <= TimeUnit.DAYS.toMillis(3L) + now2) {
                            return fetchResponse;
                        }
                    }
                    GeneratedMessageLite.Builder responseBuilder = (FetchResponseProto.Builder) fetchResponse.toBuilder();
                    long now3 = appComponent.clock.now();
                    long refreshedExpiration = TimeUnit.DAYS.toMillis(1L) + now3;
                    responseBuilder.n();
                    FetchResponseProto.setExpiration((FetchResponseProto) responseBuilder.h, refreshedExpiration);
                    fetchResponse = (FetchResponseProto) responseBuilder.l();
                    return fetchResponse;
                // Every other kind bumps the rate-limit counter for one rule. It returns a new
                // cache in which the updated counter is stored under the rule's key.
                default:
                    CampaignCache campaignCache = (CampaignCache) this.first;
                    RateLimitRule rateLimitRule = (RateLimitRule) this.second;
                    CounterState counterState = (CounterState) obj;
                    CampaignCache emptyLimits = CampaignState.EMPTY;
                    GeneratedMessageLite.Builder counterBuilder = CounterState.newBuilder(counterState);
                    counterBuilder.n();
                    // The copied counter has its start time cleared through clearStartTime before
                    // its value is raised.
                    CounterState.clearStartTime((CounterState) counterBuilder.h);
                    // The count goes up by exactly one, for example from 4 to 5, based on the
                    // counter passed in as obj.
                    long newValue = counterState.getValue() + 1L;
                    counterBuilder.n();
                    CounterState.setValue((CounterState) counterBuilder.h, newValue);
                    CounterState updatedCounter = (CounterState) counterBuilder.l();
                    GeneratedMessageLite.Builder cacheBuilder = CampaignCache.newBuilder(campaignCache);
                    String limitKey = rateLimitRule.key();
                    Objects.requireNonNull(limitKey);
                    // The counter is put into a copy of the captured cache's limit map, replacing
                    // any entry with the same key. A null key fails before the put.
                    cacheBuilder.n();
                    ((MapFieldLite) CampaignCache.mutableLimits((CampaignCache) cacheBuilder.h))
                            .put(limitKey, updatedCounter);
                    return (CampaignCache) cacheBuilder.l();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs as a continuation on a completed task. Every branch returns a task, either the original
     * one or a new one.
     */
    @Override
    public final Object handleTaskResult(PendingTask task) {
        Object obj;
        switch (this.kind) {
            // Kind 26 gives a second chance for an intent. Only on newer platforms, and only when
            // the task result is 402, does it bind to the service with the same intent and
            // continue on the default executor.
            case 26:
                Context context = (Context) this.first;
                Intent intent = (Intent) this.second;
                Object lock = IntentHandler.LOCK;
                // Because of the short-circuit, older platforms pass the task through without
                // reading its result. On newer platforms, the result must be an Integer.
                if (!PlatformCheck.isNewerPlatform() || ((Integer) task.getResult()).intValue() != 402) {
                    obj = task;
                    break;
                } else {
                    obj = IntentHandler.bindToService(context, intent)
                            .continueWithTask(ExecutorHolder.DEFAULT, StaticHandlers.CONTINUATION);
                    break;
                }
            // Kind 27 removes the finished request's key from the pending map and returns the task
            // unchanged. Holding the map's lock keeps the removal atomic with other code that
            // synchronizes on the same object.
            case 27:
                PendingRequests pendingRequests = (PendingRequests) this.second;
                String key = (String) this.first;
                synchronized (pendingRequests) {
                    pendingRequests.requests.remove(key);
                    return task;
                }
            // Every other kind saves the outcome of a remote-config fetch to metadata preferences,
            // using the captured date as the fetch time.
            default:
                ConfigFetchHandler fetchHandler =
                        (ConfigFetchHandler) this.first;
                Date date = (Date) this.second;
                int[] backoffIntervals = ConfigFetchHandler.BACKOFF_TIME_DURATIONS_IN_MINUTES;
                Objects.requireNonNull(fetchHandler);
                // Success stores status -1 together with the date's milliseconds. Failures store
                // only a status, so the last fetch time stays as it was.
                if (task.isSuccessful()) {
                    ConfigMetadataClient metadata = fetchHandler.g;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", -1)
                                .putLong("last_fetch_time_in_millis", date.getTime()).apply();
                    }
                } else {
                    // A failed task without an exception writes nothing. A throttling exception
                    // stores status 2, and any other exception stores status 1.
                    Exception exception = task.getException();
                    if (exception != null) {
                        if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                            ConfigMetadataClient metadata2 = fetchHandler.g;
                            synchronized (metadata2.b) {
                                metadata2.a.edit().putInt("last_fetch_status", 2).apply();
                            }
                        } else {
                            ConfigMetadataClient metadata3 = fetchHandler.g;
                            synchronized (metadata3.b) {
                                metadata3.a.edit().putInt("last_fetch_status", 1).apply();
                            }
                        }
                    }
                }
                obj = task;
                break;
        }
        return obj;
    }

    /**
     * Dispatches by kind. The in-app messaging event kinds 16 to 18 share one pattern: work for
     * non-test messages first, then notification of every registered listener of the matching
     * type.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 15 replaces the holder's cached fetch response with the captured one.
            case 15:
                CampaignResponseHolder campaignResponseHolder = (CampaignResponseHolder) this.first;
                FetchResponseProto fetchResponseProto = (FetchResponseProto) this.second;
                campaignResponseHolder.cachedResponse = fetchResponseProto;
                return;
            // Kind 16 handles a dismissed message, with the dismiss type as second.
            case 16:
                MessageEventHandler messageEventHandler = (MessageEventHandler) this.first;
                DisplayCallbacks.DismissType dismissType = (DisplayCallbacks.DismissType) this.second;
                InAppMessageHandler inAppMessageHandler = messageEventHandler.messageHandler;
                CampaignMessage impressionMetadata = messageEventHandler.message;
                Objects.requireNonNull(inAppMessageHandler);
                // Test messages skip the installation lookup and the fiam_dismiss event. Real
                // messages pass the dismiss type to ActionCallback variant 0 once the installation
                // id arrives.
                if (!impressionMetadata.metadata.testMessage) {
                    inAppMessageHandler.installations.getId().addSuccessListener(
                            new ActionCallback(inAppMessageHandler, impressionMetadata, dismissType, 0));
                    inAppMessageHandler.logEvent(impressionMetadata, "fiam_dismiss", false);
                }
                // Listeners run even for test messages. Each one is submitted to the shared
                // executor with the message, so they do not run on this thread.
                for (CallbackRegistry.DismissCallbackRunner dismissCallbackRunner :
                        (Collection<CallbackRegistry.DismissCallbackRunner>)
                                inAppMessageHandler.callbackRegistry.dismissListeners.values()) {
                    ThreadPoolExecutor threadPoolExecutor = CallbackRegistry.EXECUTOR;
                    Objects.requireNonNull(dismissCallbackRunner);
                    threadPoolExecutor.execute(new TaskRunnable(dismissCallbackRunner, impressionMetadata, 15));
                }
                return;
            // Kind 17 handles a message action, with the action as second. It mirrors the dismiss
            // path, using the fiam_action event and DismissCallback variant 1.
            case 17:
                MessageEventHandler messageEventHandler2 = (MessageEventHandler) this.first;
                MessageAction messageAction = (MessageAction) this.second;
                InAppMessageHandler inAppMessageHandler2 = messageEventHandler2.messageHandler;
                CampaignMessage impressionMetadata2 = messageEventHandler2.message;
                Objects.requireNonNull(inAppMessageHandler2);
                if (!impressionMetadata2.metadata.testMessage) {
                    inAppMessageHandler2.installations.getId().addSuccessListener(
                            new DismissCallback(inAppMessageHandler2, impressionMetadata2, 1));
                    inAppMessageHandler2.logEvent(impressionMetadata2, "fiam_action", true);
                }
                // Each click listener is queued on the shared executor with both the message and
                // the action, for test messages as well as real ones.
                for (CallbackRegistry.ClickCallbackRunner clickCallbackRunner :
                        (Collection<CallbackRegistry.ClickCallbackRunner>)
                                inAppMessageHandler2.callbackRegistry.clickListeners.values()) {
                    ThreadPoolExecutor threadPoolExecutor2 = CallbackRegistry.EXECUTOR;
                    Objects.requireNonNull(clickCallbackRunner);
                    threadPoolExecutor2.execute(new androidx.emoji2.text.f(clickCallbackRunner, impressionMetadata2,
                            messageAction, 6));
                }
                return;
            // Kind 18 handles a display error, with the error reason as second.
            case 18:
                MessageEventHandler messageEventHandler3 = (MessageEventHandler) this.first;
                DisplayCallbacks.ErrorReason errorReason = (DisplayCallbacks.ErrorReason) this.second;
                InAppMessageHandler inAppMessageHandler3 = messageEventHandler3.messageHandler;
                CampaignMessage impressionMetadata3 = messageEventHandler3.message;
                Objects.requireNonNull(inAppMessageHandler3);
                // The error path logs no event here. It only looks up the installation for
                // non-test messages and notifies display-error listeners with the error reason.
                if (!impressionMetadata3.metadata.testMessage) {
                    inAppMessageHandler3.installations.getId().addSuccessListener(
                            new ActionCallback(inAppMessageHandler3, impressionMetadata3, errorReason, 1));
                }
                for (CallbackRegistry.DisplayErrorCallbackRunner displayErrorCallbackRunner :
                        (Collection<CallbackRegistry.DisplayErrorCallbackRunner>)
                                inAppMessageHandler3.callbackRegistry.displayErrorListeners.values()) {
                    ThreadPoolExecutor threadPoolExecutor3 = CallbackRegistry.EXECUTOR;
                    Objects.requireNonNull(displayErrorCallbackRunner);
                    threadPoolExecutor3.execute(new androidx.emoji2.text.f(displayErrorCallbackRunner,
                            impressionMetadata3, errorReason, 5));
                }
                return;
            // Every other kind publishes new rate-limit state on the captured campaign state.
            default:
                CampaignState campaignState = (CampaignState) this.first;
                CampaignCache campaignCache = (CampaignCache) this.second;
                CampaignCache emptyCache = CampaignState.EMPTY;
                Objects.requireNonNull(campaignState);
                // The field is replaced with an already-completed value holding the captured
                // cache, so later reads see this cache.
                campaignState.cachedLimits = AsyncValue.just(campaignCache);
                return;
        }
    }

    /**
     * The cast to T is erased at run time, so the Throwable is rethrown unchanged without a
     * checked-exception declaration. The RuntimeException return type only lets callers write
     * throw, and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
