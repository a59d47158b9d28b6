/*
 * Click handler for a recipient-picker screen. Action 0 acts as back. Every other action value
 * returns the picked users to the caller: when e-mail entry is enabled, a valid typed address is
 * first added as a recipient. The handler reads and updates the activity's selection map, and it
 * ends the screen with RESULT_OK and two extras.
 */
package app.notifyui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.timeoff.activity.NotifyOthersActivity;
import com.heapanalytics.android.internal.HeapInternal;

import evvelin.libraries.common.business.data.model.common.User;
import evvelin.libraries.common.business.data.model.common.UserEmail;

import java.util.ArrayList;
import java.util.Objects;

import navigation.AppNavigator;
import snackbar.SnackbarHelper;

public final class NotifyOthersClickListener implements View.OnClickListener {
    public final NotifyOthersActivity activity;
    /**
     * 0 means back; any other value means confirm.
     */
    public final int action;

    static final int ACTION_BACK = 0;

    public NotifyOthersClickListener(NotifyOthersActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        switch (action) {
            // Any action other than back confirms the selection.
            default:
                NotifyOthersActivity activity = this.activity;
                int i = NotifyOthersActivity.DEFAULT_PAGE;
                Objects.requireNonNull(activity);
                // Reports the click to the analytics capture hook before handling it.
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                Intent checkIntent = new Intent();
                if (activity.hasEmailSupport) {
                    String email = activity.searchField.getText().toString();
                    // A typed e-mail address is added as an ad-hoc recipient.
                    if (AppNavigator.isValidEmail(email)) {
                        User user = new User();
                        // Using the address as both id and map key means confirming the same
                        // address twice replaces the earlier entry instead of adding a duplicate.
                        user.id = email;
                        user.name = email;
                        UserEmail userEmail = new UserEmail();
                        userEmail.email = email;
                        userEmail.primaryEmail = true;
                        ArrayList arrayList = new ArrayList(1);
                        arrayList.add(userEmail);
                        user.userEmails = arrayList;
                        activity.selectedUsers.put(user.id, user);
                    }
                    // Covers typed text that is not a valid address when nothing else is picked.
                    // The snackbar is shown and the screen stays open. With e-mail support off, or
                    // with an empty field, the screen finishes even when nothing is selected.
                    if (activity.selectedUsers.size() == 0 && email.length() > 0) {
                        SnackbarHelper.show(activity, activity.getString(R.string.search_no_records));
                        return;
                    }
                }
                // The selected users are copied into an ArrayList, a Serializable type that
                // putExtra accepts.
                checkIntent.putExtra("notify_users", new ArrayList(activity.selectedUsers.values()));
                checkIntent.putExtra("is_data_modified", activity.isDataModified);
                activity.setResult(Activity.RESULT_OK, checkIntent);
                activity.finish();
                return;


            case ACTION_BACK:
                ComponentActivity activity2 = this.activity;
                int i2 = NotifyOthersActivity.DEFAULT_PAGE;
                Objects.requireNonNull(activity2);
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                // Hands the back action to the activity's own back handling.
                activity2.onBackPressed();
                return;
        }
    }


}
