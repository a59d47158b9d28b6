/*
 * Handles click events for several screens, with a mode number choosing among four behaviours.
 * Each behaviour casts the host fragment and the three untyped extras to the types it needs, so a
 * wrong pairing of mode and arguments throws a ClassCastException on click. Mode 0 builds a
 * permission-dependent options popup for a candidate conversation. Mode 1 opens a spinner date
 * picker seeded from a date field. Mode 2 starts the employee edit screen for a form section, and
 * every other mode opens an attachment.
 */
package app.candidate.callbacks

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import app.employee.form.EmployeeFormSections
import app.filter.BaseFragment
import app.job.isCurrentUserOwner
import app.recruit.model.LeadComment
import app.ui.binding.EmployeeFormSectionHeaderBinding
import app.ui.binding.ShimmerPlaceholderBinding
import app.view.setVisible
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.candidate.fragment.CandidateConversationsFragment
import com.ralrolor.evvelin.hris.activity.EmployeeEditActivity
import com.ralrolor.evvelin.hris.fragment.BaseEditFragment
import com.ralrolor.evvelin.hris.fragment.EmployeeSectionFragment
import com.ralrolor.evvelin.hris.viewModel.ChildRow
import com.heapanalytics.android.internal.HeapInternal
import employee.filter.SpinnerDatePickerDialog
import evvelin.hris.listeners.BaseEditDateSetListener
import evvelin.libraries.common.business.data.model.common.FieldGroup
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.data.model.recruit.Applicant
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * The meaning of extra1, extra2 and extra3 depends entirely on mode: for example, in mode 0 they
 * are a conversation view holder, a LeadComment and an Applicant, and in mode 1 a reference
 * holding a TextView, a LinearLayout and a ChildRow.
 */
class ActionClickListener(val host: BaseFragment, val extra1: Any?, val extra2: Any?, val extra3: Any?, val mode: Int) : View.OnClickListener {

    override fun onClick(it: View) {
        when (mode) {
            0 -> {
                val candidateConversationsFragment = host as CandidateConversationsFragment
                val candidateConversationsFragmentConversationViewHolder = extra1 as CandidateConversationsFragment.ConversationViewHolder
                val leadComment = extra2 as LeadComment?
                val applicant = extra3 as Applicant?
                HeapInternal.capture_android_view_View_OnClickListener_onClick(it)
                // The popup is anchored to the holder's moreOptions view, not to the clicked view
                // passed in.
                val popupMenu: PopupMenu = PopupMenu(candidateConversationsFragment.context, candidateConversationsFragmentConversationViewHolder.moreOptions)
                popupMenu.menuInflater.inflate(R.menu.conversation_options, popupMenu.menu)
                // If either the comment or the applicant is null, no item gets an intent and this
                // code makes no item visible, but the listener is still attached and the menu is
                // still shown.
                if (leadComment != null && applicant != null) {
                    val menu: Menu = popupMenu.menu
                    val userId = candidateConversationsFragment.getUserInfo("user_Id")
                    var currentUserOwner = applicant.job.isCurrentUserOwner(userId)
                    val findItem = menu.findItem(R.id.reply)
                    // Each item carries the conversation plus an action_type code (reply 1, delete
                    // 2, mark public 3, mark private 4, forward 5), which the item listener can
                    // read back from the item's intent.
                    findItem.intent = Intent().putExtra("conversation", leadComment).putExtra("action_type", 1)
                    menu.findItem(R.id.delete).intent = Intent().putExtra("conversation", leadComment).putExtra("action_type", 2)
                    menu.findItem(R.id.mark_public).intent = Intent().putExtra("conversation", leadComment).putExtra("action_type", 3)
                    menu.findItem(R.id.mark_private).intent = Intent().putExtra("conversation", leadComment).putExtra("action_type", 4)
                    menu.findItem(R.id.forward).intent = Intent().putExtra("conversation", leadComment).putExtra("action_type", 5)
                    val user = leadComment.user
                    // True only when the comment has an author and that author is the current
                    // user.
                    val flag = user != null && userId == user.id
                    // From here the code only ever makes items visible, so any item not switched
                    // on keeps the visibility it was inflated with.
                    if (leadComment.comment) {
                        if (leadComment.isPrivate) {
                            // A private note can only be replied to by users mentioned in it
                            val mentions = leadComment.mentions
                            var isMentioned = false
                            if (mentions != null) {
                                for (mention in mentions) {
                                    val mentionedUser = mention.user
                                    if (mentionedUser != null && userId == mentionedUser.id) {
                                        isMentioned = true
                                        break
                                    }
                                }
                            }
                            if (isMentioned) {
                                menu.findItem(R.id.reply).isVisible = true
                            }
                        }
                        // The author, a user with the updateConversation permission, or the job
                        // owner may delete an internal comment. Exactly one privacy toggle is
                        // offered, the one that flips the current state.
                        if (flag || candidateConversationsFragment.updateConversation || currentUserOwner) {
                            menu.findItem(R.id.delete).isVisible = true
                            if (leadComment.isPrivate) {
                                menu.findItem(R.id.mark_public).isVisible = true
                            } else {
                                menu.findItem(R.id.mark_private).isVisible = true
                            }
                        }
                    } else {
                        // For messages rather than comments, reply is offered only on incoming
                        // ones, and only to users allowed to reply to applicants or to the job
                        // owner.
                        if (leadComment.incoming && (candidateConversationsFragment.replyApplicants || currentUserOwner)) {
                            menu.findItem(R.id.reply).isVisible = true
                        }
                        if (!leadComment.scheduled && candidateConversationsFragment.manageAts) {
                            menu.findItem(R.id.forward).isVisible = true
                        }
                        // Only the sender may delete an outgoing message; incoming messages are
                        // never offered delete here.
                        if (!leadComment.incoming && flag) {
                            menu.findItem(R.id.delete).isVisible = true
                        }
                        if (candidateConversationsFragment.markAsPrivateConversation) {
                            if (leadComment.isPrivate) {
                                menu.findItem(R.id.mark_public).isVisible = true
                            } else {
                                menu.findItem(R.id.mark_private).isVisible = true
                            }
                        }
                    }
                }
                // The listener receives the applicant as well, which may be null.
                popupMenu.setOnMenuItemClickListener(CandidateMenuItemListener(candidateConversationsFragment, applicant))
                popupMenu.show()
            }
            1 -> {
                val baseEditFragment = host as BaseEditFragment
                val dateViewRef = extra1 as Ref.ObjectRef<*>
                val dateLayout = extra2 as LinearLayout
                val childRow = extra3 as ChildRow
                // The click is recorded for analytics before any handling, and the keyboard is
                // hidden so that it does not cover the picker.
                HeapInternal.capture_android_view_View_OnClickListener_onClick(it)
                val activity: FragmentActivity? = baseEditFragment.activity
                if (activity != null) {
                    EmployeeFormSections.hideKeyboard(activity)
                }
                // The TextView is read from the reference at click time, so it reflects whatever
                // the reference holds when the user taps.
                val dateView = dateViewRef.element as TextView
                val mandatory = childRow.mandatory
                val dateFormat = SimpleDateFormat("MMMM-dd-yyyy")
                val dateText = dateView.text.toString()
                val instance = Calendar.getInstance()
                // An empty field leaves the calendar at the current time, so the picker opens on
                // today. A non-empty field must match the MMMM-dd-yyyy pattern, with month names
                // in the default locale.
                if (dateText.isNotEmpty()) {
                    instance.setTime(dateFormat.parse(dateText))
                }
                val context = baseEditFragment.requireContext()
                val dateSetListener = BaseEditDateSetListener(baseEditFragment, dateView, dateLayout)
                val year = instance.get(1)
                val month = instance.get(2)
                val day = instance.get(5)
                val selectDate = baseEditFragment.resources.getString(evvelin.features.ats.R.string.select_date)
                val done = baseEditFragment.resources.getString(evvelin.features.ats.R.string.action_done)
                val cancel = baseEditFragment.resources.getString(R.string.cancel)
                // The picker reports back through BaseEditDateSetListener, which receives both the
                // TextView and its layout. mandatory is passed through so that the dialog can
                // treat the field as required.
                SpinnerDatePickerDialog(context, dateSetListener, year, month, day, selectDate, done, cancel, mandatory).show()
            }
            2 -> {
                val employeeSectionFragment = host as EmployeeSectionFragment
                val headerBinding = extra1 as EmployeeFormSectionHeaderBinding
                val fieldGroup = extra2 as FieldGroup
                val toViewUser = extra3 as User
                HeapInternal.capture_android_view_View_OnClickListener_onClick(it)
                // The fragment's arguments are reused if present, otherwise a new Bundle is
                // created, so that the clicked section's tag is stored before the edit screen
                // opens.
                var arguments = employeeSectionFragment.arguments
                if (arguments == null) {
                    arguments = Bundle()
                }
                // The header root must be a LinearLayout whose tag is a String; otherwise these
                // casts throw.
                arguments.putString("clicked_section_tag", (headerBinding.rootLayout as LinearLayout).tag as String)
                employeeSectionFragment.arguments = arguments
                val companion = EmployeeEditActivity.Companion
                val context = employeeSectionFragment.requireContext()
                val id = employeeSectionFragment.getUserInfo("user_Id")
                val bundle = employeeSectionFragment.arguments
                val formId = bundle?.getString("employee_form_id", "") ?: fieldGroup.employeeFormId
                val intent = companion.newIntent(context, id, formId, toViewUser.id, java.lang.String.valueOf(fieldGroup.id), fieldGroup.name)
                val activity = employeeSectionFragment.activity
                // The request is started from the activity, so the result is delivered to the
                // activity rather than to this fragment, and nothing happens if the fragment is
                // detached.
                activity?.startActivityForResult(intent, 5000)
            }
            else -> {
                val employeeSectionFragment = host as EmployeeSectionFragment
                val uri = extra1 as Uri
                val mimeType = extra2 as String
                val binding = extra3 as ShimmerPlaceholderBinding
                HeapInternal.capture_android_view_View_OnClickListener_onClick(it)
                val fileHelper = employeeSectionFragment.fileHelper
                val activity = employeeSectionFragment.requireActivity()
                when (mimeType) {
                    "application/pdf" -> {
                        // The file name is the last path segment, so ".../docs/report.pdf" gives
                        // "report.pdf"; a URI with no path segments makes last() throw.
                        val fileName = uri.pathSegments.last()
                        fileHelper.openViewer(uri, fileName, false)
                        binding.root.setVisible(true)
                    }
                    "image/png", "image/jpeg" -> {
                        val fileName = uri.pathSegments.last()
                        // Images go to the same viewer as PDFs, differing only in the true flag.
                        fileHelper.openViewer(uri, fileName, true)
                        binding.root.setVisible(true)
                    }
                    else -> {
                        val path = uri.path
                        if (path != null) {
                            try {
                                // The raw file path is wrapped in a content URI whose authority is
                                // the package name plus ".provider" (package "a.b" gives
                                // "a.b.provider"). This must match a FileProvider declared by the
                                // app, or getUriForFile throws and the catch below swallows the
                                // error.
                                val fileProviderUri = FileProvider.getUriForFile(activity, "${activity.packageName}.provider", File(path))
                                fileHelper.openFile(fileProviderUri, mimeType, activity)
                            } catch (exception: Exception) {
                                // Failing to open the file is ignored
                            }
                        }
                        // The placeholder is shown even when the path was null or opening failed,
                        // as it is in the other two branches.
                        binding.root.setVisible(true)
                    }
                }
            }
        }
    }
}
