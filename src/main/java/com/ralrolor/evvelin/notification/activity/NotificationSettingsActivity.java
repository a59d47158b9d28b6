/*
 * Hosts the notification settings screen: the base activity inflates the layout, then this class
 * titles the toolbar, wires the back arrow and adds the preference fragment with itself as that
 * fragment's callback. Failed load or update requests reach showError through that callback, which
 * parses the error JSON and picks a snackbar message.
 */
package com.ralrolor.evvelin.notification.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.errors2.JsonUtils;
import snackbar.SnackbarHelper;
import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.base.model.CustomNetworkError;
import com.ralrolor.evvelin.notification.fragment.NotificationSettingsPreferenceFragment;
import com.heapanalytics.android.internal.HeapInternal;
import ui.ErrorHandlingActivity;

public class NotificationSettingsActivity extends ErrorHandlingActivity implements NotificationSettingsPreferenceFragment.ActivityCallback {

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification_settings;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = (TextView) findViewById(R.id.toolbar_title);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        HeapInternal.suppress_android_widget_TextView_setText(textView, R.string.title_notification_settings);
        toolbar.setNavigationOnClickListener(v -> {
            HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
            onBackPressed();
        });

        NotificationSettingsPreferenceFragment prefFragment = new NotificationSettingsPreferenceFragment();
        // The load and update callbacks cast this field back to this activity to call showError.
        // It is set before the fragment is added, so it is in place before the fragment's onCreate
        // enqueues its first request.
        prefFragment.callback = this;

        // commitAllowingStateLoss lets the add go through even after state has been saved.
        getFragmentManager().beginTransaction().add(R.id.preference_fragment, prefFragment)
                .commitAllowingStateLoss();
    }

    public void showError(String json) {
        CoordinatorLayout parent = this.findViewById(R.id.notification_settings_parent);
        CustomNetworkError error = JsonUtils.fromJsonHandlingAuth(json, CustomNetworkError.class, (byte) 0, getApplicationContext());
        // When the error JSON cannot be parsed into a CustomNetworkError, no snackbar is shown.
        if(error == null) {
            return;
        }
        // Only code "10001" is reported as no connection; every other code gets the generic server
        // error text.
        if ("10001".equals(error.getCode())) {
            SnackbarHelper.showSnackbar(this, getString(R.string.no_internet_connection), parent);
        } else {
            SnackbarHelper.showSnackbar(this, getString(R.string.server_error), parent);
        }
    }
}
