/*
 * One LiveData observer shared by six unrelated screens, which picks its handler by the type code
 * given at construction and reinterprets the three stored objects to suit it. Type 0 follows
 * attachment download work and opens the finished file. Type 1 updates the name-pronunciation
 * controls, and types 2 and 3 push paged search results into an adapter and adjust empty and error
 * views. Type 4 applies a session state, and any other value follows QR login work. The casts are
 * unchecked, so objects that do not match the type fail with ClassCastException on the first
 * change.
 */
package app.candidate.listeners;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.WorkInfo;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.hris.fragment.Employee360Fragment;
import com.ralrolor.evvelin.hris.fragment.EmployeeSearchFragment;
import com.ralrolor.evvelin.hris.fragment.PeopleSearchFragment;
import com.ralrolor.evvelin.timeoff.fragment.NoInternetErrorFragment;

import androidx.paging.PagedList;

import app.data.entity.SessionState;
import dialogs.DialogFactory;
import app.attachment.pdf.EmployeeListAdapter;
import app.attachment.pdf.PeopleListAdapter;
import app.ui.binding.Employee360Binding;
import app.viewmodel.PagedListViewModel;
import state.LoadMoreState;
import app.employee.form.EmployeeFormSections;
import prefs.AppPreferences;
import app.errors2.JsonUtils;
import qrlogin.QrLoginHelper;

import evvelin.features.hris.ui.common.analytics.HRISAnalyticsEvents;
import evvelin.features.hris.ui.namepronunciation.viewmodel.EmployeeNamePronunciationViewModel;
import evvelin.hris.listeners.ScrollToTopRunnable;
import evvelin.libraries.common.business.data.model.common.Attachment;
import evvelin.libraries.common.business.data.model.common.ErrorResponse;
import evvelin.libraries.common.business.data.model.common.LoginResponse;

import startup.SessionManager;

import support.CommonUtils;

import java.io.File;
import java.util.Objects;

public final class ViewModelObserver implements Observer {
    /**
     * Its role depends on type: the downloader, fragment, session manager or QR login helper whose
     * state the handler changes.
     */
    public final Object owner;
    /**
     * second and third carry the type's extra inputs, for example the Context and Attachment for
     * type 0, or the adapter and view model for types 2 and 3.
     */
    public final Object second;
    public final Object third;
    /**
     * Selects the branch in onChanged. Values 0 to 4 have their own cases, and every other value
     * means QR login work.
     */
    public final int type;

    public ViewModelObserver(Object owner, Object second, Object third, int type) {
        this.type = type;
        this.owner = owner;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onChanged(Object obj) {
        ErrorResponse errorResponse;
        switch (this.type) {
            case 0: {
                // For type 0, owner is the AttachmentDownloader and second is the Context used for
                // strings, the cache directory and the package name. third is the attachment whose
                // content type decides how the file is opened.
                AttachmentDownloader downloader = (AttachmentDownloader) this.owner;
                Context context = (Context) this.second;
                Attachment attachmentForDownload = (Attachment) this.third;
                WorkInfo workInfo = (WorkInfo) obj;
                CommonUtils.requireNonNullParam(downloader, "this$0");
                CommonUtils.requireNonNullParam(context, "$context");
                CommonUtils.requireNonNullParam(attachmentForDownload, "$attachmentForDownload");
                // A null WorkInfo and any unfinished state are ignored, so this branch acts only
                // once the work has ended.
                if (workInfo == null) {
                    return;
                }
                WorkInfo.State state = workInfo.getState();
                CommonUtils.checkNotNullWithMessage(state, "workInfo.state");
                if (state.isFinished()) {
                    // The progress dialog is dismissed for every finished state, before the
                    // outcome is examined. FAILED shows the download error dialog and stops, while
                    // SUCCEEDED and CANCELLED both go on to read the output data.
                    downloader.dismissDialog();
                    if (state == WorkInfo.State.FAILED) {
                        DialogFactory dialogFactory = new DialogFactory(context);
                        String string = context.getString(R.string.download_error);
                        CommonUtils.checkNotNullWithMessage(string, "context.getString(R.string.download_error)");
                        String string2 = context.getString(R.string.error_download_statement);
                        CommonUtils.checkNotNullWithMessage(string2, "context.getString(R.stri\u2026error_download_statement)");
                        String string3 = context.getString(R.string.close);
                        CommonUtils.checkNotNullWithMessage(string3, "context.getString(R.string.close)");
                        dialogFactory.createDialog(string, string2, "", string3, dialogs.DismissDialogLeftKt.getDismissDialogLeft(), dialogs.DismissDialogRightKt.getDismissDialogRight(), dialogs.ColorType.GRAY, R.dimen.twenty_five_dp);
                        return;
                    }
                    Data outputData2 = workInfo.getOutputData();
                    CommonUtils.checkNotNullWithMessage(outputData2, "workInfo.outputData");
                    // The saved file's name is read from the output under the key fileName;
                    // without it nothing is opened.
                    String fileName = outputData2.getString("fileName");
                    if (fileName == null) {
                        return;
                    }
                    String contentType = attachmentForDownload.contentContentType;
                    CommonUtils.checkNotNullWithMessage(contentType, "attachmentForDownload.contentContentType");
                    File requestFile = new File(context.getCacheDir(), "attachments/" + fileName);
                    requestFile.toString();
                    try {
                        // FileProvider resolves the file only when it lies under a path declared
                        // for the authority packageName + ".provider". Otherwise getUriForFile
                        // throws IllegalArgumentException, which the catch below absorbs, so
                        // nothing opens.
                        Uri uriForFile = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", requestFile);
                        if (uriForFile != null) {
                            // switch on the content type: images and PDFs open in the viewer, anything else externally
                            int hashCode = contentType.hashCode();
                            // Each hash test is confirmed with equals on its string, so an
                            // unrelated type whose hash matches still goes to openFile. image/jpeg
                            // and image/png fall through to openViewer with true, and
                            // application/pdf calls openViewer with false. Every other type, for
                            // example text/plain, is handed to openFile with the content URI.
                            if (hashCode != -1487394660) {
                                if (hashCode != -1248334925) {
                                    if (hashCode != -879258763 || !contentType.equals("image/png")) {
                                        downloader.openFile(uriForFile, contentType, context);
                                        return;
                                    }
                                } else if (!contentType.equals("application/pdf")) {
                                    downloader.openFile(uriForFile, contentType, context);
                                    return;
                                } else {
                                    // The viewer receives a file URI of the cached file, while
                                    // openFile receives the FileProvider content URI.
                                    Uri fromFile = Uri.fromFile(requestFile);
                                    CommonUtils.checkNotNullWithMessage(fromFile, "fromFile(requestFile)");
                                    downloader.openViewer(fromFile, fileName, false);
                                    return;
                                }
                            } else if (!contentType.equals("image/jpeg")) {
                                downloader.openFile(uriForFile, contentType, context);
                                return;
                            }
                            Uri fromFile2 = Uri.fromFile(requestFile);
                            CommonUtils.checkNotNullWithMessage(fromFile2, "fromFile(requestFile)");
                            downloader.openViewer(fromFile2, fileName, true);
                        }
                    } catch (IllegalArgumentException unused) {
                        requestFile.toString();
                    }
                }
                break;
            }
            case 1: {
                // Cases 1 to 4 only cast the stored objects and the emitted value and delegate to
                // the static handlers below, which can also be called directly.
                this.onAudioPlayingStateChanged((Employee360Fragment) this.owner, (String) this.second, (String) this.third, (EmployeeNamePronunciationViewModel.AudioPlayingUIState) obj);
                break;
            }
            case 2: {
                this.onEmployeeSearchListChanged((EmployeeSearchFragment) this.owner, (PeopleListAdapter) this.second, (PagedListViewModel) this.third, (PagedList) obj);
                break;
            }
            case 3: {
                this.onPeopleSearchListChanged((PeopleSearchFragment) this.owner, (EmployeeListAdapter) this.second, (PagedListViewModel) this.third, (PagedList) obj);
                break;
            }
            case 4: {
                this.onSessionStateChanged((SessionManager) this.owner, (Context) this.second, (LiveData) this.third, (SessionState) obj);
                break;
            }
            default: {
                // In the QR login branch, owner is the QrLoginHelper, second the Context, and
                // third the domain string that is passed on after a successful login.
                QrLoginHelper handler = (QrLoginHelper) this.owner;
                Context context = (Context) this.second;
                String domain = (String) this.third;
                WorkInfo workInfo = (WorkInfo) obj;
                Objects.requireNonNull(handler);
                if (workInfo != null) {
                    WorkInfo.State state = workInfo.getState();
                    if (state.isFinished()) {
                        Data outputData3 = workInfo.getOutputData();
                        // Any finished state other than SUCCEEDED, including CANCELLED, is treated
                        // as a login error. The worker's error output is parsed from JSON into an
                        // ErrorResponse, and when it is absent a fresh ErrorResponse is built so
                        // the listener never receives null. With no listener set, the error is
                        // dropped.
                        if (state != WorkInfo.State.SUCCEEDED) {
                            String string4 = outputData3.getString("error");
                            if (string4 != null) {
                                errorResponse = JsonUtils.fromJsonWithAuth(string4, ErrorResponse.class, context);
                            } else {
                                ErrorResponse errorResponse2 = new ErrorResponse();
                                errorResponse2.ErrorCode = "";
                                errorResponse = errorResponse2;
                            }
                            QrLoginHelper.Listener callback = handler.listener;
                            if (callback != null) {
                                callback.onLoginError(errorResponse);
                                return;
                            }
                            return;
                        }
                        // Success requires context to be an AppCompatActivity. The helper is
                        // installed as the SessionManager singleton's listener before the session
                        // worker starts, so callbacks made through that listener reach this
                        // helper.
                        AppCompatActivity activity = (AppCompatActivity) context;
                        SessionManager.getInstance().listener = handler;
                        SessionManager.getInstance().startSessionWorkerAndObserve(activity, domain);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * Updates the pronunciation icon and animation. currentUserId and employeeId are compared null-safely. When
     * they differ a play is tracked as heard, and when they are equal it is tracked as started.
     * Only equal values show the icon group when no recording exists. Any other state leaves the
     * views unchanged.
     */
    public static final void onAudioPlayingStateChanged(Employee360Fragment fragment, String currentUserId, String employeeId, EmployeeNamePronunciationViewModel.AudioPlayingUIState audioPlayingUIState) {
        EmployeeNamePronunciationViewModel.AudioPlayingUIState it = audioPlayingUIState;
        CommonUtils.requireNonNullParam(fragment, "this$0");
        if (it instanceof EmployeeNamePronunciationViewModel.AudioPlayingUIState.PlayingState) {
            // Every access rechecks fragment.binding with checkNotNull, so this handler expects
            // the fragment's view binding to be set whenever the state changes. The playing state
            // swaps in the purple icon and shows and starts the animation before the analytics
            // event is tracked.
            Employee360Binding employee360Binding = fragment.binding;
            CommonUtils.checkNotNull(employee360Binding);
            employee360Binding.pronunciationIcon.setImageResource(R.drawable.volume_purple);
            Employee360Binding employee360Binding2 = fragment.binding;
            CommonUtils.checkNotNull(employee360Binding2);
            View playAnimationView = employee360Binding2.playAnimationView;
            CommonUtils.checkNotNullWithMessage(playAnimationView, "binding.playAnimationView");
            playAnimationView.setVisibility(View.VISIBLE);
            Employee360Binding employee360Binding3 = fragment.binding;
            CommonUtils.checkNotNull(employee360Binding3);
            employee360Binding3.playAnimationView.playAnimation();
            if (!CommonUtils.equalsNullSafe(currentUserId, employeeId)) {
                fragment.getAnalytics().track(HRISAnalyticsEvents.INSTANCE.getProfileHeardPronunciationEvent());
                return;
            } else {
                fragment.getAnalytics().track(HRISAnalyticsEvents.INSTANCE.getProfileStartedPronunciationEvent());
                return;
            }
        }
        if (it instanceof EmployeeNamePronunciationViewModel.AudioPlayingUIState.PlayState) {
            // PlayState reverses the playing look: grey icon, animation view hidden and paused,
            // and no analytics event.
            Employee360Binding employee360Binding4 = fragment.binding;
            CommonUtils.checkNotNull(employee360Binding4);
            employee360Binding4.pronunciationIcon.setImageResource(R.drawable.grey_volume);
            Employee360Binding employee360Binding5 = fragment.binding;
            CommonUtils.checkNotNull(employee360Binding5);
            View playAnimationView = employee360Binding5.playAnimationView;
            CommonUtils.checkNotNullWithMessage(playAnimationView, "binding.playAnimationView");
            playAnimationView.setVisibility(View.GONE);
            Employee360Binding employee360Binding6 = fragment.binding;
            CommonUtils.checkNotNull(employee360Binding6);
            employee360Binding6.playAnimationView.pauseAnimation();
        } else if (it instanceof EmployeeNamePronunciationViewModel.AudioPlayingUIState.RecordNotAvailable) {
            if (CommonUtils.equalsNullSafe(currentUserId, employeeId)) {
                Employee360Binding employee360Binding7 = fragment.binding;
                CommonUtils.checkNotNull(employee360Binding7);
                employee360Binding7.pronunciationIcon.setImageResource(R.drawable.volume_outline_icon);
                Employee360Binding employee360Binding8 = fragment.binding;
                CommonUtils.checkNotNull(employee360Binding8);
                Group pronunciationIconGroup = employee360Binding8.namePronunciationIconGroup;
                CommonUtils.checkNotNullWithMessage(pronunciationIconGroup, "binding.namePronunciationIconGroup");
                pronunciationIconGroup.setVisibility(View.VISIBLE);
                return;
            }
            Employee360Binding employee360Binding9 = fragment.binding;
            CommonUtils.checkNotNull(employee360Binding9);
            Group pronunciationIconGroup = employee360Binding9.namePronunciationIconGroup;
            CommonUtils.checkNotNullWithMessage(pronunciationIconGroup, "binding.namePronunciationIconGroup");
            pronunciationIconGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Observer body for employee search results. The list is always submitted, the shimmer hidden
     * and any pending scroll applied before the empty check, so the later setShimmerVisible(true)
     * in the first-empty case overrides the earlier false. A non-empty list calls
     * showNoInternetContainer(true) and hides the no-results view.
     */
    public static final void onEmployeeSearchListChanged(EmployeeSearchFragment fragment, PeopleListAdapter userListPageAdapter, PagedListViewModel userListViewModel, PagedList pagedList) {
        EmployeeSearchFragment.Companion companion = EmployeeSearchFragment.Companion;
        CommonUtils.requireNonNullParam(fragment, "this$0");
        CommonUtils.requireNonNullParam(userListPageAdapter, "$userListPageAdapter");
        CommonUtils.requireNonNullParam(userListViewModel, "$userListViewModel");
        CommonUtils.requireNonNullParam(pagedList, "pagedList");
        boolean isEmpty = pagedList.isEmpty();
        String no_employee_found = fragment.getString(R.string.no_employee_found);
        CommonUtils.checkNotNullWithMessage(no_employee_found, "getString(R.string.no_employee_found)");
        fragment.getView();
        userListPageAdapter.submitList(pagedList);
        fragment.setShimmerVisible(false);
        fragment.scrollToTopIfPending();
        // An empty list shows the error fragment when the load state has status FAILED. Otherwise the
        // first empty list keeps the shimmer and sets isFirstLoad, and only a later empty list
        // shows the no-results view.
        if (isEmpty) {
            // The loading LiveData's current value is read synchronously, and null counts as not
            // failed. For example, status FAILED with error E calls showNoInternetError(E) even
            // when isFirstLoad is still false.
            LoadMoreState value = (LoadMoreState) userListViewModel.loadingLiveData.getValue();
            boolean failed = false;
            if (value != null && value.status == LoadMoreState.FAILED) {
                failed = true;
            }
            if (failed) {
                CommonUtils.checkNotNull(value);
                fragment.showNoInternetError(value.error);
            } else if (fragment.isFirstLoad) {
                fragment.showNoResults(true);
            } else {
                fragment.isFirstLoad = true;
                fragment.setShimmerVisible(true);
            }
        } else {
            fragment.showNoInternetContainer(true);
            fragment.showNoResults(false);
        }
    }

    /**
     * Observer body for people search results. View updates run only while the fragment is added
     * and has both a view and an activity. The no-results text, list submission and refresh stop
     * run regardless.
     */
    public static final void onPeopleSearchListChanged(PeopleSearchFragment fragment, EmployeeListAdapter userListPageAdapter, PagedListViewModel userListViewModel, PagedList it) {
        Objects.requireNonNull(fragment);
        boolean isEmpty = it.isEmpty();
        if (fragment.isAdded() && fragment.getView() != null && fragment.getActivity() != null) {
            fragment.setViewVisibility(fragment.getView(), R.id.no_result_found_txt, isEmpty ? View.VISIBLE : View.GONE);
            View resultsLabel = fragment.getView().findViewById(R.id.results_label);
            boolean hideResults;
            // Search type 2 always hides the results label, even when there are results, and
            // whenever the label is hidden the keyboard is closed as well.
            if (fragment.getSearchType() == 2) {
                hideResults = true;
            } else {
                hideResults = isEmpty;
            }
            resultsLabel.setVisibility(hideResults ? View.GONE : View.VISIBLE);
            if (hideResults) {
                EmployeeFormSections.hideKeyboard(fragment.getActivity());
            }
        }
        fragment.showNoResultsText(fragment.getString(R.string.no_employee_found));
        userListPageAdapter.submitList(it);
        fragment.setRefreshing(false);
        // initialized works as a one-shot flag: the first delivery after it is set posts a scroll
        // to the top of the list and then clears it.
        if (fragment.initialized) {
            RecyclerView view = (RecyclerView) fragment.requireView().findViewById(R.id.userList_recylceview);
            view.post(new ScrollToTopRunnable(view, 2));
            fragment.initialized = false;
        }
        // An empty list whose load state has status FAILED and ErrorCode "10001" swaps the result views
        // for NoInternetErrorFragment. Every other empty case returns without calling
        // showNoResults.
        if (isEmpty) {
            LoadMoreState value = (LoadMoreState) userListViewModel.loadingLiveData.getValue();
            boolean failed = false;
            if (value != null && value.status == LoadMoreState.FAILED) {
                failed = true;
            }
            if (failed) {
                ErrorResponse errorResponse = value.error;
                if (errorResponse != null) {
                    String errorCode = errorResponse.ErrorCode;
                    if (errorCode != null && errorCode.equals("10001") && fragment.getView() != null && fragment.isAdded()) {
                        fragment.setViewVisibility(fragment.requireView(), R.id.no_result_found_txt, View.GONE);
                        fragment.setViewVisibility(fragment.requireView(), R.id.employee_search_swipe, View.GONE);
                        fragment.setViewVisibility(fragment.requireView(), R.id.results_label, View.GONE);
                        FragmentManager fm = fragment.getChildFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        // The tag lookup keeps repeated failed deliveries from stacking a second
                        // NoInternetErrorFragment in people_result_container.
                        if (fm.findFragmentByTag("NoInternetErrorFragment") == null) {
                            ft.add(R.id.people_result_container, new NoInternetErrorFragment(), "NoInternetErrorFragment");
                            ft.commit();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        // Only a non-empty list reaches this call.
        fragment.showNoResults();
    }

    /**
     * Applies one session emission and then stops observing. The state is stored and passed to
     * configureNetwork first. loggedIn is then read back from the stored state, so it is true only
     * when that state has a login response with a token. When logged in, the session worker starts
     * with the response's domain. Otherwise the onboarding preference picks navigateToOnboarding
     * (false) or navigateToHome (true) on listener, which must then be set.
     */
    public static final void onSessionStateChanged(SessionManager sessionManager, Context context, LiveData sessionLiveData, SessionState sessionState) {
        boolean loggedIn = false;
        sessionManager.sessionData = sessionState;

        LoginResponse loginResponse;
        if (sessionState == null) {
            loginResponse = null;
        } else {
            loginResponse = sessionState.loginResponse;
        }

        sessionManager.configureNetwork(context, sessionState, loginResponse);
        SessionState sessionState2 = sessionManager.sessionData;
        if (sessionState2 != null) {
            LoginResponse currentResponse = sessionState2.loginResponse;
            if (currentResponse != null && currentResponse.token != null) {
                loggedIn = true;
            }
        }
        if (loggedIn) {
            sessionManager.startSessionWorkerAndObserve((AppCompatActivity) context, loginResponse != null ? loginResponse.domain : null);
        } else if (!AppPreferences.INSTANCE.getBoolean("onboarding")) {
            sessionManager.listener.navigateToOnboarding();
        } else {
            sessionManager.listener.navigateToHome();
        }
        // All observers this activity registered on sessionLiveData are removed after every
        // outcome, so later session changes are not handled here. context must be an
        // AppCompatActivity or this cast fails.
        sessionLiveData.removeObservers((AppCompatActivity) context);
    }
}
