package qrlogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.errors2.JsonUtils;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.login.worker.LoginWorker;

import evvelin.libraries.common.business.data.model.common.ErrorResponse;

import startup.SessionManager;

/**
 * Logs in with a scanned QR code: runs LoginWorker on the request (api 1081), then the session
 * bootstrap, and reports the outcome to the one listener (the QR screen that set it last).
 */
public final class QrLoginHelper implements SessionManager.SessionListener {

    public interface Listener {
        void onLoginSuccess(String userId, String domainName);
        void onLoginFailed(String error);
        void onLoginError(ErrorResponse errorResponse);
    }

    /** Hands a failure message to the listener on the main thread. */
    public final class ErrorMessages {
        public void post(String message) {
            mainHandler.post(() -> {
                if (listener != null) {
                    listener.onLoginFailed(message);
                }
            });
        }
    }

    private static QrLoginHelper instance;

    public Listener listener;

    public final ErrorMessages errorMessages = new ErrorMessages();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Context context;

    public static synchronized QrLoginHelper getInstance() {
        if (instance == null) {
            instance = new QrLoginHelper();
        }
        return instance;
    }

    /**
     * context must be the scanning AppCompatActivity: the work is observed for its lifetime. A
     * failed login passes the server's error on; a saved login goes on to the session bootstrap.
     */
    public void login(Context context, Data request) {
        AppCompatActivity activity = (AppCompatActivity) context;
        this.context = activity.getApplicationContext();
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(LoginWorker.class).setInputData(request).build();
        WorkManager workManager = WorkManager.getInstance(activity);
        workManager.enqueue(work);
        workManager.getWorkInfoByIdLiveData(work.getId()).observe(activity, workInfo -> {
            if (workInfo == null || !workInfo.getState().isFinished()) {
                return;
            }
            if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                SessionManager sessionManager = SessionManager.getInstance();
                sessionManager.listener = this;
                sessionManager.startSessionWorkerAndObserve(activity, request.getString("host"));
                return;
            }
            String error = workInfo.getOutputData().getString("error");
            ErrorResponse errorResponse = error != null ? JsonUtils.fromJsonWithAuth(error, ErrorResponse.class, activity) : null;
            if (errorResponse == null) {
                errorResponse = new ErrorResponse();
                errorResponse.ErrorCode = "";
            }
            if (listener != null) {
                listener.onLoginError(errorResponse);
            }
        });
    }

    @Override
    public void onLoginSuccess(String userId, String domainName) {
        if (listener != null) {
            listener.onLoginSuccess(userId, domainName);
        }
    }

    /** -1: no network; any other reason: the login could not be completed. */
    @Override
    public void onLoginFailed(int reason) {
        errorMessages.post(context.getString(reason == -1 ? R.string.network_error : R.string.qr_login_failed));
    }

    // The session bootstrap after a login reports only success or failure; these come from the
    // launch flow, which does not run while a code is being scanned.
    @Override
    public void navigateToOnboarding() {
    }

    @Override
    public void navigateToHome() {
    }
}
