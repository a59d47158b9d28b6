/*
 * Routes a view click to one of many handlers chosen by an integer kind that is fixed at
 * construction, so one listener class serves conversation, interview, employee, org chart, task,
 * onboarding and time-off screens. The constructor stores two untyped objects, and each case casts
 * them back to the types it expects. The kind must therefore match the objects passed, or the
 * first click fails with a ClassCastException. Kinds 0 to 18 pass the view to HeapInternal's click
 * capture and then act inline. Kinds 19 to 28, and every other value, delegate to a static handler
 * on the owning type with target, payload and the view.
 */
package app.candidate.callbacks;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.candidate.fragment.CandidateConversationsFragment;
import com.ralrolor.evvelin.candidate.fragment.CandidateInterviewFragment;
import com.ralrolor.evvelin.hris.activity.FilterTagsActivity;
import com.ralrolor.evvelin.hris.fragment.BaseEditFragment;
import com.ralrolor.evvelin.hris.fragment.Employee360Fragment;
import com.ralrolor.evvelin.hris.fragment.EmployeeSearchFragment;
import com.ralrolor.evvelin.hris.fragment.OrgChartFragment;
import com.ralrolor.evvelin.hris.view.MultiSelectionDropDown;
import com.ralrolor.evvelin.index.activity.OnboardingActivity;
import com.ralrolor.evvelin.task.fragment.TaskListFragment;
import com.ralrolor.evvelin.timeoff.activity.NotifyOthersActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.heapanalytics.android.internal.HeapInternal;
import com.nex3z.flowlayout.FlowLayout;

import app.candidate.ui.ApplicantAdapter;
import app.filter.BottomSheetListDialog;
import employee.filter.EditBottomSheetAdapter;
import app.interview.InterviewActionListener;
import app.attachment.pdf.LandingPageAdapter;
import app.attachment.pdf.PhoneNumberAdapter;
import app.attachment.pdf.OrgChartAdapter;
import app.attachment.pdf.PeerListAdapter;
import app.attachment.pdf.OnSelectionListener;
import taskui.lists.SimpleTextAdapter;
import app.tasks.TaskFilterSet;

import evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.interviewcandidate.InterviewDetailsAttachmentItem;
import evvelin.features.ats.ui.viewinterview.viewinterview.model.ViewInterviewAction;
import evvelin.features.ats.ui.viewinterview.viewinterview.view.renderer.ViewInterviewActionsRenderer;
import evvelin.features.hris.databinding.DraftModeContentBinding;
import evvelin.features.hris.ui.namepronunciation.bottomsheet.RecorderBottomSheet;
import evvelin.features.hris.ui.namepronunciation.viewmodel.EmployeeNamePronunciationViewModel;
import evvelin.features.timeoff.databinding.ItemTimeOffPolicyParentBinding;
import evvelin.features.timeoff.databinding.TimeOffHistoryLoadStateFooterViewBinding;
import evvelin.features.timeoff.ui.apply.view.fragment.TimeOffApplyFragment;
import evvelin.features.timeoff.ui.apply.viewmodel.TimeOffApplyViewModel;
import evvelin.features.timeoff.ui.details.view.TimeOffDetailsFragment;
import evvelin.features.timeoff.ui.details.viewmodel.DetailsViewModel;
import evvelin.features.timeoff.ui.forward.adapter.ForwardRequestListAdapter;
import evvelin.features.timeoff.ui.forward.model.ForwardUser;
import evvelin.features.timeoff.ui.history.view.TimeOffDetailView;
import evvelin.features.timeoff.ui.history.view.adapter.TimeOffHistoryLoadStateViewHolder;
import evvelin.features.timeoff.ui.history.view.adapter.TimeOffHistoryViewHolder;
import evvelin.features.timeoff.ui.policy.view.item.TimeOffTypeParentItem;
import evvelin.libraries.common.business.data.model.common.Attachment;
import evvelin.libraries.common.business.data.model.common.FieldGroup;
import evvelin.libraries.common.business.data.model.common.User;
import evvelin.libraries.common.business.data.model.hris.PhoneNumber;
import evvelin.libraries.common.business.data.model.recruit.Applicant;
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

// `kind` selects the click handler; `target` and `payload` hold the two values it works on.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Values 0 to 28 select a specific case, and any other value, negative ones included, falls
     * through to the time-off type header handler.
     */
    public final int kind;
    /**
     * Depending on kind this is a fragment, activity, adapter, view holder, view or callback; it
     * is read only inside onClick, never at construction.
     */
    public final Object target;
    /**
     * The second value the case works on, such as a view holder, model object, dialog or
     * container, cast to whatever the selected case expects.
     */
    public final Object payload;

    /**
     * The parameters come in the order target, payload, kind, which differs from the field order,
     * so callers must pass the kind last.
     */
    public ClickDispatcher(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // Kind 0: the target is the conversations fragment and the payload is the row's
                // holder. The visibility of the full content view decides whether the click
                // expands or collapses.
                CandidateConversationsFragment fragment = (CandidateConversationsFragment) target;
                CandidateConversationsFragment.ConversationViewHolder holder =
                        (CandidateConversationsFragment.ConversationViewHolder) payload;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                // Expands a collapsed note, otherwise collapses it back to its preview.
                if (holder.fullContentView.getVisibility() == View.GONE) {
                    fragment.expandNote(holder);
                } else {
                    // Collapsing hides all four full-mode views and shows the preview together
                    // with the collapsed header and footer, so the two layouts are never visible
                    // at once.
                    holder.fullContentView.setVisibility(View.GONE);
                    holder.fullHeaderView.setVisibility(View.GONE);
                    holder.previewView.setVisibility(View.VISIBLE);
                    holder.fullFooterView.setVisibility(View.GONE);
                    holder.fullActionsView.setVisibility(View.GONE);
                    holder.collapsedHeaderView.setVisibility(View.VISIBLE);
                    holder.collapsedFooterView.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 1: {
                CandidateInterviewFragment fragment = (CandidateInterviewFragment) target;
                Applicant applicant = (Applicant) payload;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                // The listener, adapter and title are all set before show(). Picking a job's
                // applicant reloads the interviews only when a different applicant is picked.
                BottomSheetListDialog dialog = new BottomSheetListDialog();
                // The picked position indexes the lead's applicant list while the rows come from
                // jobsAdapter, so both must list applicants in the same order.
                dialog.listener = (pickedPosition, pickedView) -> {
                    dialog.dismiss();
                    Applicant picked = applicant.getLead().applicants.get(pickedPosition);
                    // Compared by id with the applicant shown in the spinner adapter: picking the
                    // one already selected only dismisses the sheet and keeps the loaded
                    // interviews.
                    if (!fragment.applicantSpinnerAdapter.selected.getId().equals(picked.getId())) {
                        fragment.clearInterviews();
                        fragment.loadInterviews(picked);
                    }
                };
                ApplicantAdapter adapter = fragment.jobsAdapter;
                String title = fragment.getString(R.string.label_associated_jobs);
                dialog.adapter = adapter;
                dialog.title = title;
                dialog.show(fragment.getChildFragmentManager(), dialog.getTag());
                break;
            }
            case 2: {
                // Kind 2 forwards the option string, and a null listener makes the click a no-op.
                InterviewActionListener listener = (InterviewActionListener) target;
                String option = (String) payload;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                if (listener != null) {
                    listener.onOptionSelected(option);
                }
                break;
            }
            case 3: {
                FilterTagsActivity activity = (FilterTagsActivity) target;
                String tag = (String) payload;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                // Kind 3: each chip in the flow layout is tagged with its tag string. The first
                // chip whose tag equals the clicked one is removed along with its entry in
                // selectedTags, and the loop stops there.
                ViewGroup group = (FlowLayout) activity.findViewById(R.id.flow_layout_tags);
                int childCount = group.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    if (((String) group.getChildAt(i).getTag()).equals(tag)) {
                        group.removeViewAt(i);
                        activity.selectedTags.remove(tag);
                        break;
                    }
                }
                // Runs even when no chip matched, so the tag leaves selectedTags in every case.
                activity.selectedTags.remove(tag);
                break;
            }
            case 4: {
                PhoneNumberAdapter.PhoneNumberViewHolder holder = (PhoneNumberAdapter.PhoneNumberViewHolder) target;
                PhoneNumber phoneNumber = (PhoneNumber) payload;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                // Kind 4 hands the raw number string to the callback held by the holder, which
                // decides what a number click does.
                Function1<String, Unit> onNumberClick = holder.onNumberClick;
                String number = phoneNumber.number;
                onNumberClick.invoke(number);
                break;
            }
            case 5: {
                LandingPageAdapter.LandingItemViewHolder holder = (LandingPageAdapter.LandingItemViewHolder) target;
                LandingPageAdapter adapter = (LandingPageAdapter) payload;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                // A position of -1 means the holder is not bound to an adapter position, for
                // example during removal, so the click is ignored rather than reading a wrong
                // item.
                if (holder.getAbsoluteAdapterPosition() != -1) {
                    Function1<User, Unit> onUserClick = holder.onUserClick;
                    User user = (User) adapter.getItem(holder.getAbsoluteAdapterPosition());
                    onUserClick.invoke(user);
                }
                break;
            }
            case 6: {
                PeerListAdapter adapter = (PeerListAdapter) target;
                FieldGroup fieldGroup = (FieldGroup) payload;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                // Kind 6 converts the numeric id to a string before it reaches the selection
                // listener; with no listener set the click is ignored.
                String fieldGroupId = String.valueOf(fieldGroup.id);
                String name = fieldGroup.name;
                OnSelectionListener listener = adapter.listener;
                if (listener != null) {
                    listener.onFieldGroupSelected(fieldGroupId, name);
                }
                break;
            }
            case 7: {
                OrgChartAdapter.UserViewHolder holder = (OrgChartAdapter.UserViewHolder) target;
                User user = (User) payload;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                // Kind 7 reaches the user callback through the adapter the holder belongs to, not
                // through the holder itself.
                holder.adapter.onUserClick.invoke(user);
                break;
            }
            case 8: {
                BaseEditFragment fragment = (BaseEditFragment) target;
                LinearLayout addSocialItems = (LinearLayout) payload;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                // Kind 8 appends a new social item row with empty text to the container given as
                // payload.
                fragment.addSocialItem(addSocialItems, "");
                break;
            }
            case 9: {
                BaseEditFragment fragment = (BaseEditFragment) target;
                Ref.ObjectRef containerView = (Ref.ObjectRef) payload;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                // Kind 9 marks the form as changed before the reference row is added. The
                // container is read from the ObjectRef at click time, so it is whatever view the
                // ref holds then.
                fragment.setDataChanged(true);
                View referenceView = fragment.createReferenceView(null, (LinearLayout) containerView.element);
                ((LinearLayout) containerView.element).addView(referenceView);
                break;
            }
            case 10: {
                Employee360Fragment fragment = (Employee360Fragment) target;
                User user = (User) payload;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                // Kind 10 reads the current pronunciation audio state and acts on it. A missing
                // recording opens the recorder, or asks for RECORD_AUDIO with request code 601,
                // which the permission result handler must match. The play state starts playback
                // only if the user has a pronunciation, the playing state stops it, and any other
                // state does nothing.
                EmployeeNamePronunciationViewModel.AudioPlayingUIState audioState =
                        fragment.getPronunciationViewModel().getAudioState();
                if (audioState instanceof EmployeeNamePronunciationViewModel.AudioPlayingUIState.RecordNotAvailable) {
                    if (ContextCompat.checkSelfPermission(fragment.requireActivity(), "android.permission.RECORD_AUDIO")
                            == PackageManager.PERMISSION_GRANTED) {
                        fragment.openRecorder(user);
                    } else {
                        fragment.requestPermissions(new String[]{"android.permission.RECORD_AUDIO"}, 601);
                    }
                } else if (audioState instanceof EmployeeNamePronunciationViewModel.AudioPlayingUIState.PlayState) {
                    if (user.namePronunciation != null) {
                        fragment.getPronunciationViewModel().startPlayingAudio(user);
                    }
                } else if (audioState instanceof EmployeeNamePronunciationViewModel.AudioPlayingUIState.PlayingState) {
                    fragment.getPronunciationViewModel().stopPlayingAudio();
                }
                break;
            }
            case 11: {
                EditText searchText = (EditText) target;
                EmployeeSearchFragment fragment = (EmployeeSearchFragment) payload;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                // Kind 11 clears the query and sets searchCleared before calling performSearch, so
                // the search runs with empty text and already sees the flag.
                searchText.getText().clear();
                fragment.searchCleared = true;
                fragment.performSearch();
                break;
            }
            case 12: {
                OrgChartFragment fragment = (OrgChartFragment) target;
                User user = (User) payload;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                // Kind 12 binds the tapped user as the selected person first, then reloads the
                // chart around that user's id.
                fragment.bindSelectedUser(user);
                String id = user.id;
                fragment.loadOrgChart(id);
                break;
            }
            case 13: {
                View socialImage = (ImageView) target;
                Activity context = (Activity) payload;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                // Kind 13: the image's tag is expected to hold the profile URL, and a tag that is
                // not a String becomes null. URLUtil.guessUrl completes a partial address, such as
                // one without a scheme, before it is parsed into the view intent.
                Object urlObj = socialImage.getTag();
                String url = (urlObj instanceof String) ? (String) urlObj : null;
                try {
                    context.startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(URLUtil.guessUrl(url)))
                    );
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, context.getString(R.string.unable_to_open_url), Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 14: {
                Function1 clickCallBack = (Function1) target;
                EditBottomSheetAdapter.ViewHolder holder = (EditBottomSheetAdapter.ViewHolder) payload;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                // Kind 14 passes the holder's bound item to the callback unchecked.
                clickCallBack.invoke(holder.item);
                break;
            }
            case 15: {
                MultiSelectionDropDown dropDown = (MultiSelectionDropDown) target;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) payload;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                // Restores the selection that was active before the sheet was opened.
                boolean[] savedSelectedItems = dropDown.savedSelectedItems;
                if (savedSelectedItems != null) {
                    HeapInternal.suppress_android_widget_TextView_setText(dropDown, dropDown.savedText);
                    // The saved flags are copied into the existing selectedItems array in place,
                    // so that array must be at least as long as the saved one. The text is
                    // restored through HeapInternal's suppress variant of setText.
                    System.arraycopy(savedSelectedItems, 0, dropDown.selectedItems, 0, savedSelectedItems.length);
                }
                // The sheet is dismissed whether or not a saved selection existed.
                bottomSheetDialog.dismiss();
                break;
            }
            case 16: {
                OnboardingActivity activity = (OnboardingActivity) target;
                ViewPager viewPager = (ViewPager) payload;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                // The pre-increment advances currentPage first and then moves the pager, so a
                // currentPage of 0 becomes 1 and page 1 is shown. Nothing here checks against the
                // page count.
                viewPager.setCurrentItem(++activity.currentPage);
                break;
            }
            case 17: {
                TaskListFragment fragment = (TaskListFragment) target;
                TaskFilterSet filterSet = (TaskFilterSet) payload;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                BottomSheetListDialog dialog = new BottomSheetListDialog();
                // Same pattern as kind 1: a different filter shows progress and reloads the tasks
                // with the current sort and order; the previous pick is kept as the default.
                dialog.listener = (pickedPosition, pickedView) -> {
                    dialog.dismiss();
                    SimpleTextAdapter filterState = fragment.filterState;
                    int previous = filterState.selectedPosition;
                    filterState.defaultPosition = previous;
                    filterState.selectedPosition = pickedPosition;
                    if (previous != pickedPosition) {
                        fragment.showProgress();
                        // The picked position also indexes filterSet.filters, so the filter
                        // adapter must list the filters in that order. The sort and order come
                        // from the fragment's pagination state at the moment of the pick.
                        fragment.loadTasks(true, true, filterSet.filters.get(pickedPosition),
                                fragment.paginationState.selectedSort, fragment.paginationState.selectedOrder);
                    }
                };
                SimpleTextAdapter adapter = fragment.filterAdapter;
                String title = fragment.getString(R.string.label_filter);
                dialog.adapter = adapter;
                dialog.title = title;
                dialog.show(fragment.getChildFragmentManager(), dialog.getTag());
                break;
            }
            case 18: {
                NotifyOthersActivity activity = (NotifyOthersActivity) target;
                User user = (User) payload;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                String id = user.id;
                // Kind 18 uses the same chip lookup as kind 3, keyed by user id. selectedUserIds
                // and selectionChanged change only when a matching chip is found and removed.
                ViewGroup group = (FlowLayout) activity.findViewById(R.id.notify_list_flex_layout);
                int childCount = group.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    if (((String) group.getChildAt(i).getTag()).equals(id)) {
                        group.removeViewAt(i);
                        activity.selectedUserIds.remove(id);
                        activity.selectionChanged = true;
                        break;
                    }
                }
                break;
            }
            case 19:
                // Kinds 19 to 28 pass target, payload and the view straight to a static handler on
                // the type that owns the behavior, and the casts here define the order that
                // handler expects.
                InterviewDetailsAttachmentItem.onAttachmentClicked((InterviewDetailsAttachmentItem) target,
                        (Attachment) payload, view);
                break;
            case 20:
                ViewInterviewActionsRenderer.onMoreOptionsClicked((ViewInterviewActionsRenderer) target,
                        (List) payload, view);
                break;
            case 21:
                ViewInterviewActionsRenderer.onActionClicked((ViewInterviewActionsRenderer) target,
                        (ViewInterviewAction) payload, view);
                break;
            case 22:
                RecorderBottomSheet.onPlayRecordingClicked((DraftModeContentBinding) target,
                        (RecorderBottomSheet) payload, view);
                break;
            case 23:
                TimeOffApplyFragment.onHourlyPlanTimeClicked((TimeOffApplyFragment) target,
                        (TimeOffApplyViewModel.Event.ShowHourlyPlanTimePicker) payload, view);
                break;
            case 24:
                TimeOffDetailsFragment.onForwardClicked((TimeOffDetailsFragment) target, (LeaveRequest) payload, view);
                break;
            case 25:
                ForwardRequestListAdapter.ForwardRequestViewHolder.onUserClicked(
                        (ForwardRequestListAdapter.ForwardRequestViewHolder) target, (ForwardUser) payload, view);
                break;
            case 26:
                TimeOffDetailView.onLeaveAttachmentClicked(
                        (evvelin.libraries.common.business.data.model.timeoff.Attachment) target,
                        (DetailsViewModel) payload, view);
                break;
            case 27:
                TimeOffHistoryLoadStateViewHolder.Companion.onRetryClicked((Function0) target,
                        (TimeOffHistoryLoadStateFooterViewBinding) payload, view);
                break;
            case 28:
                TimeOffHistoryViewHolder.onItemClicked((Function1) target, (LeaveRequest) payload, view);
                break;
            default:
                // Reached by any kind outside 0 to 28, so a mistyped kind ends up here and fails
                // on the cast unless its objects happen to fit.
                TimeOffTypeParentItem.onHeaderClicked((TimeOffTypeParentItem) target,
                        (ItemTimeOffPolicyParentBinding) payload, view);
                break;
        }
    }
}
