/*
 * One click listener serves nine unrelated screens: the kind given at construction picks a branch,
 * and the three untyped slots carry that branch's screen, views and data. Each branch casts the
 * slots to the types it expects, reports the click to the analytics capture hook, checks its
 * required slots for null, then acts. The actions are rebinding the filter sheet, building the
 * candidate actions popup, submitting a rejection, showing message details, opening a field
 * editor, removing social or language rows, cancelling a file upload, or explaining a field
 * group's edit and view roles. Nothing is kept between clicks; all state lives in the objects
 * passed in.
 */
package app.filter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.candidate.activity.CandidateDetailActivity;
import com.ralrolor.evvelin.candidate.activity.CandidateRejectActivity;
import com.ralrolor.evvelin.candidate.fragment.CandidateConversationsFragment;
import com.ralrolor.evvelin.hris.fragment.BaseEditFragment;
import com.ralrolor.evvelin.hris.fragment.EmployeeSectionFragment;
import com.ralrolor.evvelin.hris.service.UploadFileService;
import com.ralrolor.evvelin.hris.view.MultiSelectionDropDown;
import com.ralrolor.evvelin.worker.APIRequestWorkerManager;
import com.heapanalytics.android.internal.HeapInternal;

import evvelin.features.hris.ui.common.analytics.HRISAnalyticsEvents;
import evvelin.features.timeoff.databinding.LayoutHistoryItemBinding;
import evvelin.features.timeoff.ui.summary.view.history.TimeOffHistoryItem;
import evvelin.libraries.analytics.core.Analytics;
import evvelin.libraries.common.business.data.model.common.ChildField;
import evvelin.libraries.common.business.data.model.common.EditRolesEnum;
import evvelin.libraries.common.business.data.model.common.FieldGroup;
import evvelin.libraries.common.business.data.model.common.FieldGroupExtensionKt;
import evvelin.libraries.common.business.data.model.common.User;
import evvelin.libraries.common.business.data.model.common.ViewRolesEnum;
import evvelin.libraries.common.business.data.model.recruit.Applicant;
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest;

import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import app.ui.binding.FileFieldBinding;
import app.ui2.DismissOnClickListener;
import app.ui2.DialogHelper;
import app.recruit.model.CandidateActionData;
import app.recruit.model.LeadComment;
import app.interview.DateFormatUtils;
import kotlin.collections.CollectionsKt;
import app.candidate.listeners.RejectCommentCallback;
import app.data.converter.ViewUtils;
import support.CommonUtils;
import dialogs.DialogFactory;
import html.HtmlFormatter;
import events.AnalyticsEvents;
import snackbar.SnackbarHelper;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Ref.ObjectRef;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DispatchingClickListener implements View.OnClickListener {

  /**
   * Selects the branch in onClick; values 0 to 8 have behavior, and any other value leaves a click
   * with no effect at all.
   */
  public final int kind;
  /**
   * The slot types are fixed per kind, e.g. kind 2 expects the reject screen, its comment field
   * and a coordinator layout; a mismatch fails with ClassCastException on the first click, not at
   * construction.
   */
  public final Object first;
  public final Object second;
  public final Object third;

  /**
   * Callers must pair kind with matching slot types, since nothing is checked until onClick casts
   * them.
   */
  public DispatchingClickListener(Object first, Object second, Object third, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public void onClick(View view) {
    switch (kind) {

      // Filter sheet: hides the sort-by icon and rebinds the content view to the sheet's dropdown
      // adapter under the filter title string.
      case 0:
        ImageView sortByIcon = (ImageView) this.first;
        FilterBottomSheetDialogFragment filterBottomSheetDialogFragment =
            (FilterBottomSheetDialogFragment) this.second;
        View contentView = (View) this.third;

        // The click is recorded before the null checks, so a click that then fails on a missing
        // slot is still counted.
        com.heapanalytics.android.internal.HeapInternal.capture_android_view_View_OnClickListener_onClick(
            view);

        CommonUtils.requireNonNullParam(filterBottomSheetDialogFragment, "this$0");
        CommonUtils.requireNonNullParam(contentView, "$contentView");

        // The icon stays hidden after rebinding; nothing in this branch shows it again.
        sortByIcon.setVisibility(View.GONE);
        int labelFilter = R.string.label_filter;
        filterBottomSheetDialogFragment.bindContent(
            contentView,
            filterBottomSheetDialogFragment.dropdownAdapter,
            filterBottomSheetDialogFragment.getString(labelFilter));
        break;

      // Candidate actions: builds a popup from the candidate_detail menu and reveals only the
      // items that the passed option list names.
      case 1:
        CandidateDetailActivity candidateDetailActivity = (CandidateDetailActivity) this.first;
        List<CandidateActionData.ActionOption> options =
            (List<CandidateActionData.ActionOption>) this.second;
        Applicant applicant = (Applicant) this.third;

        int unused1 = CandidateDetailActivity.DEFAULT_CODE;

        Objects.requireNonNull(candidateDetailActivity);
        com.heapanalytics.android.internal.HeapInternal.capture_android_view_View_OnClickListener_onClick(
            view);
        // Anchored to the clicked view so the popup opens next to it.
        PopupMenu popupMenu = new PopupMenu(candidateDetailActivity, view);

        popupMenu.getMenuInflater()
            .inflate(R.menu.candidate_detail, popupMenu.getMenu());
        // Each option rides as a parcelable extra on its menu item's intent so the click handler
        // below can read it back; codes 6 to 10 each map to one menu item, other codes add
        // nothing, and a repeated code replaces the earlier intent on the same item.
        for (CandidateActionData.ActionOption option : options) {
          Intent actionIntent =
              new Intent().putExtra("candidate_option", option);
          switch (option.actionOption) {
            case 6:
              MenuItem deleteItem = popupMenu.getMenu().findItem(R.id.delete);
              deleteItem.setIntent(actionIntent);
              deleteItem.setVisible(true);
              break;
            case 7:
              MenuItem deleteForeverItem = popupMenu.getMenu().findItem(R.id.delete_forever);
              deleteForeverItem.setIntent(actionIntent);
              deleteForeverItem.setVisible(true);
              break;
            case 8:
              MenuItem restoreItem = popupMenu.getMenu().findItem(R.id.restore);
              restoreItem.setIntent(actionIntent);
              restoreItem.setVisible(true);
              break;
            case 9:
              MenuItem markSpamItem = popupMenu.getMenu().findItem(R.id.block);
              markSpamItem.setIntent(actionIntent);
              markSpamItem.setVisible(true);
              break;
            case 10:
              MenuItem unmarkSpamItem = popupMenu.getMenu().findItem(R.id.unblock);
              unmarkSpamItem.setIntent(actionIntent);
              unmarkSpamItem.setVisible(true);
              break;
            default:
              // Ignore unknown options
              break;
          }
        }
        // The picked item's option runs through the screen's own action handling, confirmation
        // included.
        popupMenu.setOnMenuItemClickListener(item -> {
          candidateDetailActivity.processOptions(item.getIntent().getParcelableExtra("candidate_option"), applicant);
          return true;
        });
        popupMenu.show();
        break;

      // Rejection: proceeds only when a reason has been chosen; without one it just shows a
      // snackbar in the coordinator layout from the third slot.
      case 2:
        CandidateRejectActivity candidateRejectActivity = (CandidateRejectActivity) this.first;
        EditText commentEditText = (EditText) this.second;
        CoordinatorLayout parent = (CoordinatorLayout) this.third;

        Objects.requireNonNull(candidateRejectActivity);
        com.heapanalytics.android.internal.HeapInternal.capture_android_view_View_OnClickListener_onClick(
            view);

        if (candidateRejectActivity.selectedRejectReason != null) {
          // The progress dialog is stored on the activity so it stays reachable after this
          // listener returns while the request is pending.
          candidateRejectActivity.dialog =
              (MaterialDialog)
                  DialogHelper.getInstance()
                      .showProgressDialog(
                          candidateRejectActivity, R.string.dialog_progress);
          // Trimmed, so surrounding whitespace never reaches the request; an all-blank comment
          // becomes an empty string.
          String comment = commentEditText.getText().toString().trim();
          CoordinatorLayout rootView =
              (CoordinatorLayout) candidateRejectActivity.findViewById(R.id.reject_parent);

          // The callback gets the reject_parent root found by id, not the layout from the third
          // slot, which serves only the snackbar.
          RejectCommentCallback callback =
              new RejectCommentCallback(candidateRejectActivity, rootView, comment);
          // The request is enqueued rather than run here, and the analytics event is tracked right
          // after enqueuing, before the outcome is known.
          APIRequestWorkerManager.enqueue(callback, candidateRejectActivity, (byte) 0);
          candidateRejectActivity.analytics.track(AnalyticsEvents.rejectCandidateEvent);
        } else {
          SnackbarHelper.show(
              candidateRejectActivity,
              candidateRejectActivity.getString(R.string.select_reject_reason),
              parent);
        }
        break;

      // Message details: builds a vertical stack of label and value rows, each inflated from
      // item_conversation_detail, and shows it in a dialog.
      case 3:
        CandidateConversationsFragment candidateConversationsFragment =
            (CandidateConversationsFragment) this.first;
        LeadComment dataKey = (LeadComment) this.second;
        Applicant applicant2 = (Applicant) this.third;

        int unused3 = CandidateConversationsFragment.INITIAL_VALUE;

        Objects.requireNonNull(candidateConversationsFragment);
        com.heapanalytics.android.internal.HeapInternal.capture_android_view_View_OnClickListener_onClick(
            view);
        LinearLayout layout = new LinearLayout(candidateConversationsFragment.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);

        // Rows inflate with a null parent; addView then attaches each one to the stack in display
        // order.
        View dateView =
            View.inflate(
                candidateConversationsFragment.getContext(),
                R.layout.item_conversation_detail,
                null);
        TextView conversationDetailLabel =
            (TextView) dateView.findViewById(R.id.conversation_info_label);
        TextView conversationDetailValue =
            (TextView) dateView.findViewById(R.id.conversation_info_value);
        conversationDetailLabel.setText(R.string.label_date);
        // The date is formatted only while the fragment still has a context; otherwise the row
        // keeps its label with the layout's default value.
        if (candidateConversationsFragment.getContext() != null) {
          conversationDetailValue.setText(
              DateFormatUtils.formatDate(
                  candidateConversationsFragment.getContext(),
                  "yyyy-MM-dd'T'HH:mm:ss'Z'",
                  dataKey.sendAt,
                  true));
        }
        layout.addView(dateView);

        // Non-forwarded incoming mail and comments never get CC or BCC rows, and only a private
        // comment with at least one mention gets a To row.
        if (!dataKey.forward && (dataKey.incoming || dataKey.comment)) {
          // Private comments list the mentioned users as recipients
          if (dataKey.comment
              && dataKey.isPrivate
              && dataKey.mentions != null
              && !dataKey.mentions.isEmpty()) {
            View toEmailIdsView =
                View.inflate(
                    candidateConversationsFragment.getContext(),
                    R.layout.item_conversation_detail,
                    null);
            TextView conversationDetailLabel2 =
                (TextView) toEmailIdsView.findViewById(R.id.conversation_info_label);
            TextView conversationDetailValue2 =
                (TextView) toEmailIdsView.findViewById(R.id.conversation_info_value);
            conversationDetailLabel2.setText(R.string.label_to);
            CommonUtils.requireNonNullParam(
                dataKey.mentions, "mentions");
            // Each mention adds its name, a line break and its email in a font tag, with one more
            // break between entries but none after the last; for mentions A (a@x) and B (b@x) this
            // gives A<br/><font…>a@x</font><br/>B<br/><font…>b@x</font>. A mention without a user
            // appends the literal text null for both parts.
            StringBuilder formattedEmail = new StringBuilder();
            int index = 0;
            for (Object item : dataKey.mentions) {
              int nextIndex = index + 1;
              // The counter going negative would mean int overflow, which throws rather than
              // placing separators wrongly.
              if (index >= 0) {
                LeadComment.Mention mention = (LeadComment.Mention) item;
                User user = mention.user;
                formattedEmail.append(user != null ? user.name : null).append("<br/>");
                User user2 = mention.user;
                formattedEmail
                    .append("<font color=#3380F6>")
                    .append(user2 != null ? user2.email : null)
                    .append("</font>");
                if (index != dataKey.mentions.size() - 1) {
                  formattedEmail.append("<br/>");
                }
                index = nextIndex;
              } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
              }
            }
            String formattedEmail2 = formattedEmail.toString();
            CommonUtils.checkNotNullWithMessage(
                formattedEmail2, "formattedEmail.toString()");
            // fromHtml turns the break and font tags into styled text before display.
            conversationDetailValue2.setText(HtmlFormatter.fromHtml(formattedEmail2));
            layout.addView(toEmailIdsView);
          }
        } else {
          // Forwarded messages, and outgoing messages that are not comments, get a To row followed
          // by optional CC and BCC rows.
          View toEmailIdsView =
              View.inflate(
                  candidateConversationsFragment.getContext(),
                  R.layout.item_conversation_detail,
                  null);
          TextView conversationDetailLabel2 =
              (TextView) toEmailIdsView.findViewById(R.id.conversation_info_label);
          TextView conversationDetailValue2 =
              (TextView) toEmailIdsView.findViewById(R.id.conversation_info_value);
          conversationDetailLabel2.setText(R.string.label_to);
          // Forwarded messages list their own recipient emails.
          if (dataKey.forward) {
            conversationDetailValue2.setText(
                HtmlFormatter.fromHtml(app.utils.ViewBindings.formatEmails(dataKey.toEmails)));
          } else if (!dataKey.incoming || !dataKey.comment) {
            conversationDetailValue2.setText(
                HtmlFormatter.fromHtml(
                    applicant2.getLead().name
                        + "<br/><font color=#3380F6>"
                        + applicant2.getLead().email
                        + "</font>"));
          }
          layout.addView(toEmailIdsView);

          // CC and BCC rows appear only for lists that are non-null and non-empty.
          if (dataKey.ccEmails != null && !dataKey.ccEmails.isEmpty()) {
            View ccEmailsView =
                View.inflate(
                    candidateConversationsFragment.getContext(),
                    R.layout.item_conversation_detail,
                    null);
            TextView conversationDetailLabel3 =
                (TextView) ccEmailsView.findViewById(R.id.conversation_info_label);
            TextView conversationDetailValue3 =
                (TextView) ccEmailsView.findViewById(R.id.conversation_info_value);
            conversationDetailLabel3.setText(R.string.label_cc);
            conversationDetailValue3.setText(
                HtmlFormatter.fromHtml(app.utils.ViewBindings.formatEmails(dataKey.ccEmails)));
            layout.addView(ccEmailsView);
          }

          if (dataKey.bccEmails != null && !dataKey.bccEmails.isEmpty()) {
            View bccEmailsView =
                View.inflate(
                    candidateConversationsFragment.getContext(),
                    R.layout.item_conversation_detail,
                    null);
            TextView conversationDetailLabel4 =
                (TextView) bccEmailsView.findViewById(R.id.conversation_info_label);
            TextView conversationDetailValue4 =
                (TextView) bccEmailsView.findViewById(R.id.conversation_info_value);
            conversationDetailLabel4.setText(R.string.label_bcc);
            conversationDetailValue4.setText(
                HtmlFormatter.fromHtml(app.utils.ViewBindings.formatEmails(dataKey.bccEmails)));
            layout.addView(bccEmailsView);
          }
        }

        // The stack is wrapped in a scroll view (second customView argument) under the more-info
        // header, with a close-labelled positive button.
        DialogHelper dialogHelper = DialogHelper.getInstance();
        Context dialogContext = candidateConversationsFragment.getContext();
        Objects.requireNonNull(dialogHelper);
        new MaterialDialog.Builder(dialogContext)
            .title(R.string.more_info_dialog_header)
            .positiveText(R.string.dialog_close)
            .customView(layout, true)
            .show()
            .getBuilder()
            .onPositive(new DismissOnClickListener());
        break;

      // Field group edit: starts the edit activity for the child field's name within its group,
      // the id converted with String.valueOf, so id 42 is passed as "42".
      case 4:
        BaseEditFragment baseEditFragment = (BaseEditFragment) this.first;
        ChildField childField = (ChildField) this.second;
        FieldGroup fieldGroup = (FieldGroup) this.third;

        BaseEditFragment.Companion companion = BaseEditFragment.Companion;

        com.heapanalytics.android.internal.HeapInternal.capture_android_view_View_OnClickListener_onClick(
            view);
        CommonUtils.requireNonNullParam(baseEditFragment, "this$0");
        CommonUtils.requireNonNullParam(childField, "$childField");
        CommonUtils.requireNonNullParam(fieldGroup, "$fieldGroup");

        String fieldName = childField.name;
        // A null field name fails here with a message naming childField.name instead of being
        // passed on.
        CommonUtils.checkNotNullWithMessage(fieldName, "childField.name");
        baseEditFragment.startEditActivity(
            null, fieldName,
            String.valueOf(fieldGroup.id),
            -1);
        break;

      // Social row removal: the container is required, the row itself is not checked.
      case 5:
        LinearLayout addSocialItems = (LinearLayout) this.first;
        View socialRow = (View) this.third;
        BaseEditFragment baseEditFragment2 = (BaseEditFragment) this.second;

        BaseEditFragment.Companion companion2 = BaseEditFragment.Companion;

        com.heapanalytics.android.internal.HeapInternal.capture_android_view_View_OnClickListener_onClick(
            view);
        CommonUtils.requireNonNullParam(addSocialItems, "$addSocialItems");
        CommonUtils.requireNonNullParam(baseEditFragment2, "this$0");

        addSocialItems.removeView(socialRow);
        // Passes whether the container is now empty, e.g. removing the only remaining row passes
        // true.
        ViewUtils.updateVisibility(
            addSocialItems, addSocialItems.getChildCount() == 0);
        // Reports the change to the fragment after the row is gone.
        baseEditFragment2.onChangesUpdated(true);
        break;

      // Language row removal: the row is read from the reference at click time, so whatever row it
      // holds then is the one removed.
      case 6:
        BaseEditFragment baseEditFragment3 = (BaseEditFragment) this.first;
        LinearLayout addLanguageItems = (LinearLayout) this.second;
        ObjectRef rowView = (ObjectRef) this.third;

        BaseEditFragment.Companion companion3 = BaseEditFragment.Companion;

        com.heapanalytics.android.internal.HeapInternal.capture_android_view_View_OnClickListener_onClick(
            view);
        CommonUtils.requireNonNullParam(baseEditFragment3, "this$0");
        CommonUtils.requireNonNullParam(rowView, "$rowView");

        // The change is reported before removal, and a null container skips only the removal, not
        // this report.
        baseEditFragment3.onChangesUpdated(true);

        if (addLanguageItems != null) {
          addLanguageItems.removeView((View) rowView.element);
        }
        break;

      // File upload cancel: broadcasts the upload service's cancel action carrying the child field
      // id, then resets this field's views.
      case 7:
        EmployeeSectionFragment employeeSectionFragment = (EmployeeSectionFragment) this.first;
        String fieldId = (String) this.second;
        FileFieldBinding fileFieldBinding = (FileFieldBinding) this.third;

        EmployeeSectionFragment.Factory factory = EmployeeSectionFragment.Factory;

        com.heapanalytics.android.internal.HeapInternal.capture_android_view_View_OnClickListener_onClick(
            view);
        CommonUtils.requireNonNullParam(employeeSectionFragment, "this$0");
        CommonUtils.requireNonNullParam(fieldId, "$fieldId");
        CommonUtils.requireNonNullParam(
            fileFieldBinding, "$employeeUploadFileActionParent");

        Context requireActivity = employeeSectionFragment.requireActivity();

        UploadFileService.Companion companion4 = UploadFileService.Companion;

        Intent intent =
            new Intent("com.ralrolor.evvelin.hris.service.UploadFileService.CANCEL");
        intent.putExtra("childFieldId", fieldId);
        // The broadcast gets no reply, so the empty state below is shown at once without waiting
        // for the service.
        requireActivity.sendBroadcast(intent);
        employeeSectionFragment.showEmptyFileState(fileFieldBinding);
        break;

      // Lock icon info: tracks the click, turns the field group's edit and view roles into label
      // strings, and shows them as bullet lines in a small dialog.
      case 8:
        Analytics analytics = (Analytics) this.first;
        Context context = (Context) this.second;
        FieldGroup fieldGroup2 = (FieldGroup) this.third;

        com.heapanalytics.android.internal.HeapInternal.capture_android_view_View_OnClickListener_onClick(
            view);
        CommonUtils.requireNonNullParam(analytics, "$analytics");
        CommonUtils.requireNonNullParam(context, "$context");
        CommonUtils.requireNonNullParam(fieldGroup2, "$fieldGroup");

        analytics.track(HRISAnalyticsEvents.INSTANCE.getClickedLockIconEvent());
        DialogFactory dialogFactory = new DialogFactory(context);

        // A null role leaves its label null, which later hides that line; a role with no case here
        // throws NoWhenBranchMatchedException.
        EditRolesEnum editRole = FieldGroupExtensionKt.getEditableEnum(fieldGroup2);
        String editable = null;
        if (editRole != null) {
          switch (editRole) {
            case EMPLOYEE_HR:
              editable = context.getString(R.string.editableby_employee_hr);
              CommonUtils.checkNotNullWithMessage(
                  editable, "context.getString(displayNameRes)");
              break;
            case HR:
              editable = context.getString(R.string.editableby_hr);
              CommonUtils.checkNotNullWithMessage(
                  editable, "context.getString(displayNameRes)");
              break;
            case EMPLOYEE_MANAGER_HR:
              editable = context.getString(R.string.editableby_employee_manager_hr);
              CommonUtils.checkNotNullWithMessage(
                  editable, "context.getString(displayNameRes)");
              break;
            case MANAGER_HR:
              editable = context.getString(R.string.editableby_manager_hr);
              CommonUtils.checkNotNullWithMessage(
                  editable, "context.getString(displayNameRes)");
              break;
            case EMPLOYEE_ADDITIONAL_MANAGER_HR:
              editable = context.getString(R.string.editableby_employee_additional_manager_hr);
              CommonUtils.checkNotNullWithMessage(
                  editable, "context.getString(displayNameRes)");
              break;
            case ADDITIONAL_MANAGER_HR:
              editable = context.getString(R.string.editableby_additional_manager_hr);
              CommonUtils.checkNotNullWithMessage(
                  editable, "context.getString(displayNameRes)");
              break;
            case ONBOARDINGSPECIALIST_HR:
              editable = context.getString(R.string.editableby_onboardingspecialist_hr);
              CommonUtils.checkNotNullWithMessage(
                  editable, "context.getString(displayNameRes)");
              break;
            case EMPLOYEE_ONBOARDINGSPECIALIST_HR:
              editable = context.getString(R.string.editableby_employee_onboardingspecialist_hr);
              CommonUtils.checkNotNullWithMessage(
                  editable, "context.getString(displayNameRes)");
              break;
            case EMPLOYEE_MANAGER_ONBOARDINGSPECIALIST_HR:
              editable = context.getString(R.string.editableby_employee_manager_onboardingspecialist_hr);
              CommonUtils.checkNotNullWithMessage(
                  editable, "context.getString(displayNameRes)");
              break;
            default:
              throw new NoWhenBranchMatchedException();
          }
        }

        // Same mapping for who may view the group; this enum also has an ALL case that the edit
        // mapping lacks.
        ViewRolesEnum viewRole = FieldGroupExtensionKt.getViewableEnum(fieldGroup2);
        String visiblity = null;
        if (viewRole != null) {
          switch (viewRole) {
            case ALL:
              visiblity = context.getString(R.string.viewableby_all);
              CommonUtils.checkNotNullWithMessage(
                  visiblity, "context.getString(displayNameRes)");
              break;
            case EMPLOYEE_MANAGER_HR:
              visiblity = context.getString(R.string.viewableby_employee_manager_hr);
              CommonUtils.checkNotNullWithMessage(
                  visiblity, "context.getString(displayNameRes)");
              break;
            case EMPLOYEE_HR:
              visiblity = context.getString(R.string.viewableby_employee_hr);
              CommonUtils.checkNotNullWithMessage(
                  visiblity, "context.getString(displayNameRes)");
              break;
            case HR:
              visiblity = context.getString(R.string.viewableby_hr);
              CommonUtils.checkNotNullWithMessage(
                  visiblity, "context.getString(displayNameRes)");
              break;
            case MANAGER_HR:
              visiblity = context.getString(R.string.viewableby_manager_hr);
              CommonUtils.checkNotNullWithMessage(
                  visiblity, "context.getString(displayNameRes)");
              break;
            case EMPLOYEE_ADDITIONAL_MANAGER_HR:
              visiblity = context.getString(R.string.viewableby_employee_additional_manager_hr);
              CommonUtils.checkNotNullWithMessage(
                  visiblity, "context.getString(displayNameRes)");
              break;
            case ADDITIONAL_MANAGER_HR:
              visiblity = context.getString(R.string.viewableby_additional_manager_hr);
              CommonUtils.checkNotNullWithMessage(
                  visiblity, "context.getString(displayNameRes)");
              break;
            case ONBOARDINGSPECIALIST_HR:
              visiblity = context.getString(R.string.viewableby_onboardingspecialist_hr);
              CommonUtils.checkNotNullWithMessage(
                  visiblity, "context.getString(displayNameRes)");
              break;
            case EMPLOYEE_ONBOARDINGSPECIALIST_HR:
              visiblity = context.getString(R.string.viewableby_employee_onboardingspecialist_hr);
              CommonUtils.checkNotNullWithMessage(
                  visiblity, "context.getString(displayNameRes)");
              break;
            case EMPLOYEE_MANAGER_ONBOARDINGSPECIALIST_HR:
              visiblity = context.getString(R.string.viewableby_employee_manager_onboardingspecialist_hr);
              CommonUtils.checkNotNullWithMessage(
                  visiblity, "context.getString(displayNameRes)");
              break;
            default:
              throw new NoWhenBranchMatchedException();
          }
        }

        // Both text views must exist in privacy_custom_dialog; viewId holds the id last looked up,
        // so the exception names whichever one is missing.
        Dialog dialog = new Dialog(dialogFactory.getContext());
        View dialogLayout =
            dialog.getLayoutInflater().inflate(R.layout.privacy_custom_dialog, null, false);
        int viewId = R.id.editablityInfo;
        AppCompatTextView editablityInfo =
            (AppCompatTextView) ViewBindings.findChildViewById(dialogLayout, viewId);
        if (editablityInfo != null) {
          viewId = R.id.visibilityInfo;
          AppCompatTextView visibilityInfo =
              (AppCompatTextView) ViewBindings.findChildViewById(dialogLayout, viewId);
          if (visibilityInfo != null) {
            // The layout's root is used directly as the dialog content and must be a LinearLayout
            // for this cast.
            LinearLayout llContainer = (LinearLayout) dialogLayout;
            if (visiblity != null) {
              visibilityInfo.setVisibility(View.VISIBLE);
              // Each label is turned into a bullet line by the dialog factory before display.
              visibilityInfo.setText(dialogFactory.createBulletMessage(visiblity));
            } else {
              visibilityInfo.setVisibility(View.GONE);
            }
            if (editable != null) {
              editablityInfo.setVisibility(View.VISIBLE);
              editablityInfo.setText(dialogFactory.createBulletMessage(editable));
            } else {
              editablityInfo.setVisibility(View.GONE);
            }
            dialog.setContentView(llContainer);
            // The dialog is placed using the twenty_five_dp dimension before it is shown.
            dialogFactory.positionDialog(dialog, R.dimen.twenty_five_dp);
            dialog.show();
          } else {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(
                        dialogLayout
                            .getResources()
                            .getResourceName(viewId)));
          }
        } else {
          throw new NullPointerException(
              "Missing required view with ID: "
                  .concat(
                      dialogLayout
                          .getResources()
                          .getResourceName(viewId)));
        }
        break;

    }
  }

  /**
   * Shortcut for the social-row branch: fixes kind 5 and takes the container, the row and the
   * fragment in that order, which differs from the slot order.
   */
  public DispatchingClickListener(LinearLayout first, View third, BaseEditFragment second) {
    this.kind = 5;
    this.first = first;
    this.third = third;
    this.second = second;
  }
}
