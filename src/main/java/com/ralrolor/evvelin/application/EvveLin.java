package com.ralrolor.evvelin.application;

import android.content.Context;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.work.Configuration;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ralrolor.evvelin.R;

import java.util.Date;

import app.di2.ApplicationHolder;
import app.di2.EvveLinBaseApplication;
import app.migration.AppMigrationManager;
import app.notify.NotificationHelper;
import dagger.hilt.android.HiltAndroidApp;
import evvelin.libraries.analytics.core.Analytics;

/**
 * The application. EvveLinBaseApplication injects workerFactory and analytics before onCreate
 * runs; WorkManager builds its workers with that factory.
 */
@HiltAndroidApp
public class EvveLin extends EvveLinBaseApplication implements AppMigrationManager.MigrationManagerProvider, Configuration.Provider {

    public static EvveLin instance;
    public static Context appContext;

    public HiltWorkerFactory workerFactory;
    public Analytics analytics;
    public RemoteConfig remoteConfig;
    public AppMigrationManager appUpdateManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        remoteConfig = new RemoteConfig(FirebaseRemoteConfig.getInstance());
        // The migration configuration is remote config's "app_migration" value as last activated (StartupTask
        // applies a newer one), so workers and receivers in a fresh process have it too.
        appUpdateManager = new AppMigrationManager(this, getString(R.string.app_name), new ApplicationHolder(this),
                AppMigrationManager.Configuration.parser.parse(remoteConfig.config.getString("app_migration")), new Date());
        NotificationHelper.createNotificationChannel(this);
    }

    @Override
    public AppMigrationManager getManager() {
        return appUpdateManager;
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setWorkerFactory(workerFactory).build();
    }

    /**
     * The app's Firebase Remote Config: fetch() fetches the values and activates them once they
     * arrive.
     */
    public static final class RemoteConfig {
        public final FirebaseRemoteConfig config;

        public RemoteConfig(FirebaseRemoteConfig config) {
            this.config = config;
        }

        public Task<Void> fetch() {
            Task<Void> task = config.fetch();
            task.addOnCompleteListener(done -> {
                if (done.isSuccessful()) {
                    config.activate();
                }
            });
            return task;
        }
    }
}
