/*
 * Chains the launch-time Firebase Remote Config steps through one listener class whose mode picks
 * the step. Mode 0 reacts to the task it was attached to: on success it starts fetchAndActivate
 * with a mode 1 listener, otherwise it tells the launch screen to observe sync state. Mode 1
 * applies the app_migration configuration and reads app_version_android to drive StartupHelper.
 */
package startup;

import android.content.Context;

import com.ralrolor.evvelin.index.activity.LaunchScreenActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Objects;

import app.migration.AppMigrationManager;

import app.errors2.JsonUtils;

import prefs.AppPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

import version.AppVersionInfo;
import version.ConfigResponseWrapper;

public final class StartupTask implements OnCompleteListener {
    public final int mode;
    public final Context context;
    public final StartupHelper launcher;
    public final FirebaseRemoteConfig remoteConfig;

    @Override
    public final void onComplete(Task task) {
        switch (mode) {
            case 0:
                Objects.requireNonNull(launcher);
                if (task.isSuccessful()) {
                    remoteConfig.fetchAndActivate().addOnCompleteListener(new StartupTask(launcher, remoteConfig, context, 1));
                } else {
                    StartupHelper.StartupListener startupListener = launcher.listener;
                    if (startupListener != null) {
                        ((LaunchScreenActivity) startupListener).observeSyncState();
                    }
                }
                return;
            default:
                Objects.requireNonNull(launcher);
                String configJson = remoteConfig.getString("app_migration");
                // The application context must implement MigrationManagerProvider, otherwise this
                // cast throws; a configuration that fails to parse leaves the manager's current
                // one in place.
                AppMigrationManager manager = ((AppMigrationManager.MigrationManagerProvider) context.getApplicationContext()).getManager();
                AppMigrationManager.Configuration conf = AppMigrationManager.Configuration.parser.parse(configJson);
                Objects.requireNonNull(manager);
                if (conf != null) {
                    manager.configuration = conf;
                }
                // Mode 1 does not look at task.isSuccessful and reads whatever values Remote
                // Config currently holds; when no version info comes out, startup goes on to
                // observeSyncState.
                ConfigResponseWrapper wrapper = JsonUtils.fromJsonHandlingAuth(remoteConfig.getString("app_version_android"), ConfigResponseWrapper.class, (byte) 1, context);
                AppVersionInfo appVersionBean = wrapper != null ? wrapper.appVersion : null;
                if (appVersionBean == null) {
                    StartupHelper.StartupListener startupListener = launcher.listener;
                    if (startupListener != null) {
                        ((LaunchScreenActivity) startupListener).observeSyncState();
                    }
                } else {
                    AppPreferences appPreferences = AppPreferences.INSTANCE;
                    // A stored version of 28 or lower, including the default 0 when nothing was
                    // stored, first runs LoadSessionTask to move the legacy login, and that task
                    // then runs the version check itself; 77 is written right after, so the next
                    // launch reads 77 and checks directly.
                    if (appPreferences.getInt("current_app_version", 0) <= 28) {
                        new StartupHelper.LoadSessionTask(launcher, context).execute(appVersionBean);
                    } else {
                        launcher.checkAppVersion(appVersionBean.latestVersion, appVersionBean.minVersion);
                    }
                    appPreferences.putInt("current_app_version", 77);
                }
                return;
        }
    }

    public StartupTask(StartupHelper launcher, FirebaseRemoteConfig remoteConfig, Context context, int mode) {
        this.mode = mode;
        this.launcher = launcher;
        this.remoteConfig = remoteConfig;
        this.context = context;
    }
}
