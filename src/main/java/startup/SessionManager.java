/*
 * Process-wide session holder reached through getInstance: configureNetwork pushes a stored token
 * and session into the Evvelin client, setSession and saveLogin fill the in-memory SessionState
 * and persist it, and the worker methods enqueue a host sync through SessionWorker. When that work
 * is observed, onSessionWorkInfo turns its final output into calls on the SessionListener or a
 * vendor dialog, so listener must be set before the work finishes.
 */
package startup;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.api.dispatch.ApiRequests;

import com.ralrolor.evvelin.db.PersistenceDatabase;
import com.ralrolor.evvelin.login.worker.SessionWorker;

import app.data.entity.SessionState;

import evvelin.Evvelin;
import evvelin.libraries.common.business.data.model.common.LoginResponse;
import evvelin.libraries.common.business.data.model.common.SessionResponse;

import json.JsonMapper;

import app.employee.form.EmployeeFormSections;
import app.errors2.JsonUtils;
import app.ui2.DialogHelper;
import com.ralrolor.evvelin.R;
import evvelin.libraries.common.business.data.model.common.ErrorResponse;
import login.VendorLoginCallback;
import androidx.work.Data;
import androidx.work.WorkInfo;

import support.CommonUtils;

import androidx.work.WorkManager;

import androidx.work.OneTimeWorkRequest;

/**
 * Holds the current session and applies it to the network client.
 */
public final class SessionManager {

    public static SessionManager instance;

    public transient SessionListener listener;

    public SessionState sessionData;

    public interface SessionListener {
        void navigateToOnboarding();
        void navigateToHome();
        void onLoginFailed(int reason);
        void onLoginSuccess(String userId, String domainName);
    }

    public static synchronized SessionManager getInstance() {
        if(instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    /**
     * Each input is optional: the auth header is set only when data carries a token and the
     * session JSON only when session holds a response, while the user agent, preference path and
     * notification client are configured on every call.
     */
    public final void configureNetwork(Context context, SessionState session, LoginResponse data) {
        if (data != null && data.token != null) {
            Evvelin.setNetworkClientAuthHeader(data.token);
        }
        if (session != null) {
            SessionResponse sessionResponse = session.sessionResponse;
            if (sessionResponse != null) {
                Evvelin.setSession(JsonMapper.toJson(sessionResponse));
            }
        }
        Evvelin.setUserAgentHeader("evvelin_mobile_android/2.0");
        CommonUtils.requireNonNullParam(context, "context");
        // The preference path points at the no-backup files directory, so those files are left out
        // of automatic device backups.
        String absolutePath = context.getNoBackupFilesDir().getAbsolutePath();
        CommonUtils.requireNonNullValue(absolutePath, "{\n        context.noBack\u2026lesDir.absolutePath\n    }");
        Evvelin.setPreferencePath(absolutePath);
        Evvelin.setUpNotificationClient();
    }

    public final void startSessionWorker(Context context, String value) {
        SessionWorker.enqueue(ApiRequests.buildHostSyncRequest(value), context);
    }

    public final void startSessionWorkerAndObserve(AppCompatActivity activity, String value) {
        // The activity is the lifecycle owner of the observer, so results arrive only while it is
        // active and stop once it is destroyed.
        OneTimeWorkRequest request = SessionWorker.enqueue(ApiRequests.buildHostSyncRequest(value), activity);
        WorkManager.getInstance(activity).getWorkInfoByIdLiveData(request.getId()).observe(activity, workInfo -> onSessionWorkInfo(activity, workInfo));
    }

    /**
     * Only finished work counts. A failure goes to the listener (-1: no network, -2: any other
     * error; a network error while connected shows the domain error); a vendor account gets a
     * message instead of onLoginSuccess.
     */
    public final void onSessionWorkInfo(AppCompatActivity activity, WorkInfo workInfo) {
        if (workInfo == null || !workInfo.getState().isFinished()) {
            return;
        }
        Data output = workInfo.getOutputData();
        if (workInfo.getState() != WorkInfo.State.SUCCEEDED) {
            String err = output.getString("error");
            ErrorResponse errorResponse;
            if (err != null) {
                // The error JSON is mapped into ErrorResponse; if mapping yields null, or no error
                // string was written so ErrorCode stays empty, the code is not 10001 and the
                // listener gets -2.
                errorResponse = (ErrorResponse) JsonUtils.mapJsonToModel(err, ErrorResponse.class, activity);
            } else {
                errorResponse = new ErrorResponse();
                errorResponse.ErrorCode = "";
            }
            if (errorResponse != null && "10001".equals(errorResponse.ErrorCode)) {
                if (EmployeeFormSections.isNetworkAvailable(activity)) {
                    JsonUtils.handleNetworkError(activity);
                } else {
                    listener.onLoginFailed(-1);
                }
            } else {
                listener.onLoginFailed(-2);
            }
        } else if (output.getBoolean("vendor", false)) {
            DialogHelper.getInstance().showOkDialog(activity, R.string.vendor_login_message, new VendorLoginCallback(activity));
        } else {
            // Successful output without a true vendor flag is passed on as user_id and
            // domain_name, either of which is null if the worker did not write it.
            listener.onLoginSuccess(output.getString("user_id"), output.getString("domain_name"));
        }
    }

    /**
     * Replaces only the response field of an existing SessionState, keeping any loginResponse
     * saved earlier; a new state is made only when none exists yet.
     */
    public final void setSession(SessionResponse sessionResponse) {
        if (sessionData == null) {
            sessionData = new SessionState(sessionResponse);
        } else {
            sessionData.sessionResponse = sessionResponse;
        }
    }

    /**
     * Does nothing when the token or domain is missing. Otherwise it writes domain onto the
     * caller's LoginResponse, stores that response in sessionData, sets the auth header and
     * inserts the whole state, including any response from setSession, through the session DAO.
     */
    public final void saveLogin(Context context, LoginResponse loginResponse, String domain) {
        if(loginResponse.token == null || domain == null) {
            return;
        }
        if(sessionData == null) {
            sessionData = new SessionState();
        }
        sessionData.loginResponse = loginResponse;
        loginResponse.domain = domain;
        Evvelin.setNetworkClientAuthHeader(loginResponse.token); // setting the network auth header

        PersistenceDatabase db = PersistenceDatabase.getInstance(context);
        db.sessionDao().insert(sessionData);
    }

}
