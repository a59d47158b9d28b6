/*
 * The editor works as a small pipeline. onCreate reads the extras that createIntent writes,
 * prepares the editor for the mode, and stores initialHtml, and loadCommentableUsers then fills
 * commentableUsers in the background. insertMention adds a mention anchor of the form mention:<id>
 * and records the user in mentionedUsers. save sends the HTML, together with the ids from
 * getMentionIds, to api 1035 or 1036. onBackPressed compares the current HTML with initialHtml to
 * decide whether to ask before leaving.
 */
package com.ralrolor.evvelin.candidate.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.work.Data;

import app.api.dispatch.ApiCallback;
import app.candidate.listeners.HiltBaseActivity;
import app.filter.BottomSheetListDialog;
import app.recruit.model.LeadComment;
import app.recruit.model.UsersResponse2;
import app.ui2.DialogHelper;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.core.ui.EditableWebView;
import com.ralrolor.evvelin.worker.APIRequestWorkerManager;

import evvelin.libraries.common.business.data.model.common.ErrorResponse;
import evvelin.libraries.common.business.data.model.common.User;
import evvelin.libraries.common.business.data.model.recruit.Applicant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import snackbar.SnackbarHelper;

/**
 * Comment editor of a candidate's conversations: writes a new comment (mode 0), a reply to a
 * comment (mode 1) or edits one (mode 2), with @mentions of the job's commentable users and a
 * private/public switch. Returns RESULT_OK once the comment is saved.
 */
public class CandidateConversationCommentActivity extends HiltBaseActivity {

    public static final int MODE_ADD = 0;
    public static final int MODE_REPLY = 1;
    public static final int MODE_EDIT = 2;

    /**
     * Read from the "mode" extra; MODE_ADD when the extra is absent.
     */
    public int mode;
    public LeadComment conversation;
    public boolean showPrivateOption;
    public Applicant applicant;
    public EditableWebView editor;
    public SwitchCompat privateSwitch;
    /**
     * Empty until api 1034 answers; the mention picker does nothing while it is empty.
     */
    public List<User> commentableUsers = new ArrayList<>();
    /**
     * May still hold users whose mention text was deleted; getMentionIds filters against the
     * current HTML.
     */
    public final List<User> mentionedUsers = new ArrayList<>();
    public Dialog progressDialog;
    /** The content as first shown, to tell whether leaving loses an edit. */
    public String initialHtml = "";

    /**
     * The extra keys here must match the ones onCreate reads.
     */
    public static Intent createIntent(Context context, int mode, LeadComment conversation, boolean showPrivateOption,
                                      Applicant applicant) {
        Intent intent = new Intent(context, CandidateConversationCommentActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("conversation", conversation);
        intent.putExtra("show_private_option", showPrivateOption);
        intent.putExtra("applicant", applicant);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_candidate_conversation_comment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mode = getIntent().getIntExtra("mode", MODE_ADD);
        conversation = getIntent().getParcelableExtra("conversation");
        showPrivateOption = getIntent().getBooleanExtra("show_private_option", false);
        applicant = getIntent().getParcelableExtra("applicant");

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Only edit mode gets the edit title; add and reply both use the add title.
        toolbar.setTitle(mode == MODE_EDIT ? R.string.title_edit_comment : R.string.title_add_comment);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        editor = findViewById(R.id.comment_editor);
        privateSwitch = findViewById(R.id.private_switch);
        privateSwitch.setVisibility(showPrivateOption ? View.VISIBLE : View.GONE);

        // Without a conversation the switch stays unchecked and the editor starts empty.
        if (conversation != null) {
            privateSwitch.setChecked(conversation.isPrivate);
            if (mode == MODE_EDIT) {
                // The existing mentions are seeded so that their ids are sent again if the edited
                // text still contains them.
                for (LeadComment.Mention mention : conversation.mentions) {
                    if (mention.user != null) {
                        mentionedUsers.add(mention.user);
                    }
                }
                // Stored HTML is preferred; plain content is used only when html is null.
                editor.setHtml(conversation.html != null ? conversation.html : conversation.content);
            } else if (mode == MODE_REPLY && conversation.commentedBy != null) {
                // A reply starts by mentioning the comment's author.
                insertMention(conversation.commentedBy);
            }
        }
        // Taken after a reply's author mention is inserted, so leaving a reply that holds only
        // that mention does not ask for confirmation.
        initialHtml = editor.getHtml();
        findViewById(R.id.mention_button).setOnClickListener(v -> showMentionPicker());
        findViewById(R.id.save_button).setOnClickListener(v -> save());
        loadCommentableUsers();
    }

    /** The users that can be mentioned on this job (api 1034). */
    public final void loadCommentableUsers() {
        // Without an applicant there is no job id, so the list stays empty and mentions cannot be
        // picked.
        if (applicant == null) {
            return;
        }
        APIRequestWorkerManager.enqueue(new ApiCallback() {
            @Override
            public Data buildRequest() {
                HashMap<String, Object> map = new HashMap<>();
                map.put("host", getExtra("domain_name"));
                map.put("job_id", applicant.getJobId());
                map.put("api_code", 1034);
                return new Data(map);
            }

            @Override
            public void onResult(boolean success, Object result, Object error) {
                // On failure the previous list is kept and no error is shown.
                if (success && result != null) {
                    commentableUsers = ((UsersResponse2) result).users;
                }
            }

            @Override
            public Class<UsersResponse2> getResultClass() {
                return UsersResponse2.class;
            }

            @Override
            public Class<ErrorResponse> getErrorClass() {
                return ErrorResponse.class;
            }
        }, this, (byte) 0);
    }

    /** Lists the commentable users; the pick is mentioned at the caret. */
    public final void showMentionPicker() {
        // Returns silently before the users arrive or when the job has none.
        if (commentableUsers.isEmpty()) {
            return;
        }
        List<String> names = new ArrayList<>();
        for (User user : commentableUsers) {
            names.add(user.name);
        }
        BottomSheetListDialog dialog = new BottomSheetListDialog();
        // names was built in the same order as commentableUsers, so position picks the matching
        // user.
        dialog.listener = (position, view) -> {
            dialog.dismiss();
            insertMention(commentableUsers.get(position));
        };
        dialog.adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        dialog.title = getString(R.string.label_mention_people);
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    public final void insertMention(User user) {
        // Skips a user that is already recorded, as judged by contains, so mentioning someone
        // twice records them once.
        if (!mentionedUsers.contains(user)) {
            mentionedUsers.add(user);
        }
        // The name is HTML-encoded so that characters such as < or & stay text. For example, id 42
        // and name Ann give <a href="mention:42">@Ann</a>&nbsp;, and the space keeps typing
        // outside the link.
        editor.insertHtml("<a href=\"mention:" + user.id + "\">@" + TextUtils.htmlEncode(user.name) + "</a>&nbsp;");
    }

    /** Ids of the mentioned users whose mention is still in the text, comma separated. */
    public final String getMentionIds() {
        List<String> ids = new ArrayList<>();
        String html = editor.getHtml();
        for (User user : mentionedUsers) {
            // The closing quote is part of the match, so id 4 does not match the text mention:42".
            // The ids.contains check drops a user listed twice.
            if (user.id != null && html.contains("mention:" + user.id + "\"") && !ids.contains(user.id)) {
                ids.add(user.id);
            }
        }
        // Gives an empty string when no mention is left; "42,7" for two.
        return TextUtils.join(",", ids);
    }

    /** Adds (api 1035) or updates (api 1036) the comment. */
    public final void save() {
        // Checks the editor's text rather than its HTML, so markup with no text counts as empty.
        if (editor.getText().isEmpty()) {
            SnackbarHelper.showSnackbar(this, getString(R.string.comment_empty_error),
                    (CoordinatorLayout) findViewById(R.id.comment_parent));
            return;
        }
        progressDialog = DialogHelper.getInstance().showProgressDialog(this, R.string.dialog_progress);
        // Fixed once per save; edit mode without a conversation falls back to adding a new
        // comment.
        final boolean editing = mode == MODE_EDIT && conversation != null;
        APIRequestWorkerManager.enqueue(new ApiCallback() {
            @Override
            public Data buildRequest() {
                HashMap<String, Object> map = new HashMap<>();
                map.put("host", getExtra("domain_name"));
                map.put("lead_id", applicant.getLead().id);
                map.put("application_id", applicant.getId());
                map.put("job_id", applicant.getJobId());
                map.put("comments", editor.getHtml());
                // Sent even when the switch is hidden; it then holds the conversation's flag or
                // unchecked.
                map.put("private", privateSwitch.isChecked());
                map.put("mentions", getMentionIds());
                if (editing) {
                    map.put("conversation_id", conversation.commentId);
                }
                // 1036 updates the comment named by conversation_id, and 1035 adds a new one.
                map.put("api_code", editing ? 1036 : 1035);
                return new Data(map);
            }

            @Override
            public void onResult(boolean success, Object result, Object error) {
                // The dialog is closed before the result is handled, on both paths.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (success) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // On failure the screen stays open with the text intact, so the user can save
                    // again.
                    showError((CoordinatorLayout) findViewById(R.id.comment_parent), (ErrorResponse) error);
                }
            }

            // The result body is requested as a String; success alone decides the outcome.
            @Override
            public Class<String> getResultClass() {
                return String.class;
            }

            @Override
            public Class<ErrorResponse> getErrorClass() {
                return ErrorResponse.class;
            }
        }, this, (byte) 0);
    }

    @Override
    public void onBackPressed() {
        // Asks first when the text was changed.
        if (editor == null || editor.getHtml().equals(initialHtml)) {
            super.onBackPressed();
            return;
        }
        DialogHelper.getInstance().showTitledTwoButtonDialog(this, R.string.go_back_confirmation, R.string.go_back_warning,
                R.string.dialog_yes, R.string.dialog_no, new DialogHelper.DialogCallback() {
                    @Override
                    public void onPositive2(Dialog dialog) {
                        dialog.dismiss();
                        // Finishing without setResult returns the Activity default,
                        // RESULT_CANCELED.
                        finish();
                    }

                    @Override
                    public void onNegative2(Dialog dialog) {
                        dialog.dismiss();
                    }

                    // Cancelling the dialog keeps the user on the screen.
                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                });
    }
}
