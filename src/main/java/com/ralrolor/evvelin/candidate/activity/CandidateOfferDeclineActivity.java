/*
 * onCreate reads the three ids and wires the screen. The toolbar and back button go through
 * confirmBeforeExit, the reason field opens the sheet, and the cancel and save buttons share
 * DeclineOfferClickListener with 0 and 1. loadDeclineReasons builds reasonAdapter, which
 * showDeclineReasons needs before it does anything. A pick in the sheet sets selectedReason, and
 * confirmBeforeExit reads it together with the comment field. The outcome arrives through
 * onOfferDeclined or onOfferDeclineFailed; both close progressDialog if it is showing.
 */
package com.ralrolor.evvelin.candidate.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.work.Data;

import app.api.dispatch.ApiCallback;
import app.candidate.listeners.DeclineOfferClickListener;
import app.candidate.ui.SimpleRowListAdapter;
import app.filter.BottomSheetListDialog;
import app.recruit.model.DeclineReason;
import app.recruit.model.DeclineReasonsResponse;
import app.ui2.DialogHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.worker.APIRequestWorkerManager;

import evvelin.libraries.common.business.data.model.common.ErrorResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ui.ErrorHandlingActivity;

/**
 * Declines a candidate's offer: a reason (required) and a comment to the hiring panel. Started by
 * CandidateDetailActivity with the extras applicantID, leadID and offerID under REQUEST_CODE; on
 * success it returns RESULT_OK with messageToDisplay and refreshTimeline.
 */
public class CandidateOfferDeclineActivity extends ErrorHandlingActivity {

    /**
     * The request code the caller starts this screen with and matches on.
     */
    public static final int REQUEST_CODE = 5;

    /**
     * Null until api 1032 succeeds; it stays null after a failed load, so the sheet never opens.
     */
    public SimpleRowListAdapter reasonAdapter;
    /**
     * Null until a reason is picked; confirmBeforeExit treats it as entered input.
     */
    public DeclineReason selectedReason;
    public MaterialDialog progressDialog;
    public String applicantId;
    public String leadId;
    public String offerId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_candidate_offer_decline;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each id is null when its extra is absent.
        applicantId = getIntent().getStringExtra("applicantID");
        leadId = getIntent().getStringExtra("leadID");
        offerId = getIntent().getStringExtra("offerID");
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> confirmBeforeExit());
        findViewById(R.id.decline_reason).setOnClickListener(v -> showDeclineReasons());
        // The same listener class serves both buttons, told apart by the second argument: 0 for
        // cancel, 1 for save.
        findViewById(R.id.cancel_button).setOnClickListener(new DeclineOfferClickListener(this, 0));
        findViewById(R.id.save_button).setOnClickListener(new DeclineOfferClickListener(this, 1));
        loadDeclineReasons();
    }

    /** Fetches the decline reasons (api 1032); deleted reasons are not offered. */
    public final void loadDeclineReasons() {
        APIRequestWorkerManager.enqueue(new ApiCallback() {
            @Override
            public Data buildRequest() {
                HashMap<String, Object> map = new HashMap<>();
                map.put("host", getExtra("domain_name"));
                map.put("api_code", 1032);
                return new Data(map);
            }

            @Override
            public void onResult(boolean success, Object result, Object error) {
                if (success && result != null) {
                    List<DeclineReason> reasons = new ArrayList<>();
                    for (DeclineReason reason : ((DeclineReasonsResponse) result).offerDeclineReasons) {
                        // Deleted reasons are dropped, so [A, B deleted, C] gives [A, C], and
                        // sheet positions index this filtered list.
                        if (!reason.isDeleted) {
                            reasons.add(reason);
                        }
                    }
                    reasonAdapter = new SimpleRowListAdapter(CandidateOfferDeclineActivity.this, reasons);
                } else {
                    // The error appears in decline_parent, and the reason field then stays without
                    // choices.
                    showError((CoordinatorLayout) findViewById(R.id.decline_parent), (ErrorResponse) error);
                }
            }

            @Override
            public Class<DeclineReasonsResponse> getResultClass() {
                return DeclineReasonsResponse.class;
            }

            @Override
            public Class<ErrorResponse> getErrorClass() {
                return ErrorResponse.class;
            }
        }, this, (byte) 0);
    }

    /** Opens the reason sheet; a pick fills the reason field. Does nothing before the reasons arrive. */
    public final void showDeclineReasons() {
        if (reasonAdapter == null) {
            return;
        }
        BottomSheetListDialog dialog = new BottomSheetListDialog();
        // position indexes the filtered reasons held by reasonAdapter.
        dialog.listener = (position, view) -> {
            TextView textView = findViewById(R.id.decline_reason);
            // The sheet is dismissed before acting, so it is gone even when the later work throws.
            dialog.dismiss();
            // selectedPosition is written first; the tag is the reason at that position.
            reasonAdapter.selectedPosition = position;
            selectedReason = reasonAdapter.getItem(position);
            textView.setText(selectedReason.reasonName);
            // Because selectedPosition was just set to position, the tag is the same reason as
            // selectedReason.
            textView.setTag(reasonAdapter.getItem(reasonAdapter.selectedPosition));
            // The arrow and the selected background mark the field as filled.
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_selector, 0);
            textView.setBackgroundResource(evvelin.features.ats.R.drawable.rounded_rect_reject_reason_selected);
            // Opaque white text on the selected background.
            textView.setTextColor(0xFFFFFFFF);
        };
        dialog.adapter = reasonAdapter;
        dialog.title = getString(R.string.select_decline_reason);
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    /** Leaves at once when nothing was entered, otherwise asks first. */
    public final void confirmBeforeExit() {
        // The comment is trimmed, so a comment of only spaces counts as nothing entered.
        String comment = ((EditText) findViewById(R.id.comment_field)).getText().toString().trim();
        // The dialog appears only when a reason was picked or the comment has text.
        if (selectedReason == null && comment.isEmpty()) {
            finish();
            return;
        }
        DialogHelper.getInstance().showTitledTwoButtonDialog(this, R.string.go_back_confirmation, R.string.go_back_warning,
                R.string.dialog_yes, R.string.dialog_no, new DialogHelper.DialogCallback() {
                    @Override
                    public void onPositive2(Dialog dialog) {
                        dialog.dismiss();
                        // Finishing without setResult gives the caller RESULT_CANCELED, so nothing
                        // on that screen refreshes.
                        finish();
                    }

                    @Override
                    public void onNegative2(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back takes the same path as the toolbar arrow.
        confirmBeforeExit();
    }

    /** Called once the decline went through. */
    public final void onOfferDeclined() {
        // The dialog is dismissed only if it exists and is showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Intent data = new Intent();
        data.putExtra("messageToDisplay", getString(R.string.candidate_offer_declined));
        // Both extras are what the caller reads to show the message and reload its timeline.
        data.putExtra("refreshTimeline", true);
        setResult(RESULT_OK, data);
        finish();
    }

    /** Called when the decline failed. */
    public final void onOfferDeclineFailed(ErrorResponse errorResponse) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The screen stays open so the user can try again with the same reason and comment.
        showError((CoordinatorLayout) findViewById(R.id.decline_parent), errorResponse);
    }
}
