package com.ralrolor.evvelin.index.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.application.EvveLin;
import com.ralrolor.evvelin.db.PersistenceDatabase;
import com.ralrolor.evvelin.index.viewmodel.LaunchScreenViewModel;
import com.ralrolor.evvelin.login.worker.SessionWorker;

import java.util.HashMap;

import app.api.dispatch.ApiRequests;
import app.data.entity.SessionState;
import app.errors2.JsonUtils;
import app.ui.LaunchScreenBaseActivity;
import app.ui2.DialogHelper;
import evvelin.libraries.common.business.data.model.common.ErrorResponse;
import evvelin.libraries.common.business.data.model.common.LoginResponse;
import login.VendorLoginCallback;
import navigation.AppNavigator;
import prefs.AppPreferences;
import startup.SessionManager;
import startup.StartupHelper;
import startup.StartupTask;

/**
 * The launcher. The view model runs the pending app migrations and then asks for remote config;
 * StartupTask and StartupHelper check the app version (hard update screen, update dialog) and
 * come back to observeSyncState, which restores the stored session: with a token the session is
 * refreshed and Home opens, without one onboarding (first run) or the login choice opens.
 */
public class LaunchScreenActivity extends LaunchScreenBaseActivity implements StartupHelper.StartupListener {

    public MaterialDialog updateDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_launch_screen;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartupHelper.getInstance().listener = this;
        LaunchScreenViewModel viewModel = new ViewModelProvider(this).get(LaunchScreenViewModel.class);
        viewModel.getState().observe(this, state -> {
            // Only the Migrating state starts the remote config fetch.
            if (state instanceof LaunchScreenViewModel.LaunchState.Migrating) {
                fetchRemoteConfig();
            }
        });
    }

    @Override
    public void onDestroy() {
        if (StartupHelper.getInstance().listener == this) {
            StartupHelper.getInstance().listener = null;
        }
        super.onDestroy();
    }

    /**
     * Sets the defaults, then fetches and activates the values (StartupTask 0 then 1), which go on
     * to the version check.
     */
    public final void fetchRemoteConfig() {
        FirebaseRemoteConfig config = ((EvveLin) getApplication()).remoteConfig.config;
        config.setDefaultsAsync(new HashMap<>())
                .addOnCompleteListener(new StartupTask(StartupHelper.getInstance(), config, this, 0));
    }

    /**
     * Reads the stored session once and sends the user on from it.
     */
    public final void observeSyncState() {
        LiveData<SessionState> session = PersistenceDatabase.getInstance(this).sessionDao().observeSession();
        session.observe(this, new Observer<SessionState>() {
            @Override
            public void onChanged(SessionState sessionState) {
                // Only the first value counts.
                session.removeObserver(this);
                onSessionState(sessionState);
            }
        });
    }

    public final void onSessionState(SessionState sessionState) {
        SessionManager sessionManager = SessionManager.getInstance();
        sessionManager.sessionData = sessionState;
        LoginResponse loginResponse = sessionState == null ? null : sessionState.loginResponse;
        sessionManager.configureNetwork(this, sessionState, loginResponse);
        if (loginResponse != null && loginResponse.token != null) {
            refreshSession(loginResponse.domain);
        } else if (!AppPreferences.INSTANCE.getBoolean("onboarding")) {
            AppNavigator.openOnboarding(this);
        } else {
            AppNavigator.openLogin(this);
            finish();
        }
    }

    /**
     * Runs SessionWorker (api 1056) for the domain and opens Home with the user and domain it
     * returns (with the link the launcher was opened with); a vendor gets the vendor message. A
     * failure shows the error and leaves the user here; a refused login also signs out to the login
     * choice.
     */
    public final void refreshSession(String domain) {
        OneTimeWorkRequest request = SessionWorker.enqueue(ApiRequests.buildHostSyncRequest(domain), this);
        WorkManager.getInstance(this).getWorkInfoByIdLiveData(request.getId()).observe(this, workInfo -> {
            if (workInfo == null || !workInfo.getState().isFinished()) {
                return;
            }
            Data output = workInfo.getOutputData();
            if (workInfo.getState() == WorkInfo.State.SUCCEEDED && output.getBoolean("vendor", false)) {
                // A vendor account cannot use the app: the vendor message signs it out again.
                DialogHelper.getInstance().showOkDialog(this, R.string.vendor_login_message, new VendorLoginCallback(this));
            } else if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                Intent intent = new Intent(this, HomeActivity.class);
                intent.putExtra("user_Id", output.getString("user_id"));
                intent.putExtra("domain_name", output.getString("domain_name"));
                intent.putExtras(getIntent());
                // A link opened from outside comes in here; Home hands it on to DeeplinkActivity.
                intent.setData(getIntent().getData());
                startActivity(intent);
                finish();
            } else {
                String error = output.getString("error");
                // A refused login (401) signs out to the login choice.
                ErrorResponse errorResponse = error == null ? null : JsonUtils.fromJsonHandlingAuth(error, ErrorResponse.class, (byte) 0, this);
                Toast.makeText(this, getErrorMessage(errorResponse, false, false), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Onboarding (1010) done: on to the login choice; backed out of: the app closes.
        if (requestCode == 1010) {
            if (resultCode == RESULT_OK) {
                AppNavigator.openLogin(this);
            }
            finish();
        }
    }
}
