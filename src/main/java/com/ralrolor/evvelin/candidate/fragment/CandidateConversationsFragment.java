/*
 * Shows a candidate's conversation history as one expandable row per message or note, and lets the
 * user act on each row. When the view is created, permission flags are read from the arguments,
 * the list shows a refresh spinner, and the fragment subscribes to the activity-scoped
 * CandidateDetailsViewModel. Each CandidateActionData that carries an applicant is handed to a
 * ConversationsLoadRequest. Each error closes the progress dialog and is shown on the activity's
 * candidate_info_parent layout. createConversationView fills a ConversationViewHolder, adds
 * attachment views and wires an options menu whose choices go to CandidateMenuItemListener. The
 * permission flags decide which menu items appear, and the two tint colours must be set, as
 * onViewCreated does, before any row is built.
 */
package com.ralrolor.evvelin.candidate.fragment;

import evvelin.libraries.common.business.data.model.common.ErrorResponse;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.recruit.model.CandidateActionData;
import app.recruit.model.LeadComment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrolor.androidbaselibrary.httpclient.FDNetworkImageView;
import com.ralrolor.androidbaselibrary.ui.CircleImageView;
import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.worker.APIRequestWorkerManager;
import com.heapanalytics.android.internal.HeapInternal;

import evvelin.libraries.analytics.core.Analytics;
import evvelin.libraries.common.business.data.model.common.Attachment;
import evvelin.libraries.common.business.data.model.common.Avatar;
import evvelin.libraries.common.business.data.model.common.SharedAttachment;
import evvelin.libraries.common.business.data.model.recruit.Applicant;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.interview.DateFormatUtils;
import app.candidate.callbacks.CandidateMenuItemListener;
import android.view.Menu;
import android.widget.PopupMenu;
import app.job.JobHelpersKt;
import app.candidate.callbacks.CandidateConversationsHiltBase;
import app.candidate.callbacks.ConversationsLoadRequest;
import app.candidate.listeners.AttachmentDownloader;
import events.DownloadEvents;
import app.filter.DispatchingClickListener;
import app.ui2.DialogHelper;
import candidate.attachments.CandidateDetailsViewModel;
import events.AnalyticsEvents;
import avatar.AvatarColors;
import html.HtmlFormatter;
import util.InitialsHelper;
import app.utils.ViewBindings;
import androidx.core.content.ContextCompat;

/**
 * Observes CandidateActionData itself, so onChanged is where loading starts; getActivityExtra and
 * showError are inherited, since this class does not define them.
 */
public class CandidateConversationsFragment extends CandidateConversationsHiltBase implements Observer<CandidateActionData> {

    /**
     * Copied from the fragment arguments in onViewCreated. Lets a user delete and flip the privacy
     * of notes they did not write.
     */
    public transient boolean updateConversation = false;
    /**
     * Lets a user reply to an incoming message without owning the job.
     */
    public transient boolean replyApplicants = false;
    /**
     * Required before Forward appears, and then only for messages that are not scheduled.
     */
    public transient boolean manageAts = false;
    /**
     * Shows the privacy toggle on every non-note message, whoever wrote it.
     */
    public transient boolean markAsPrivateConversation = false;
    /**
     * A single long-lived observer for view-model errors. It closes the progress dialog first,
     * then shows the error on the parent layout, which is null once the fragment has no activity.
     */
    public final Observer<ErrorResponse> conversationObserver = errorResponse -> {
        dismissProgress();
        showError(getCandidateInfoParent(), errorResponse);
    };
    /**
     * Must be set before any row is built, because createConversationView compares its size with
     * the position to find the last row.
     */
    public List<LeadComment> conversations;
    public MaterialDialog dialog = null;
    /**
     * Holds only the most recently shown dialog; showProgress overwrites it and dismissProgress
     * closes just that one.
     */
    public MaterialDialog progressDialog;

    /**
     * Row tint for notes (entries with comment set). It stays 0, which is transparent, until
     * onViewCreated parses it.
     */
    public int highlightColor;
    /**
     * Row tint for every entry that is not a note.
     */
    public int backgroundColor;

    public static final int INITIAL_VALUE = 0;
    /**
     * Not assigned in this class; while it is null, becoming visible tracks nothing.
     */
    public Analytics analytics;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_candidate_conversations;
    }

    @Override
    public final void onChanged(CandidateActionData data) {
        // Empty emissions and data without an applicant are dropped, because every row needs the
        // applicant for names, avatars and menu rules. Otherwise a load request built from this
        // fragment and the data is queued.
        if (data == null || data.applicant == null) {
            return;
        }
        APIRequestWorkerManager.enqueue(new ConversationsLoadRequest(this, data), this, (byte) 0);
    }

    /**
     * Looks up a row's views once, so binding code and click listeners can reach them without
     * searching the view tree again.
     */
    public final class ConversationViewHolder {
        public final ViewGroup topLayout;
        public final ViewGroup expandableLayout;
        public final TextView userImageText;
        public final CircleImageView userImageIcon;
        public final TextView userName;
        public final TextView conversationTime;
        public final TextView subject;
        public final TextView expandedSubject;
        public final TextView shortContent;
        public final WebView fullContent;
        public final AppCompatImageView moreOptions;
        public final TextView viewDetails;
        public final TextView conversationInfo;
        public final GradientDrawable statusBackground;
        public final CircleImageView conversationTypeImage;
        public final LinearLayout attachmentContainer;
        public final ViewGroup topHolder;
        public final AppCompatImageView conversationTypeIcon;

        public ConversationViewHolder(final View view) {
            topLayout = view.findViewById(R.id.top_layout);
            expandableLayout = view.findViewById(R.id.expandable_layout);
            userImageText = view.findViewById(R.id.user_image_text);
            userImageIcon = view.findViewById(R.id.user_image_icon);
            userName = view.findViewById(R.id.user_name);
            conversationTime = view.findViewById(R.id.conversation_time);
            subject = view.findViewById(R.id.subject);
            expandedSubject = view.findViewById(R.id.expanded_subject);
            shortContent = view.findViewById(R.id.short_content);
            fullContent = view.findViewById(R.id.full_content);
            moreOptions = view.findViewById(R.id.more_options);
            viewDetails = view.findViewById(R.id.view_details);
            conversationInfo = view.findViewById(R.id.conversation_info);
            conversationTypeImage = view.findViewById(R.id.conversation_type);
            attachmentContainer = view.findViewById(R.id.attachment_container);
            topHolder = view.findViewById(R.id.top_holder);
            conversationTypeIcon = view.findViewById(R.id.conversation_type_icon);

            // mutate() gives this row its own copy of the background drawable. Without it, setting
            // one row's avatar colour could recolour other rows that share the same drawable
            // resource.
            statusBackground = (GradientDrawable) userImageText.getBackground().mutate();
        }
    }

    /**
     * Puts a row in its expanded state: body, menu button, subtitle and details link are shown,
     * while the collapsed header, subject preview and short text are hidden. The tap handler's
     * collapse branch sets the exact opposite for the same seven views.
     */
    public final void resetItemVisibility(final ConversationViewHolder viewHolder) {
        viewHolder.expandableLayout.setVisibility(View.VISIBLE);
        viewHolder.moreOptions.setVisibility(View.VISIBLE);
        viewHolder.topHolder.setVisibility(View.GONE);
        viewHolder.conversationInfo.setVisibility(View.VISIBLE);
        viewHolder.viewDetails.setVisibility(View.VISIBLE);
        viewHolder.subject.setVisibility(View.GONE);
        viewHolder.shortContent.setVisibility(View.GONE);
    }

    /**
     * Returns null while the fragment is detached; conversationObserver passes that result
     * straight to showError.
     */
    public final CoordinatorLayout getCandidateInfoParent() {
        if (getActivity() == null) {
            return null;
        }
        return getActivity().findViewById(R.id.candidate_info_parent);
    }

    /**
     * Builds one standalone row for the conversation at position in conversations. The name and
     * avatar come from the applicant's lead for incoming messages and from conversation.user
     * otherwise, so whichever source matches must be present.
     */
    public final View createConversationView(final int position, final LeadComment conversation, final Applicant applicant) {
        View conversationLayout = View.inflate(getContext(), R.layout.item_candidate_conversation, null);
        final ConversationViewHolder holder = new ConversationViewHolder(conversationLayout);

        if (getContext() != null) {
            // Stays as the shown time when sendAt does not parse.
            String convertedDate = "--"; // NO I18N
            TextView conversationTime = holder.conversationTime;
            String createdAt = conversation.sendAt;
            String[] months = getContext().getResources().getStringArray(R.array.months);
            // sendAt is a UTC timestamp with a literal Z. It is parsed in UTC, then its fields are
            // read from a calendar in the device zone. For example, 23:30 UTC on a month's last
            // day, in a zone five hours ahead, shows as day 1 of the next month.
            SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
            parser.setTimeZone(TimeZone.getTimeZone("UTC")); // NO I18N
            Date date = null;
            try {
                // A parse failure is only logged, which leaves date null and keeps the fallback
                // text.
                date = parser.parse(createdAt);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (date != null) {
                Calendar cal = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault());
                cal.setTime(date);
                // Day of month plus the first three characters of the matching entry in the months
                // array. The array is indexed by Calendar.MONTH, which counts January as 0.
                convertedDate = cal.get(Calendar.DAY_OF_MONTH) + " " + months[cal.get(Calendar.MONTH)].substring(0, 3);
            }
            conversationTime.setText(convertedDate);
        }

        // Private entries get the lock icon, all others the open lock.
        holder.conversationTypeIcon.setImageResource(conversation.isPrivate ? R.drawable.ic_conversation_lock : R.drawable.ic_conversation_unlock);

        String userName = conversation.incoming ? applicant.getLead().name : conversation.user.name;
        holder.userName.setText(userName);
        holder.subject.setText(conversation.subject);
        holder.expandedSubject.setText(conversation.subject);

        // For notes, the full text replaces the subject just set and is capped at two lines. Other
        // messages keep their subject and put the text in the short preview instead.
        if (conversation.comment) {
            holder.subject.setText(conversation.fullText);
            holder.subject.setMaxLines(2);
        } else {
            holder.shortContent.setText(conversation.fullText);
        }

        String html = conversation.html;
        String style = getString(R.string.roboto_regular);
        // The HTML body is wrapped with the regular font style string. It is loaded with no base
        // URL as UTF-8 text/html.
        String htmlFormat = DateFormatUtils.buildHtmlContent(style, "", html);
        holder.fullContent.loadDataWithBaseURL(null, htmlFormat, "text/html", "utf-8", null); // NO I18N

        // The avatar colour and the initials both come from the display name chosen above.
        holder.statusBackground.setColor(AvatarColors.INSTANCE.getBackgroundColor(userName));
        holder.userImageText.setText(InitialsHelper.getInitials(userName));

        // States are checked in priority order: draft, scheduled, forwarded, incoming (responded),
        // private note, public note, and otherwise a reply. So a scheduled private note reads as
        // scheduled, and an incoming note reads as responded.
        String subtitle = null;
        if (getContext() != null) {
            if (conversation.draft) {
                subtitle = getContext().getString(R.string.conversation_draft);
            } else if (conversation.scheduled) {
                subtitle = getContext().getString(R.string.conversation_scheduled);
            } else if (conversation.forward) {
                subtitle = getContext().getString(R.string.conversation_forwarded);
            } else if (conversation.comment || conversation.incoming) {
                if (conversation.incoming) {
                    subtitle = getContext().getString(R.string.conversation_responded);
                } else if (conversation.comment && conversation.isPrivate) {
                    subtitle = getContext().getString(R.string.conversation_private_comment);
                } else {
                    subtitle = getContext().getString(R.string.conversation_public_comment);
                }
            } else {    // reply
                subtitle = getContext().getString(R.string.conversation_replied);
            }

            // The label is followed by the send time, formatted with the scheduled flag passed
            // along. Without a context the subtitle stays null.
            subtitle = subtitle + " " + DateFormatUtils.formatConversationDate(getContext(), conversation.sendAt, "yyyy-MM-dd'T'HH:mm:ss'Z'", conversation.scheduled);
        }
        holder.conversationInfo.setText(subtitle);

        // The header and the WebView get the same tint as the row, so the whole item shows one
        // colour.
        if (conversation.comment) {
            conversationLayout.setBackgroundColor(highlightColor);
            holder.topLayout.setBackgroundColor(highlightColor);
            holder.fullContent.setBackgroundColor(highlightColor);
        } else {
            conversationLayout.setBackgroundColor(backgroundColor);
            holder.topLayout.setBackgroundColor(backgroundColor);
            holder.fullContent.setBackgroundColor(backgroundColor);
        }


        // Icon priority differs from the subtitle: scheduled is checked before draft here.
        // Forwarded messages and plain outgoing replies share the outgoing icon, and an incoming
        // note gets the incoming icon rather than the comment icon.
        if (conversation.scheduled) {
            holder.conversationTypeImage.loadImage(null, R.drawable.ic_mail_scheduled,
                    R.drawable.ic_mail_scheduled, null);
        } else if (conversation.draft) {
            holder.conversationTypeImage.loadImage(null, R.drawable.ic_mail_draft,
                    R.drawable.ic_mail_draft, null);
        } else if (conversation.forward) {

            holder.conversationTypeImage.loadImage(null, R.drawable.ic_mail_out,
                    R.drawable.ic_mail_out, null);
        } else if (!conversation.comment && !conversation.incoming) {

            holder.conversationTypeImage.loadImage(null, R.drawable.ic_mail_out,
                    R.drawable.ic_mail_out, null);
        } else {

            if (conversation.incoming) {
                holder.conversationTypeImage.loadImage(null, R.drawable.ic_mail_incoming,
                        R.drawable.ic_mail_incoming, null);
            } else if (conversation.comment) {
                holder.conversationTypeImage.loadImage(null, R.drawable.ic_comment,
                        R.drawable.ic_comment, null);
            }
        }

        // Direct attachments and those wrapped in shared attachments go into the same container.
        // The container becomes visible when either list is non-empty.
        List<Attachment> attachments = conversation.attachments;
        if (attachments != null && !attachments.isEmpty()) {
            for (Attachment attachment : attachments) {
                addAttachmentView(attachment, holder);
            }
            holder.attachmentContainer.setVisibility(View.VISIBLE);
        }

        List<SharedAttachment> sharedAttachments = conversation.sharedAttachments;
        if (sharedAttachments != null && !sharedAttachments.isEmpty()) {
            for (SharedAttachment sharedAttachment : sharedAttachments) {
                if (sharedAttachment == null) continue;
                Attachment attachment = sharedAttachment.attachment;
                if (attachment == null) continue;
                addAttachmentView(attachment, holder);
            }
            holder.attachmentContainer.setVisibility(View.VISIBLE);
        }

        // Uses the medium expiring URL; with no avatar, the image view gets null.
        Avatar avatar = conversation.incoming ? applicant.getLead().avatar : conversation.user.avatar;
        holder.userImageIcon.setImageUrl(avatar != null ? avatar.expiringUrls.medium : null);

        // A tap expands a collapsed note, otherwise collapses it back to its preview.
        holder.topLayout.setOnClickListener(v -> {
            // A row counts as collapsed exactly when its expandable body is GONE.
            if (holder.expandableLayout.getVisibility() == View.GONE) {
                resetItemVisibility(holder);
            } else {
                holder.expandableLayout.setVisibility(View.GONE);
                holder.moreOptions.setVisibility(View.GONE);
                holder.topHolder.setVisibility(View.VISIBLE);
                holder.conversationInfo.setVisibility(View.GONE);
                holder.viewDetails.setVisibility(View.GONE);
                holder.subject.setVisibility(View.VISIBLE);
                holder.shortContent.setVisibility(View.VISIBLE);
            }
        });

        // The menu is built anew on each tap, so it reflects the current permission flags.
        holder.moreOptions.setOnClickListener(v -> showConversationOptions(holder, conversation, applicant));

        holder.viewDetails.setOnClickListener(new DispatchingClickListener(this, conversation, applicant, 3));

        // The last item is shown expanded, with extra bottom space
        if (conversations.size() - 1 == position) {
            // Rows other than the last keep the visibility declared in the item layout until they
            // are tapped.
            resetItemVisibility(holder);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The 120 is in raw pixels, added to fresh params whose margin starts at 0. The gap is
            // therefore 120 px at any screen density, and these params replace any the row had.
            layoutParams.bottomMargin += 120;
            conversationLayout.setLayoutParams(layoutParams);
        }
        return conversationLayout;
    }

    /**
     * The row's options menu. With no comment or no applicant the menu shows as inflated. Every
     * item carries the comment and its own action_type, from 1 for reply to 5 for forward; items
     * are only switched on here, so what is hidden by default comes from the menu resource.
     */
    public final void showConversationOptions(final ConversationViewHolder holder, final LeadComment leadComment, final Applicant applicant) {
        // Anchored to the row's more-options button.
        PopupMenu popupMenu = new PopupMenu(getContext(), holder.moreOptions);
        popupMenu.getMenuInflater().inflate(R.menu.conversation_options, popupMenu.getMenu());
        if (leadComment != null && applicant != null) {
            Menu menu = popupMenu.getMenu();
            // userId comes from the host activity's extras. When it is absent, authorship,
            // mentions and job ownership can never match, so only the permission flags can reveal
            // items.
            String userId = getActivityExtra("user_Id");
            boolean currentUserOwner = userId != null && JobHelpersKt.isCurrentUserOwner(applicant.getJob(), userId);
            menu.findItem(R.id.reply).setIntent(new Intent().putExtra("conversation", leadComment).putExtra("action_type", 1));
            menu.findItem(R.id.delete).setIntent(new Intent().putExtra("conversation", leadComment).putExtra("action_type", 2));
            menu.findItem(R.id.mark_public).setIntent(new Intent().putExtra("conversation", leadComment).putExtra("action_type", 3));
            menu.findItem(R.id.mark_private).setIntent(new Intent().putExtra("conversation", leadComment).putExtra("action_type", 4));
            menu.findItem(R.id.forward).setIntent(new Intent().putExtra("conversation", leadComment).putExtra("action_type", 5));
            // A comment with no user never matches as the author.
            boolean isAuthor = leadComment.user != null && userId != null && userId.equals(leadComment.user.id);
            // Notes and messages follow separate rule sets. For notes, Forward is never switched
            // on here.
            if (leadComment.comment) {
                if (leadComment.isPrivate && leadComment.mentions != null) {
                    // A private note can only be replied to by users mentioned in it
                    for (LeadComment.Mention mention : leadComment.mentions) {
                        if (mention.user != null && userId != null && userId.equals(mention.user.id)) {
                            menu.findItem(R.id.reply).setVisible(true);
                            break;
                        }
                    }
                }
                // The author, users allowed to update conversations, and the job owner may delete
                // a note. Exactly one privacy toggle is shown, the opposite of the current state.
                if (isAuthor || updateConversation || currentUserOwner) {
                    menu.findItem(R.id.delete).setVisible(true);
                    menu.findItem(leadComment.isPrivate ? R.id.mark_public : R.id.mark_private).setVisible(true);
                }
            } else {
                // For messages, Reply needs an incoming message plus reply permission or job
                // ownership. Delete is only for the author's own outgoing message. For example, a
                // job owner without reply permission still sees Reply on an incoming message.
                if (leadComment.incoming && (replyApplicants || currentUserOwner)) {
                    menu.findItem(R.id.reply).setVisible(true);
                }
                if (!leadComment.scheduled && manageAts) {
                    menu.findItem(R.id.forward).setVisible(true);
                }
                if (!leadComment.incoming && isAuthor) {
                    menu.findItem(R.id.delete).setVisible(true);
                }
                // As with notes, only the toggle opposite to the current privacy is shown.
                if (markAsPrivateConversation) {
                    menu.findItem(leadComment.isPrivate ? R.id.mark_public : R.id.mark_private).setVisible(true);
                }
            }
        }
        // The listener gets the applicant even when the menu was left as inflated.
        popupMenu.setOnMenuItemClickListener(new CandidateMenuItemListener(this, applicant));
        popupMenu.show();
    }

    /**
     * Inflates one attachment row and appends it to the holder's container, after any rows added
     * earlier.
     */
    public final void addAttachmentView(final Attachment attachment, final ConversationViewHolder holder) {
        View view = View.inflate(getContext(), R.layout.layout_attachment, null);
        TextView attachmentName = view.findViewById(R.id.attachment_file_name);
        TextView attachmentSize = view.findViewById(R.id.attachment_file_size);
        TextView attachmentType = view.findViewById(R.id.attachment_type);
        TextView attachmentTime = view.findViewById(R.id.attachment_time);
        AppCompatImageView attachmentFileTypeIcon = view.findViewById(R.id.attachment_file_type_icon);

        // Icon
        int icon;

        final String attachmentContentType = attachment.contentContentType;
        // Picks the icon by MIME type: PDF has its own, Word and plain text share the document
        // icon, and anything else gets the generic one.
        switch (attachmentContentType) {
            case "application/pdf":
                icon = R.drawable.ic_pdf;
                break;
            case "application/msword":
            case "text/plain":
            case "application/vnd.openxmlformats-officedocument.wordprocessingml.document"://doc/docx
                icon = R.drawable.ic_doc_30_36;
                break;
            default:
                icon = R.drawable.ic_attachment;
                break;
        }

        attachmentFileTypeIcon.setImageResource(icon);

        // File Name
        attachmentName.setText(attachment.contentFileName);

        // File Size
        attachmentSize.setText(Formatter.formatFileSize(getContext(), attachment.contentFileSize));

        // File Type
        attachmentType.setVisibility(View.GONE);

        // Time
        if (getContext() != null) {
            // Attachment times carry milliseconds, unlike sendAt, so this pattern includes .SSS.
            String timeSubtitle = DateFormatUtils.formatDate(getContext(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", attachment.contentUpdatedAt, true);
            attachmentTime.setText(timeSubtitle);
        }

        // The attachment travels in the view tag and is read back on tap, so each click downloads
        // the item bound to that view.
        view.setTag(attachment);
        view.setOnClickListener(v -> {
            // requireActivity throws if the tap arrives after the fragment is detached. The
            // download-started event is recorded after the work is handed off.
            new AttachmentDownloader(requireActivity()).downloadAttachmentWork(getActivity(), this, (Attachment) v.getTag());
            DownloadEvents.onDownloadStarted();
        });
        holder.attachmentContainer.addView(view);
    }

    /**
     * Forwards through a mail app. The subject is fwd_subject filled with the job title, and the
     * body is the HTML converted to styled text.
     */
    public final void forwardConversation(final LeadComment conversation, final Applicant applicant) {
        // A mailto with an empty address leaves the recipient for the user to fill in, and the
        // chooser lets them pick the app.
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null)); // NO I18N
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.fwd_subject, applicant.getJob().getTitle()));
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, HtmlFormatter.fromHtml(conversation.html));
        startActivity(Intent.createChooser(emailIntent, "Forward...")); // NO I18N
    }

    /**
     * Runs after the base class sets up the view. It reads flags and colours before subscribing,
     * because the observers lead to row building, which depends on them.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bundle.getBoolean returns false for a missing key, so without arguments every gated item
        // keeps its menu-resource default.
        if (getArguments() != null) {
            updateConversation = getArguments().getBoolean("update_conversation");
            replyApplicants = getArguments().getBoolean("reply_applicants");
            manageAts = getArguments().getBoolean("manage_ats");
            markAsPrivateConversation = getArguments().getBoolean("mark_as_private_conversation"); // NO I18N
        }

        // Parsed here, before any data arrives, because createConversationView reads both colours
        // for every row.
        highlightColor = ViewBindings.parseColor("#FFFCF8E3");
        backgroundColor = ViewBindings.parseColor("#FFFFFF");

        final FragmentActivity activity = getActivity();
        View fragmentView = getView();
        if (activity != null && getView() != null) {
            Context context = getContext();
            if (fragmentView != null && context != null) {
                // Only the spinner colour is set here; the spinner is started below.
                SwipeRefreshLayout swipeRefreshLayout = fragmentView.findViewById(R.id.swipe_refresh);
                swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary));
            }
        }

        // Started before subscribing, so it is already showing when the first data arrives.
        showRefreshing();
        FragmentActivity hostActivity = getActivity();
        if (hostActivity != null) {
            // Scoped to the host activity, so the view model and its data outlive this fragment's
            // view.
            CandidateDetailsViewModel viewModel = new ViewModelProvider(hostActivity).get(CandidateDetailsViewModel.class);
            // Tied to the view lifecycle, so delivery stops when the view is destroyed and resumes
            // for the new view.
            viewModel.getAttachmentsLiveData().observe(getViewLifecycleOwner(), this);
            LiveData liveData = viewModel.getErrorLiveData();
            // conversationObserver is one long-lived instance. LiveData throws if the same
            // observer is added under a different lifecycle owner, which happens when the view is
            // recreated, so it is removed first.
            liveData.removeObserver(conversationObserver);
            liveData.observe(getViewLifecycleOwner(), conversationObserver);
        }
    }

    /**
     * Hides the empty-state block and turns the pull-to-refresh spinner on. Does nothing without a
     * view.
     */
    public final void showRefreshing() {
        View view = getView();
        if (view == null) return;

        SwipeRefreshLayout swipeRefresh = view.findViewById(R.id.swipe_refresh);
        LinearLayout layoutListInfo = view.findViewById(R.id.list_info_layout);
        layoutListInfo.setVisibility(View.GONE);
        swipeRefresh.setEnabled(true);
        swipeRefresh.setRefreshing(true);
    }

    /**
     * Shows the empty-state block with its icon and HTML message. The spinner is left as it is.
     */
    public final void showEmptyState() {
        View view = getView();
        if (view == null) return;

        View listInfoLayout = view.findViewById(R.id.list_info_layout);
        AppCompatImageView infoIcon = view.findViewById(R.id.info_icon);
        TextView emptyView = view.findViewById(android.R.id.empty);
        listInfoLayout.setVisibility(View.VISIBLE);
        infoIcon.setImageResource(R.drawable.ic_conversations_no_record);
        emptyView.setText(HtmlFormatter.fromHtml(getString(R.string.conversations_no_record)));
    }

    public final void showProgress() {
        // Replaces any earlier reference, so only this dialog can be closed by dismissProgress.
        progressDialog = (MaterialDialog) DialogHelper.getInstance().showProgressDialog(getContext(), R.string.dialog_progress);
    }

    /**
     * Does nothing when no dialog was shown or it is already closed.
     */
    public final void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    /**
     * The capture hook runs first, then the normal visibility update.
     */
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        HeapInternal.capture_androidx_fragment_app_Fragment_setUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // A view event is tracked only when the page becomes visible and analytics is set.
        if (isVisibleToUser && analytics != null) {
            analytics.track(AnalyticsEvents.INSTANCE.CONVERSATIONS_VIEWED);
        }
    }
}
