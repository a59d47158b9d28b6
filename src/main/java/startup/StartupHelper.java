/*
 * Decides at launch whether the app must force an update, offer an optional update or go on to
 * observe sync state. LoadSessionTask runs on a background thread to move an older login, kept as
 * separate preference keys, into SessionManager, then on the main thread calls checkAppVersion
 * with the version info it was given while the helper is still alive. checkAppVersion acts through
 * listener, which must be a LaunchScreenActivity because it is cast to that type; with no listener
 * set it does nothing.
 */
package startup;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import ui.ErrorHandlingActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.application.HardUpdateActivity;
import com.ralrolor.evvelin.index.activity.LaunchScreenActivity;
import com.google.gson.JsonSyntaxException;

import app.ui2.DialogHelper;

import evvelin.libraries.common.business.data.model.common.LoginResponse;
import evvelin.libraries.common.business.data.model.common.SessionResponse;

import java.lang.ref.WeakReference;

import prefs.AppPreferences;

import app.ui.AcknowledgementDialogListener;

import version.AppVersionInfo;

public final class StartupHelper {

    public StartupListener listener;

    public static StartupHelper instance;

    public interface StartupListener {}

    public static synchronized StartupHelper getInstance() {
        if(instance == null) {
            instance = new StartupHelper();
        }
        return instance;
    }

    /**
     * Compares against 77, the same number StartupTask stores as current_app_version. For example
     * minVersion 80 opens the hard update screen; minVersion 70 with displayVersion 79 and an
     * acknowledged version of 78 shows the update dialog; displayVersion 77, or 79 once
     * acknowledged, goes straight to observeSyncState.
     */
    public final void checkAppVersion(int displayVersion, int minVersion) {
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        int acknowledgementVersion = appPreferences.getInt("acknowledgement_version", 0);

        if (minVersion > 77) {
            if (listener != null) {
                ErrorHandlingActivity activity = (LaunchScreenActivity) listener;
                Intent intent = new Intent(activity, HardUpdateActivity.class);
                intent.setFlags(268468224);
                activity.startActivity(intent);
            }
        } else if ((acknowledgementVersion != displayVersion) && (77 < displayVersion)){
            if (listener != null) {
                LaunchScreenActivity activity = (LaunchScreenActivity) listener;
                AcknowledgementDialogListener dialogListener = new AcknowledgementDialogListener(activity, displayVersion);
                Dialog updateDialog = activity.updateDialog;
                // The dialog is kept on the activity and reused, so repeated checks show the same
                // non-cancelable dialog again instead of stacking new ones.
                if (updateDialog == null) {
                    Dialog dialog = DialogHelper.getInstance()
                            .showTitledTwoButtonDialog(activity, R.string.latest_version, R.string.latest_version_description,
                            R.string.update_now, R.string.later, dialogListener);
                    activity.updateDialog = (MaterialDialog) dialog;
                    dialog.setCancelable(false);
                } else if (!updateDialog.isShowing()) {
                    activity.updateDialog.show();
                }
            }
        } else if(listener != null){
            ((LaunchScreenActivity) listener).observeSyncState();
        }
    }

    public static final class LoadSessionTask extends AsyncTask<AppVersionInfo, Void, AppVersionInfo> {

        /**
         * Weak references keep the task from holding the helper or context alive; if either has
         * been cleared the task returns null and onPostExecute skips the check.
         */
        public final WeakReference<StartupHelper> helperRef;
        public final WeakReference<Context> contextRef;

        public LoadSessionTask(StartupHelper helper, Context context) {
            this.helperRef = new WeakReference<>(helper);
            this.contextRef = new WeakReference<>(context);
        }

        @Override
        public final AppVersionInfo doInBackground(AppVersionInfo[] appVersionBeans) {
            StartupHelper startupHelper = helperRef.get();
            if (startupHelper == null || contextRef.get() == null) {
                return null;
            }

            Context context = contextRef.get();
            AppPreferences prefs = AppPreferences.INSTANCE;
            String token = prefs.getString("ft_auth_token", null);
            String domain = prefs.getString("ft_domain", null);
            SessionResponse sessionResponse = null;
            try {
                String json = prefs.getString("current_session", "");
                // Malformed JSON only logs the stack trace and leaves sessionResponse null, which
                // skips the migration below.
                sessionResponse = (SessionResponse) prefs.jsonParser.fromJson(json, SessionResponse.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            // All three legacy values must be present. setSession runs before saveLogin so the
            // inserted SessionState carries the session response, and the old keys are removed
            // only after saveLogin returns.
            if (token != null && domain != null && sessionResponse != null) {
                LoginResponse loginResponse = new LoginResponse();
                loginResponse.domain = domain;
                loginResponse.token = token;
                loginResponse.success = true;
                SessionManager sessionManager = SessionManager.getInstance();
                sessionManager.setSession(sessionResponse);
                sessionManager.saveLogin(context, loginResponse, domain);
                AppPreferences.INSTANCE.remove("ft_auth_token");
                AppPreferences.INSTANCE.remove("ft_domain");
                AppPreferences.INSTANCE.remove("current_session");
            }
            // The first parameter is passed through unchanged, so execute must be given at least
            // one AppVersionInfo.
            return appVersionBeans[0];
        }

        @Override
        public final void onPostExecute(AppVersionInfo appVersionBean) {
            if (appVersionBean != null && helperRef.get() != null) {
                helperRef.get().checkAppVersion(appVersionBean.latestVersion, appVersionBean.minVersion);
            }
        }
    }
}
