/*
 * Observes the result of fetching a conversation's email attachments and, on success, opens a mail
 * app to forward that conversation with the files attached. Any progress dialog the fragment holds
 * is closed first. A Success result then becomes a multi-attachment send intent, and every other
 * result is read as a Failure and reported with a toast.
 */
package app.candidate.callbacks;

import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.candidate.fragment.CandidateConversationsFragment;

import candidate.attachments.CandidateDetailsViewModel;

import app.recruit.model.LeadComment;

import evvelin.libraries.common.business.data.model.recruit.Applicant;

import html.HtmlFormatter;

import java.util.ArrayList;
import java.util.List;

public final class ForwardEmailObserver implements Observer {

    public final CandidateConversationsFragment fragment;

    /**
     * Supplies the HTML body that is turned into the forwarded message text.
     */
    public final LeadComment conversation;

    public final Applicant applicant;

    public ForwardEmailObserver(CandidateConversationsFragment candidateConversationsFragment, LeadComment leadComment, Applicant applicant) {
        this.fragment = candidateConversationsFragment;
        this.conversation = leadComment;
        this.applicant = applicant;
    }

    @Override
    public final void onChanged(Object obj) {
        CandidateDetailsViewModel.AttachmentResult attachmentResult = (CandidateDetailsViewModel.AttachmentResult) obj;
        // The dialog is closed for both outcomes, before branching.
        if (this.fragment.dialog != null && this.fragment.dialog.isShowing()) {
            this.fragment.dialog.dismiss();
        }

        // Check if the attachment fetch was successful
        if (attachmentResult instanceof CandidateDetailsViewModel.AttachmentResult.Success) {
            List uris = ((CandidateDetailsViewModel.AttachmentResult.Success) attachmentResult).getEmailAttachments();
            // SEND_MULTIPLE is used because the attachments go in as a list of stream URIs.
            Intent intent = new Intent("android.intent.action.SEND_MULTIPLE", Uri.parse("mailto:"));
            intent.setPackage("com.google.android.gm");
            intent.setType("message/rfc822");
            // The subject is the fwd_subject string formatted with the applicant's job title.
            intent.putExtra("android.intent.extra.SUBJECT", this.fragment.getString(R.string.fwd_subject, this.applicant.getJob().getTitle()));
            intent.putExtra("android.intent.extra.TEXT", HtmlFormatter.fromHtml(this.conversation.html));
            // The URIs are copied into an ArrayList because putParcelableArrayListExtra takes only
            // that type.
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", new ArrayList<>(uris));
            // The read and write URI permission grants let the receiving mail app open the attached
            // content URIs.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // Prefer Gmail; fall back to a chooser when it is not installed
            if (this.fragment.getActivity().getPackageManager().resolveActivity(intent, 0) != null) {
                this.fragment.startActivity(intent);
            } else {
                // Clearing the package lets the chooser list every app that accepts the intent.
                intent.setPackage(null);
                this.fragment.startActivity(Intent.createChooser(intent, "Forward..."));
            }
        } else {
            // Handle failure case
            if (((CandidateDetailsViewModel.AttachmentResult.Failure) attachmentResult).getException() instanceof NetworkErrorException) {
                Toast.makeText(this.fragment.getContext(), "Please Check your Internet Connection", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this.fragment.getContext(), "Download Failed!!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
