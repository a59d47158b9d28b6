/*
 * Handles the conversation popup menu by reading an action type and a parcelable conversation from
 * the clicked item's intent and choosing one of five actions from them. Types 1 and 4 open the
 * comment activity for a result, types 2, 3 and 4 can queue delete or update requests through
 * APIRequestWorkerManager, and type 5 forwards the conversation. The fragment and applicant given
 * at construction are used by every action: the fragment supplies context, activity, progress UI
 * and lifecycle, and the applicant goes into each intent, request and observer.
 */
package app.candidate.callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.candidate.activity.CandidateConversationCommentActivity;
import com.ralrolor.evvelin.candidate.fragment.CandidateConversationsFragment;
import com.ralrolor.evvelin.worker.APIRequestWorkerManager;

import evvelin.libraries.common.business.data.model.common.Attachment;
import evvelin.libraries.common.business.data.model.recruit.Applicant;

import app.recruit.model.LeadComment;
import candidate.attachments.CandidateDetailsViewModel;
import app.ui2.DialogHelper;

import java.util.ArrayList;
import java.util.List;

/*
This class used for handling the menu items on candidate conversation
menu ( reply, delete, update, edit and forward )
 */
public final class CandidateMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Used as context source, progress owner, lifecycle owner for queued requests and ViewModel
     * scope, so it must still be attached when a menu item is clicked.
     */
    public final CandidateConversationsFragment fragment;
    public final Applicant applicant;

    public CandidateMenuItemListener(CandidateConversationsFragment fragment, Applicant applicant) {
        this.fragment = fragment;
        this.applicant = applicant;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // The menu item must carry an intent with "action_type" and a "conversation" parcelable;
        // an action type that is missing or 0 matches no case, so the click does nothing.
        Intent intent = item.getIntent();
        int type = intent.getIntExtra("action_type", 0);
        LeadComment conversation = (LeadComment) intent.getParcelableExtra("conversation");
        switch (type) {
            case 1:
                // Type 1: the mode passed to createIntent (1) is also used as the request code, so
                // the activity's result handler can tell this flow from the type 4 edit flow (2).
                Intent replyIntent = CandidateConversationCommentActivity.createIntent(fragment.getContext(),
                        1, conversation, true, applicant);
                // getActivity is null once the fragment is detached, and in that case the intent
                // is built but never started.
                if (fragment.getActivity() != null) {
                    fragment.getActivity().startActivityForResult(replyIntent, 1);
                }
                break;
            case 2:
                // Type 2: a comment is deleted only after the user confirms in the two-button
                // dialog, while any other conversation is deleted at once with progress shown.
                if (conversation.comment) {
                    String commentId = conversation.commentId;
                    DialogHelper.getInstance().showTitledTwoButtonDialog(fragment.getContext(),
                            R.string.title_comment_delete,
                            R.string.content_comment_delete,
                            R.string.dialog_delete, R.string.dialog_cancel,
                            new ConfirmDeleteListener(fragment, commentId, applicant));
                } else {
                    fragment.showProgress();
                    String commentId = conversation.commentId;
                    DeleteConversationRequest request = new DeleteConversationRequest(fragment, commentId, applicant);
                    APIRequestWorkerManager.enqueue(request, fragment, (byte) 0);
                }
                break;
            // Type 3 always queues an update with code 1017, whatever kind of conversation was
            // clicked.
            case 3: {
                fragment.showProgress();
                String commentId = conversation.commentId;
                UpdateConversationRequest updateConversationRequest =
                        new UpdateConversationRequest(fragment, commentId, 1017, applicant);
                APIRequestWorkerManager.enqueue(updateConversationRequest, fragment, (byte) 0);
                break;
            }
            case 4:
                // Type 4: a comment opens the comment activity in mode 2 for editing, while any
                // other conversation queues an update with code 1018.
                if (conversation.comment) {
                    Intent editIntent = CandidateConversationCommentActivity.createIntent(fragment.getContext(),
                            2, conversation, true, applicant);
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().startActivityForResult(editIntent, 2);
                    }
                } else {
                    fragment.showProgress();
                    String commentId = conversation.commentId;
                    UpdateConversationRequest updateConversationRequest =
                            new UpdateConversationRequest(fragment, commentId, 1018, applicant);
                    APIRequestWorkerManager.enqueue(updateConversationRequest, fragment, (byte) 0);
                }
                break;
            case 5:
                try {
                    // Type 5 builds one list: the conversation's own attachments first, then the
                    // inner attachment of each shared attachment. For example, 2 direct and 1
                    // shared give 3 entries.
                    List<Attachment> attachments = new ArrayList<>();
                    List<Attachment> conversationAttachments = conversation.attachments;
                    if (conversationAttachments != null) {
                        attachments.addAll(conversationAttachments);
                    }
                    if (conversation.sharedAttachments != null) {
                        int sharedAttachmentsCount = conversation.sharedAttachments.size();
                        List<Attachment> sharedAttachments = new ArrayList<>();
                        for (int i = 0; i < sharedAttachmentsCount; i++) {
                            sharedAttachments.add(conversation.sharedAttachments.get(i).attachment);
                        }
                        attachments.addAll(sharedAttachments);
                    }
                    // With nothing to resolve, the conversation is forwarded at once and no
                    // progress dialog is shown.
                    if (attachments.size() == 0) {
                        fragment.forwardConversation(conversation, applicant);
                    } else {
                        // The ViewModel is scoped to the fragment and observed with the fragment
                        // as lifecycle owner. The progress dialog is kept on the fragment so it
                        // can still be reached after this listener returns.
                        CandidateDetailsViewModel viewModel = new ViewModelProvider(fragment).get(CandidateDetailsViewModel.class);
                        Context context = fragment.getContext();
                        fragment.dialog = (MaterialDialog) DialogHelper.getInstance().showProgressDialog(context, R.string.opening_mail);
                        viewModel.getFileUriListLiveData(attachments).observe(fragment, new ForwardEmailObserver(fragment, conversation, applicant));
                    }
                } catch (Exception e) {
                    // Any exception while gathering attachments or starting the lookup is logged
                    // and turns into a short "can't open mail" toast, and the click is not
                    // propagated further.
                    e.printStackTrace();
                    Toast.makeText(fragment.getContext(), evvelin.features.ats.R.string.cant_open_mail, Toast.LENGTH_SHORT).show();
                }
                break;
        }

        // Returning false reports the click as not consumed.
        return false;
    }
}
