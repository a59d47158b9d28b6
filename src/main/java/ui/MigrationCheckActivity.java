/*
 * Base list-screen activity that fills in the list's empty-state and error visuals, then runs the
 * app migration check on creation and on every new intent. Past the deadline the check opens a
 * migration screen marked not dismissible; otherwise it may show the migration dialog if none is
 * attached yet. It cancels the migration notification on every run. Subclasses supply the resource
 * ids for the empty-state icon and message.
 */
package ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.application.EvveLin;
import com.dorvalin.migration.views.EvveLinAppMigrationActivity;

import app.di2.ApplicationHolder;
import app.listscreen.ListScreenActivity;
import app.migration.AppMigrationManager;
import app.migration2.AppMigrationDialogFragment;

import java.util.Objects;

import startup.SessionManager;

import androidx.core.app.NotificationManagerCompat;

import androidx.core.content.ContextCompat;

public abstract class MigrationCheckActivity extends ListScreenActivity {
    /**
     * Set by the activity component when a subclass is injected.
     */
    public SessionManager sessionManager;

    private final void checkMigration() {
        AppMigrationManager manager = ((AppMigrationManager.MigrationManagerProvider) getApplication()).getManager();
        if (manager.isDeadlinePassed()) {
            Intent intent = new Intent(this, (Class<?>) EvveLinAppMigrationActivity.class);
            intent.putExtra("EXTRA_IS_DISMISSIBLE", false);
            startActivity(intent);
        } else if (manager.shouldShowDialog() && getSupportFragmentManager().findFragmentByTag("app_migration_dialog") == null) {
            new AppMigrationDialogFragment().show(getSupportFragmentManager(), "app_migration_dialog");
        }
        // Throws NullPointerException if the listener is null, and the cast requires the listener
        // to be an ApplicationHolder.
        Objects.requireNonNull((ApplicationHolder) manager.listener);
        // Dismiss the migration notification.
        EvveLin application = EvveLin.instance;
        // Cancels the notification with this id and no tag, on every run.
        NotificationManagerCompat.from(application).cancel(null, 98278332);
    }

    public abstract int getContentView();

    public abstract int getIconResId();

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The subclass icon id is loaded into the inherited empty-state icon, and getContentView's
        // value is stored as the empty-state message resource.
        this.noRecordsIcon = ContextCompat.getDrawable(this, getIconResId());
        this.emptyMessageRes = getContentView();
        // The error icon is the same for every subclass.
        this.errorIcon = ContextCompat.getDrawable(this, R.drawable.ic_server_error);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.statusBarColorDark));
        }
        // The check runs on every creation, and subclasses have no hook to skip it.
        checkMigration();
    }

    @Override // android.app.Activity
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        checkMigration();
    }
}
