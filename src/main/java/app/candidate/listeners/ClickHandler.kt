/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor pairs an
 * opaque target with an integer kind, and onClick casts the target to the class that kind expects
 * and runs that screen's action: going back, finishing, clearing text, downloading an attachment,
 * opening a link, raising a flag or showing a sort dialog. Most kinds first report the click to
 * Heap analytics. Kind 17 and kinds 20 onward instead hand the target and view to a static method
 * on the target's own class. The listener keeps no state beyond its two constructor fields.
 */
package app.candidate.listeners

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import app.attachment.pdf.LandingPageAdapter
import app.candidate.ui.InterviewListAdapter
import app.candidate.ui.InterviewTimelineAdapter
import app.filter.BottomSheetListDialog
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.candidate.activity.CandidateConversationCommentActivity
import com.ralrolor.evvelin.candidate.activity.CandidateDetailActivity
import com.ralrolor.evvelin.candidate.activity.CandidateRejectActivity
import com.ralrolor.evvelin.candidate.fragment.CandidateConversationsFragment
import com.ralrolor.evvelin.hris.activity.EmployeeAttachmentViewerActivity
import com.ralrolor.evvelin.hris.activity.EmployeeProfilePictureActivity
import com.ralrolor.evvelin.hris.fragment.EmployeeNoInternetErrorFragment
import com.ralrolor.evvelin.index.activity.HomeActivity
import com.ralrolor.evvelin.login.activity.ResetPasswordActivity
import com.ralrolor.evvelin.notification.activity.NotificationSettingsActivity
import com.ralrolor.evvelin.notification.activity.NotificationsListActivity
import com.ralrolor.evvelin.search.activity.SearchActivity
import com.ralrolor.evvelin.task.fragment.TaskListFragment
import com.dorvalin.migration.views.EvveLinAppMigrationActivity
import com.heapanalytics.android.internal.HeapInternal
import dialogs.DialogFactory
import download.DownloadChecks
import events.DownloadEvents
import evvelin.features.ats.ui.editInterview.view.fragment.EditInterviewRoomsBottomSheet
import evvelin.features.ats.ui.editInterview.view.items.InterviewRoomClearItem
import evvelin.features.ats.ui.editInterview.view.items.InterviewRoomListItem
import evvelin.features.ats.ui.editInterview.view.items.InterviewRoomsItem
import evvelin.features.ats.ui.editInterview.view.items.InterviewersItem
import evvelin.features.ats.ui.viewinterview.submitfeedback.view.fragment.InterviewNotesFragment
import evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.interviewcandidate.CandidateInfoItem
import evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.interviewcandidate.InterviewDetailsSubHeadingItem
import evvelin.features.ats.ui.viewinterview.viewinterview.view.item.CandidateAdvanceItem
import evvelin.features.ats.ui.viewinterview.viewinterview.view.item.interviewcandidate.ViewInterviewDetailsMoreInfoItem
import evvelin.libraries.common.business.data.model.common.Attachment
import evvelin.hris.listeners.EmployeeFilterFragment2
import links.LinkHandler
import state.StatusViewModel

/**
 * Shared click listener; [kind] selects which action runs on [target].
 */
class ClickHandler(val target: Any?, val kind: Int) :
    View.OnClickListener {
    /**
     * Kind and target must be built as a matching pair, because each branch casts target without a
     * check; a wrong pairing or a null target throws at click time, not at construction. Any kind
     * outside 0 to 28, including negative values, falls to the else branch.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Only the activity is read from this downloader; the download itself runs on a
                // new AttachmentDownloader built from that activity.
                val downloader = target as AttachmentDownloader
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v)
                val activity = downloader.activity
                val attachmentDownloader = AttachmentDownloader(activity)
                // When DownloadChecks rejects the activity, nothing is downloaded and only an
                // error dialog with a close button is shown.
                if (DownloadChecks.canDownload(activity)) {
                    // The clicked view's tag must hold a non-null Attachment and the activity must
                    // be a LifecycleOwner, or these casts throw before any download starts.
                    attachmentDownloader.downloadAttachment(
                        activity,
                        activity as LifecycleOwner,
                        v.tag as Attachment
                    )
                    // The started event fires as soon as downloadAttachment returns, whatever that
                    // call did.
                    DownloadEvents.onDownloadStarted()
                } else {
                    DialogFactory(activity).showDialog(
                        title = activity.getString(R.string.download_error),
                        message = activity.getString(R.string.error_download_statement),
                        negativeButtonText = activity.getString(R.string.close),
                        negativeAction = { }
                    )
                }
            }

            1 -> {
                val activity = target as CandidateConversationCommentActivity
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v)
                activity.onBackPressed()
            }
            2 -> {
                val activity = target as CandidateDetailActivity
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v)
                activity.onBackPressed()
            }
            3 -> {
                val activity = target as CandidateRejectActivity
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v)
                // This screen goes back through its own handleBackNavigation rather than
                // onBackPressed.
                activity.handleBackNavigation()
            }
            4 -> {
                val adapter = target as InterviewListAdapter
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v)
                // The link is taken from the view's tag and may be null; a tag that is not a
                // String throws on the cast.
                LinkHandler.open(adapter.context, v.tag as String?)
            }
            5 -> {
                val adapter = target as InterviewTimelineAdapter
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v)
                LinkHandler.open(adapter.context, v.tag as String?)
            }
            6 -> {
                val fragment = target as CandidateConversationsFragment
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v)
                // Unlike kind 0, this path runs no download check, accepts a null tag and passes
                // the fragment as the lifecycle owner; requireActivity throws if the fragment is
                // not attached.
                AttachmentDownloader(fragment.requireActivity())
                    .downloadAttachment(fragment.activity, fragment, v.tag as Attachment?)
                DownloadEvents.onDownloadStarted()
            }
            7 -> {
                val activity = target as EmployeeAttachmentViewerActivity
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v)
                activity.onBackPressed()
            }
            8 -> {
                val activity = target as EmployeeProfilePictureActivity
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v)
                // Calls finish rather than onBackPressed.
                activity.finish()
            }
            9 -> {
                val holder = target as LandingPageAdapter.EmptyStateViewHolder
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v)
                // Runs the callback that the empty-state holder carries.
                holder.onClick.invoke()
            }
            10 -> {
                val fragment = target as EmployeeFilterFragment2
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v)
                fragment.binding.editText.text.clear()
            }
            11 -> {
                val fragment = target as EmployeeNoInternetErrorFragment
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v)
                // redirectToDashboard picks which flag is raised, isError when set and isLoading
                // otherwise; neither flag is reset here.
                if (fragment.redirectToDashboard) {
                    fragment.viewModel.isError.value = true
                } else {
                    fragment.viewModel.isLoading.value = true
                }
            }

            12 -> {
                val editText = target as EditText
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v)
                editText.text.clear()
            }
            13 -> {
                val activity = target as HomeActivity
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v)
                val intent = Intent(activity, EvveLinAppMigrationActivity::class.java)
                // The started screen receives EXTRA_IS_DISMISSIBLE as true.
                intent.putExtra("EXTRA_IS_DISMISSIBLE", true)
                activity.startActivity(intent)
            }
            14 -> {
                val activity = target as ResetPasswordActivity
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v)
                activity.finish()
            }
            15 -> {
                val activity = target as NotificationSettingsActivity
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v)
                activity.onBackPressed()
            }
            16 -> {
                val activity = target as NotificationsListActivity
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v)
                activity.onBackPressed()
            }
            // No analytics capture happens in this listener; the static handler receives the
            // activity and the view.
            17 -> SearchActivity.onNavigationClicked(target as SearchActivity, v)
            18 -> {
                val fragment = target as TaskListFragment
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v)
                val dialog = BottomSheetListDialog()
                // Selectable entries set the order, the others the sort field; the previous pick
                // is kept as the default, and only a changed pick shows progress and reloads.
                dialog.listener = BottomSheetListDialog.ItemClickListener { position, _ ->
                    dialog.dismiss()
                    // paginationState holds the sort options list together with the current and
                    // previous picks for both order and sort.
                    val sortAdapter = fragment.paginationState
                    // position indexes items directly, so it must lie within the list's range.
                    val option = sortAdapter.items[position]
                    val changed: Boolean
                    if (option.selectable) {
                        // Options are compared by equality. For example, with selectedOrder A,
                        // picking A gives changed false and defaultOrder stays A; picking B gives
                        // changed true, defaultOrder A and selectedOrder B.
                        changed = sortAdapter.selectedOrder != option
                        sortAdapter.defaultOrder = sortAdapter.selectedOrder
                        sortAdapter.selectedOrder = option
                    } else {
                        changed = sortAdapter.selectedSort != option
                        sortAdapter.defaultSort = sortAdapter.selectedSort
                        sortAdapter.selectedSort = option
                    }
                    if (changed) {
                        fragment.showProgress()
                        // Both boolean flags are passed as true, with the current filter item and
                        // the just-updated sort and order.
                        fragment.loadTasks(true, true, fragment.filterState.selectedItem,
                            sortAdapter.selectedSort, sortAdapter.selectedOrder)
                    }
                }
                // Copied before show so the dialog opens with the fragment's current sort state.
                dialog.adapter = fragment.paginationState
                dialog.title = fragment.getString(R.string.header_label_sort)
                dialog.show(fragment.childFragmentManager, dialog.tag)
            }

            19 -> {
                val viewModel = (target as StatusViewModel)
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v)
                // Raising isLoading is the whole action; the current value is not checked.
                viewModel.isLoading.value = true
            }

            // From here on, target and view go to static handlers on the target's class, and this
            // listener captures nothing for them.
            20 -> EditInterviewRoomsBottomSheet.onCloseClicked(target as EditInterviewRoomsBottomSheet, v)
            21 -> InterviewRoomClearItem.onClearClick(target as InterviewRoomClearItem, v)
            22 -> InterviewRoomListItem.onRoomClick(target as InterviewRoomListItem, v)
            23 -> InterviewRoomsItem.onRoomFieldClick(target as InterviewRoomsItem, v)
            24 -> InterviewersItem.onInterviewersClick(target as InterviewersItem, v)
            25 -> InterviewNotesFragment.handleHideNotesClick(target as InterviewNotesFragment, v)
            26 -> CandidateInfoItem.onEditIconClick(target as CandidateInfoItem, v)
            27 -> InterviewDetailsSubHeadingItem.handleItemClick(target as InterviewDetailsSubHeadingItem, v)
            28 -> CandidateAdvanceItem.onItemClick(target as CandidateAdvanceItem, v)
            else -> {
                // Every unmatched kind lands here, so any target that is not a
                // ViewInterviewDetailsMoreInfoItem throws.
                ViewInterviewDetailsMoreInfoItem.onMoreInfoClick(target as ViewInterviewDetailsMoreInfoItem, v)
            }
        }
    }

}
