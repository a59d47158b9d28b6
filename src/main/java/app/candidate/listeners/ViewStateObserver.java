/*
 * Packs many LiveData observers into one class. Each instance pairs a target with an integer kind,
 * and onChanged casts both the target and the emitted value to the types that kind expects before
 * updating the target. The kinds cover error display on candidate screens, edit and loading flags
 * on forms and list adapters, upload notifications for the file service, a security dialog on the
 * home screen, launch-state handling and completion of queued API work. A kind with no matching
 * case ignores the value.
 */
package app.candidate.listeners;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.candidate.activity.CandidateDetailActivity;
import com.ralrolor.evvelin.candidate.fragment.CandidateConversationsFragment;
import com.ralrolor.evvelin.candidate.fragment.CandidateOfferFragment;
import com.ralrolor.evvelin.candidate.fragment.CandidateProfileFragment;
import com.ralrolor.evvelin.hris.fragment.BaseEditFragment;
import com.ralrolor.evvelin.hris.fragment.EmployeeFormFragment;
import com.ralrolor.evvelin.hris.service.UploadFileService;
import com.ralrolor.evvelin.index.activity.HomeActivity;
import com.ralrolor.evvelin.index.activity.LaunchScreenActivity;
import com.ralrolor.evvelin.index.viewmodel.LaunchScreenViewModel;
import com.ralrolor.evvelin.notification.activity.NotificationsListActivity;
import com.ralrolor.evvelin.worker.APIRequestWorkerManager;

import evvelin.features.ats.ui.editInterview.model.EditInterviewRoomsViewState;
import evvelin.features.ats.ui.editInterview.view.fragment.EditInterviewRoomsBottomSheet;
import evvelin.features.ats.ui.viewinterview.submitfeedback.model.SubmitFeedbackViewState;
import evvelin.features.ats.ui.viewinterview.submitfeedback.view.fragment.InterviewNotesFragment;
import evvelin.features.ats.ui.viewinterview.viewinterview.viewmodel.ViewInterviewActionViewModel;
import evvelin.features.ats.ui.viewinterview.viewinterviewaction.view.activity.ViewInterviewActionActivity;
import evvelin.features.timeoff.ui.balances.model.TimeOffFutureBalanceDetailViewState;
import evvelin.features.timeoff.ui.balances.view.TimeOffBalancesActivity;
import evvelin.features.timeoff.ui.balances.view.TimeOffFutureBalanceDetailActivity;
import evvelin.features.timeoff.ui.balances.viewmodel.TimeOffBalanceViewModel;
import evvelin.features.timeoff.ui.details.view.TimeOffDetailsFragment;
import evvelin.features.timeoff.ui.details.viewmodel.DetailsViewModel;
import evvelin.features.timeoff.ui.forward.view.ForwardRequestListFragment;
import evvelin.features.timeoff.ui.forward.view.ForwardRequestSendFragment;
import evvelin.features.timeoff.ui.forward.viewmodel.ForwardRequestListViewModel;
import evvelin.features.timeoff.ui.forward.viewmodel.ForwardRequestSendViewModel;
import evvelin.features.timeoff.ui.history.view.TimeOffDetailBottomSheet;
import evvelin.features.timeoff.ui.history.view.TimeOffHistoryActivity;
import evvelin.features.timeoff.ui.history.view.TimeOffHistoryFragment;
import evvelin.features.timeoff.ui.history.viewmodel.TimeOffHistoryViewModel;
import evvelin.features.timeoff.ui.landing.view.TimeOffLandingFragment;
import evvelin.features.timeoff.ui.landing.viewmodel.TimeOffLandingViewModel;
import evvelin.features.timeoff.ui.policy.model.TimeOffPolicyViewState;
import evvelin.features.timeoff.ui.policy.view.activity.TimeOffPolicyDetailActivity;
import evvelin.features.timeoff.ui.upcomingHolidays.view.UpcomingHolidaysActivity;
import evvelin.features.timeoff.ui.upcomingHolidays.viewmodel.UpcomingHolidaysViewModel;
import evvelin.libraries.common.business.data.model.common.ErrorResponse;

import app.attachment.pdf.EmployeeListAdapter;
import app.attachment.pdf.PeopleListAdapter;
import app.api.dispatch.ApiCallback;
import upload.args.UploadFileServiceArgs;
import attachment.Attachment;
import dialogs.DialogFactory;
import app.employee.form.EmployeeFormSections;
import notifications.UploadNotifications;
import app.notify.NotificationHelper;
import app.ui.SecurityErrorDialogHandler;
import app.viewmodel.UploadFileViewModel.UploadEvent;

import java.util.HashMap;
import java.util.List;
import androidx.work.Data;

/**
 * An instance handles one kind for its whole life; if the target is not the class that kind's case
 * casts to, onChanged throws ClassCastException on the first emitted value.
 */
public final class ViewStateObserver implements androidx.lifecycle.Observer {

    /**
     * Selects the switch branch in onChanged; for example, kind 5 treats the target as a
     * LinearLayout and the value as a Boolean.
     */
    public final int kind;
    /**
     * Its type depends on kind and is checked only by the cast inside onChanged.
     */
    public final Object target;

    public ViewStateObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        int visibility;
        switch (this.kind) {
            case 0:
                // Kind 0: the emitted value is an ErrorResponse for the candidate detail screen.
                CandidateDetailActivity candidateDetailActivity = (CandidateDetailActivity) this.target;
                ErrorResponse errorResponse = (ErrorResponse) obj;
                // The progress dialog may not exist yet or may already be closed, so it is
                // dismissed only when present and showing, and always before the error is handled.
                Dialog dialog = candidateDetailActivity.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    candidateDetailActivity.progressDialog.dismiss();
                }
                candidateDetailActivity.handleError(errorResponse);
                return;
            case 1:
                // Kind 1: the progress indicator is cleared first, then the error is shown against
                // the candidate info parent view.
                CandidateConversationsFragment candidateConversationsFragment = (CandidateConversationsFragment) this.target;
                ErrorResponse errorResponse2 = (ErrorResponse) obj;
                candidateConversationsFragment.dismissProgress();
                candidateConversationsFragment.showError(candidateConversationsFragment.getCandidateInfoParent(), errorResponse2);
                return;
            case 2:
                CandidateOfferFragment candidateOfferFragment = (CandidateOfferFragment) this.target;
                ErrorResponse errorResponse3 = (ErrorResponse) obj;
                // Kind 2: turning off the swipe gesture and clearing the refreshing spinner leaves
                // the offer error as the only visible state.
                candidateOfferFragment.swipeRefresh.setEnabled(false);
                candidateOfferFragment.swipeRefresh.setRefreshing(false);
                candidateOfferFragment.showOfferError(errorResponse3);
                return;
            case 3:
                CandidateProfileFragment candidateProfileFragment = (CandidateProfileFragment) this.target;
                ErrorResponse errorResponse4 = (ErrorResponse) obj;
                // Kind 3 takes the same steps as kind 2 but shows the error in the
                // CoordinatorLayout found by id in the fragment's view; requireView throws if that
                // view has not been created.
                candidateProfileFragment.swipeRefresh.setEnabled(false);
                candidateProfileFragment.swipeRefresh.setRefreshing(false);
                candidateProfileFragment.showError((CoordinatorLayout) candidateProfileFragment.requireView().findViewById(R.id.profile_parent), errorResponse4);
                return;
            case 4:
                BaseEditFragment baseEditFragment = (BaseEditFragment) this.target;
                // Kind 4: one boolean drives both edit mode and saving, so true enters edit mode
                // with saving enabled and false leaves it with saving disabled; a null value
                // throws on unboxing.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                baseEditFragment.setEditMode(booleanValue);
                baseEditFragment.setSaveEnabled(booleanValue);
                return;
            case 5:
                LinearLayout linearLayout = (LinearLayout) this.target;
                Boolean bool = (Boolean) obj;
                // Kind 5 inverts the flag: true hides the layout with GONE, which also frees its
                // space, and false makes it VISIBLE.
                if (bool.booleanValue()) {
                    visibility = View.GONE;
                } else {
                    visibility = View.VISIBLE;
                }
                linearLayout.setVisibility(visibility);
                return;
            case 6:
                EmployeeFormFragment employeeFormFragment = (EmployeeFormFragment) this.target;
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                // Kind 6: only true on a connected network clears the no-internet fragment and
                // shows loading; false, or true while offline, leaves the form as it is.
                if (booleanValue2 && EmployeeFormSections.isNetworkConnected(employeeFormFragment.requireActivity())) {
                    employeeFormFragment.removeNoInternetFragment();
                    employeeFormFragment.setLoadingVisible(true);
                    return;
                }
                return;
            case 7:
                PeopleListAdapter peopleListAdapter = (PeopleListAdapter) this.target;
                // Kind 7 passes the Boolean to the adapter's loading setter as is.
                peopleListAdapter.setLoading((Boolean) obj);
                return;
            // Kind 8 writes the end-of-list flag straight into the adapter field; no refresh call
            // follows here.
            case 8:
                ((EmployeeListAdapter) this.target).isEndReached = (Boolean) obj;
                return;
            case 9:
                // Kind 9: each upload event becomes a change to the notification keyed by that
                // event's child field id.
                UploadFileService uploadFileService = (UploadFileService) this.target;
                UploadEvent uploadEvent = (UploadEvent) obj;
                if (uploadEvent instanceof UploadEvent.ShowNotificationEvent) {
                    UploadEvent.ShowNotificationEvent showNotificationEvent = (UploadEvent.ShowNotificationEvent) uploadEvent;
                    // A foreground event promotes the service with startForeground, which also
                    // posts the notification; other progress events only update the notification
                    // through the manager under the same id.
                    if (showNotificationEvent.isForeground) {
                        // The child field id is parsed as a long and narrowed to an int: "42"
                        // gives 42, a non-numeric id throws NumberFormatException, and values
                        // beyond int range keep only their low 32 bits, so 4294967338 also gives
                        // 42.
                        int notificationId = (int) Long.parseLong(showNotificationEvent.childFieldId);
                        Context applicationContext = uploadFileService.getApplicationContext();
                        uploadFileService.startForeground(notificationId, UploadNotifications.buildProgressNotification(applicationContext, showNotificationEvent.progress, showNotificationEvent.attachmentName, showNotificationEvent.childFieldId));
                        return;
                    }
                    NotificationManager notificationManager = uploadFileService.getNotificationManager();
                    int notificationId = (int) Long.parseLong(showNotificationEvent.childFieldId);
                    Context applicationContext = uploadFileService.getApplicationContext();
                    notificationManager.notify(notificationId, UploadNotifications.buildProgressNotification(applicationContext, showNotificationEvent.progress, showNotificationEvent.attachmentName, showNotificationEvent.childFieldId));
                    return;
                } else if (uploadEvent instanceof UploadEvent.ShowRetryNotificationEvent) {
                    // A retry event posts under the same id as the progress notification, so it
                    // replaces that notification instead of adding a second one.
                    UploadEvent.ShowRetryNotificationEvent showRetryNotificationEvent = (UploadEvent.ShowRetryNotificationEvent) uploadEvent;
                    NotificationManager notificationManager = uploadFileService.getNotificationManager();
                    int notificationId = (int) Long.parseLong(showRetryNotificationEvent.childFieldId);
                    Context applicationContext = uploadFileService.getApplicationContext();
                    String userId = showRetryNotificationEvent.userId;
                    String childFieldId = showRetryNotificationEvent.childFieldId;
                    Attachment attachment = showRetryNotificationEvent.attachment;
                    String title = applicationContext.getString(R.string.couldnt_complete);
                    String retryLabel = applicationContext.getString(R.string.retry);
                    UploadFileServiceArgs uploadFileArgs = new UploadFileServiceArgs(attachment, userId, Long.parseLong(childFieldId));
                    // Tapping the notification or its action restarts the upload with the same arguments
                    Intent intent = new Intent(applicationContext, UploadFileService.class);
                    intent.putExtra("KEY_ARGS", uploadFileArgs);
                    // The notification id doubles as the request code, so each upload gets its own
                    // PendingIntent; FLAG_UPDATE_CURRENT refreshes the extras when one with that
                    // code exists, and a mutability flag is required on Android 12 and later.
                    PendingIntent service = PendingIntent.getService(applicationContext, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    // The channel id is the child field id, and the channel is created before the
                    // builder uses it because Android 8 and later show no notification without an
                    // existing channel.
                    UploadNotifications.createNotificationChannel(applicationContext, childFieldId);
                    androidx.core.app.NotificationCompat.Builder notificationBuilder = new androidx.core.app.NotificationCompat.Builder(applicationContext, childFieldId);
                    notificationBuilder.setContentTitle(title);
                    notificationBuilder.setTicker(title);
                    notificationBuilder.setContentText(applicationContext.getString(R.string.tab_to_try_again));
                    notificationBuilder.setSmallIcon(R.drawable.ic_notification);
                    notificationBuilder.setPriority(androidx.core.app.NotificationCompat.PRIORITY_DEFAULT);
                    // Auto-cancel removes the notification once it is tapped, and only-alert-once
                    // keeps repeated posts under this id silent.
                    notificationBuilder.setAutoCancel(true);
                    notificationBuilder.setOnlyAlertOnce(true);
                    notificationBuilder.setContentIntent(service);
                    notificationBuilder.addAction(android.R.drawable.ic_delete, retryLabel, service);
                    Notification notification = notificationBuilder.build();
                    notificationManager.notify(notificationId, notification);
                    return;
                } else if (uploadEvent instanceof UploadEvent.RemoveNotificationEvent) {
                    uploadFileService.getNotificationManager().cancel((int) Long.parseLong(((UploadEvent.RemoveNotificationEvent) uploadEvent).childFieldId));
                    return;
                } else if (uploadEvent instanceof UploadEvent.IdleEvent) {
                    // An idle event ends the service, and passing true also removes its foreground
                    // notification.
                    uploadFileService.stopSelf();
                    uploadFileService.stopForeground(true);
                    return;
                } else {
                    return;
                }
            case 10:
                HomeActivity homeActivity = (HomeActivity) this.target;
                Boolean bool3 = (Boolean) obj;
                // Kind 10: each emission builds the integrity-check dialog from string resources,
                // with a red color type and a SecurityErrorDialogHandler tied to the home
                // activity.
                DialogFactory dialogFactory = new DialogFactory(homeActivity);
                String dialogTitle = homeActivity.getString(R.string.integrity_check_dialog_title);
                String dialogSubtitle = homeActivity.getString(R.string.integrity_check_dialog_subtitle);
                String proceedLabel = homeActivity.getString(R.string.proceed);
                String knowMoreLabel = homeActivity.getString(R.string.know_more);
                // Touching outside the dialog does not close it.
                dialogFactory.createDialog(dialogTitle, dialogSubtitle, proceedLabel, knowMoreLabel, dialogs.DismissDialogLeftKt.getDismissDialogLeft(), new SecurityErrorDialogHandler(homeActivity), dialogs.ColorType.RED, R.dimen.thirty_dp).setCanceledOnTouchOutside(false);
                return;
            case 11:
                LaunchScreenActivity launchScreenActivity = (LaunchScreenActivity) this.target;
                LaunchScreenViewModel.LaunchState launchState = (LaunchScreenViewModel.LaunchState) obj;
                // Kind 11: only the Migrating launch state triggers a remote config fetch; every
                // other state is ignored.
                if (launchState instanceof LaunchScreenViewModel.LaunchState.Migrating) {
                    launchScreenActivity.fetchRemoteConfig();
                    return;
                }
                return;
            case 13:
                ApiCallback apiCallback = (ApiCallback) this.target;
                androidx.work.WorkInfo workInfo = (androidx.work.WorkInfo) obj;
                // Kind 13: a null WorkInfo or any unfinished state is skipped, so results are read
                // only once the work has succeeded, failed or been cancelled.
                if (workInfo != null && workInfo.getState().isFinished()) {
                    Data outputData = workInfo.getOutputData();
                    // A missing success key reads as false; the api_key output names the cached
                    // request state held in APIRequestWorkerManager's static maps.
                    boolean success = outputData.getBoolean("success", false);
                    String apiKey = outputData.getString("api_key");
                    APIRequestWorkerManager.RequestState requestState = APIRequestWorkerManager.requestStates.get(apiKey);
                    // With no cached state for the key, the callback is not called and the counts
                    // stay as they are.
                    if (requestState != null) {
                        apiCallback.onResult(success, requestState.parsedSuccess, requestState.parsedFailure);
                        // The cached request is dropped once its last pending observer has been served
                        Integer num = APIRequestWorkerManager.requestCounts.get(apiKey);
                        // Worked counts: 2 drops to 1 and is stored back, keeping the state for
                        // the next observer; 1 drops to 0 and removes the key from both maps.
                        if (num != null) {
                            int intValue = num.intValue() - 1;
                            if (intValue == 0) {
                                APIRequestWorkerManager.requestStates.remove(apiKey);
                                APIRequestWorkerManager.requestCounts.remove(apiKey);
                                return;
                            }
                            APIRequestWorkerManager.requestCounts.put(apiKey, Integer.valueOf(intValue));
                            return;
                        }
                        // With no count recorded, no other observers are assumed and both entries
                        // are removed.
                        APIRequestWorkerManager.requestStates.remove(apiKey);
                        APIRequestWorkerManager.requestCounts.remove(apiKey);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
