/*
 * Lets the user reject one applicant by choosing a reason from a server-loaded list and adding an
 * optional comment. onCreate reads the applicant and lead ids and requests the reasons. A
 * successful reply creates rejectReasonAdapter, which showRejectReasons needs before it can open
 * the pick sheet. A pick stores selectedRejectReason and restyles the field. Back navigation goes
 * through confirmGoBack, which checks that reason and the comment text, while the static helpers
 * reach the superclass back handling through callSuperOnBackPressed so they skip that check.
 */
package com.ralrolor.evvelin.candidate.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.recruit.model.RejectReason;

import app.candidate.listeners.HiltRejectActivityBase;
import app.api.dispatch.ApiCallback;
import app.recruit.model.RejectReasonsResponse;
import evvelin.libraries.common.business.data.model.common.ErrorResponse;
import androidx.work.Data;
import java.util.HashMap;
import android.app.Dialog;
import app.candidate.ui.SimpleRowAdapter;
import app.filter.BottomSheetListDialog;
import app.filter.DispatchingClickListener;
import app.ui2.DialogHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.worker.APIRequestWorkerManager;
import com.heapanalytics.android.internal.HeapInternal;

import evvelin.libraries.analytics.core.Analytics;

import javax.inject.Inject;

public class CandidateRejectActivity extends HiltRejectActivityBase {

  /**
   * Stays null until the reasons request succeeds, and nothing here retries a failed load.
   */
  public SimpleRowAdapter rejectReasonAdapter;
  public MaterialDialog dialog;
  public String applicantId;
  public String leadId;
  /**
   * Null until a reason is picked in the sheet. confirmGoBack treats a non-null value as entered
   * data.
   */
  public RejectReason selectedRejectReason;

  @Inject
  public Analytics analytics;

  // Returns to the list with a result telling it the candidate was rejected.
  public static void finishWithRejectedResult(CandidateRejectActivity activity) {
    Intent intent = new Intent();
    intent.putExtra("moveToList", true);
    intent.putExtra("messageToDisplay", activity.getString(R.string.rejected_msg));
    activity.setResult(RESULT_OK, intent);
    // Goes straight to the superclass back handling, so the confirmation dialog is not shown after
    // a rejection.
    activity.callSuperOnBackPressed();
  }

  public static void goBack(CandidateRejectActivity activity) {
    activity.callSuperOnBackPressed();
  }

  /**
   * Lets the static helpers reach the base onBackPressed, bypassing this class's override, which
   * would route back into confirmGoBack.
   */
  private void callSuperOnBackPressed() {
    super.onBackPressed();
  }

  @Override
  public final int getLayoutId() {
    return R.layout.activity_candidate_reject;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // getStringExtra gives null when the caller did not pass the extra, and nothing here checks
    // for that.
    applicantId = getIntent().getStringExtra("applicantID");
    leadId = getIntent().getStringExtra("leadID");

    final CoordinatorLayout coordinatorLayout = findViewById(R.id.reject_parent);
    // Loads the reject reasons; until they arrive, tapping the reason field does nothing.
    APIRequestWorkerManager.enqueue(new ApiCallback<RejectReasonsResponse, ErrorResponse>() {
      @Override
      public void onResult(boolean success, RejectReasonsResponse result, ErrorResponse error) {
        if (success && result != null) {
          rejectReasonAdapter = new SimpleRowAdapter(CandidateRejectActivity.this, result.rejectReasons);
        } else {
          // A success with a null body also lands here and passes along whatever error object came
          // back.
          showError(coordinatorLayout, error);
        }
      }

      @Override
      public Data buildRequest() {
        HashMap<String, Object> params = new HashMap<>();
        // The host comes from the domain_name extra, not from the applicant or lead ids read
        // above.
        params.put("host", getIntent().getStringExtra("domain_name"));
        params.put("api_code", 1028);
        return new Data(params);
      }

      @Override
      public Class<RejectReasonsResponse> getResultClass() {
        return RejectReasonsResponse.class;
      }

      @Override
      public Class<ErrorResponse> getErrorClass() {
        return ErrorResponse.class;
      }
    }, this, (byte) 0);


    final Toolbar toolbar = findViewById(R.id.toolbar);
    // Looks up the same reject_parent view as coordinatorLayout above.
    final CoordinatorLayout parent = findViewById(R.id.reject_parent);
    final EditText commentField = findViewById(R.id.comment_field);
    final TextView saveBtn = findViewById(R.id.save_button);


    // The toolbar arrow goes through onBackPressed, so it gets the same confirmation as the system
    // back key.
    toolbar.setNavigationOnClickListener(v -> onBackPressed());

    saveBtn.setOnClickListener(new DispatchingClickListener(this, commentField, parent, 2));
  }

  @Override
  public final void onBackPressed() {
    confirmGoBack();
  }

  // Leaves directly when nothing was entered, otherwise asks for confirmation first.
  public final void confirmGoBack() {
    // Counts as filled if a reason was picked or the comment has non-blank text. For example, a
    // comment of three spaces trims to length 0 and on its own does not bring up the dialog.
    boolean isDataFilled = selectedRejectReason != null;
    isDataFilled = isDataFilled ||
        ((EditText) findViewById(R.id.comment_field)).getText()
            .toString()
            .trim()
            .length() > 0;

    if (!isDataFilled) {
      // This calls the base class's back handling, not this class's override, so it does not loop
      // back into confirmGoBack.
      super.onBackPressed();
      return;
    }
    DialogHelper.getInstance().showTitledTwoButtonDialog(
        this,
        R.string.go_back_confirmation,
        R.string.go_back_warning,
        R.string.dialog_yes,
        R.string.dialog_no,
        new DialogHelper.DialogCallback() {
          // Yes leaves without rejecting; no keeps the screen open.
          @Override
          public void onPositive2(Dialog dialog) {
            dialog.dismiss();
            // Leaves without setting a result, unlike finishWithRejectedResult.
            goBack(CandidateRejectActivity.this);
          }

          @Override
          public void onNegative2(Dialog dialog) {
            dialog.dismiss();
          }

          @Override
          public void onCancel(Dialog dialog) {
          }
        }
    );
  }

  public void showRejectReasons(View view) {
    HeapInternal.capture_android_view_View_xml_onClick(this, view, "showRejectReasons");

    final TextView reasonView = findViewById(R.id.reject_reason);

    // If the load failed, the adapter stays null and every tap returns here.
    if (rejectReasonAdapter == null) {
      return;
    }

    BottomSheetListDialog dialog = new BottomSheetListDialog();
    dialog.listener =
        (position, itemView) -> {
          dialog.dismiss();
          // selectedPosition is set first because the tag below is read back through it, so the
          // tag and selectedRejectReason hold the same item.
          rejectReasonAdapter.selectedPosition = position;
          selectedRejectReason = rejectReasonAdapter.getItem(position);
          reasonView.setText(selectedRejectReason.label);
          reasonView.setTag(
              rejectReasonAdapter.getItem(
                  rejectReasonAdapter.selectedPosition
              )
          );
          // Switches the field to its selected look, with white text on the selected background.
          reasonView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_selector, 0);
          reasonView.setBackgroundResource(R.drawable.rounded_rect_reject_reason_selected);
          reasonView.setTextColor(Color.WHITE);
        };
    String title = getString(R.string.label_reject_reasons);
    dialog.adapter = rejectReasonAdapter;
    dialog.title = title;
    dialog.show(getSupportFragmentManager(), dialog.getTag());
  }
}
