/*
 * Base activity that turns server error responses into messages for the user and runs the app
 * migration check whenever it is created or gets a new intent. getErrorMessage maps error codes to
 * string resources, and showError shows that text in a snackbar. handleError uses its own mapping,
 * shows the message and then leaves the screen through back. Subclasses set their layout by
 * overriding getLayoutId, and can skip the migration check through shouldShowMigration, which by
 * default excludes the launch screen.
 */
package ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import com.ralrolor.evvelin.application.EvveLin;
import com.ralrolor.evvelin.index.activity.LaunchScreenActivity;
import com.dorvalin.migration.views.EvveLinAppMigrationActivity;

import evvelin.features.ats.R;
import evvelin.libraries.common.business.data.model.common.ErrorResponse;

import app.utils.ViewBindings;

import app.di2.ApplicationHolder;
import app.employee.form.EmployeeFormSections;
import app.listscreen.BaseListActivity;
import app.migration.AppMigrationManager;
import app.migration2.AppMigrationDialogFragment;


import java.util.Objects;

import snackbar.SnackbarHelper;

import startup.SessionManager;

import androidx.core.app.NotificationManagerCompat;

import androidx.core.content.ContextCompat;

public abstract class ErrorHandlingActivity extends BaseListActivity {
    /**
     * Set by the activity component when a subclass is injected.
     */
    public SessionManager sessionManager;

    /**
     * Maps the response's error code to a message, falling back to the generic server error when
     * the response or its code is null or the code is not listed. detailed picks more specific
     * text for 404, 30007, 422 and the network codes, and checkDomain also allows the domain
     * message for the network codes.
     */
    public final String getErrorMessage(ErrorResponse errorResponse, boolean detailed, boolean checkDomain) {
        String errorCode;
        String string = getString(R.string.server_error);
        if (errorResponse == null || (errorCode = errorResponse.getErrorCode()) == null) {
            return string;
        }
        String message;
        switch (errorCode) {
            case "403":
                message = getString(com.ralrolor.evvelin.R.string.forbidden_error);
                break;
            case "404":
            case "30007":
                message = detailed ? getString(com.ralrolor.evvelin.R.string.not_found) : getString(R.string.server_error);
                break;
            case "422": {
                String values = errorResponse.getValues();
                // Example: values "errors.invalid_input" yields the key "invalid_input", which is
                // looked up as a string resource name with the server error as the default.
                if (values != null && values.contains("errors.")) {
                    // Resolve the message from the key that follows the dot.
                    return ViewBindings.getStringByName(values.substring(values.indexOf(".") + 1), getApplicationContext(), string);
                }
                message = detailed ? getString(com.ralrolor.evvelin.R.string.email_error) : string;
                break;
            }
            case "10001":
            case "10003":
                message = getString(com.ralrolor.evvelin.R.string.network_error);
                // The network message becomes the domain message only when detailed output and the
                // domain check are both requested and the device reports a connection.
                if (detailed && checkDomain && EmployeeFormSections.isNetworkConnected(this)) {
                    message = getString(com.ralrolor.evvelin.R.string.domain_error);
                }
                break;
            default:
                message = getString(R.string.server_error);
                break;
        }
        return message;
    }

    /**
     * Past the deadline, a migration screen marked not dismissible is launched. Otherwise the
     * dialog is shown when the manager asks for it and no fragment with that tag is attached yet,
     * which keeps repeated calls from stacking dialogs.
     */
    public final void handleMigration() {
        AppMigrationManager manager = ((AppMigrationManager.MigrationManagerProvider) getApplication()).getManager();
        if (manager.isDeadlinePassed()) {
            Intent intent = new Intent(this, (Class<?>) EvveLinAppMigrationActivity.class);
            intent.putExtra("EXTRA_IS_DISMISSIBLE", false);
            startActivity(intent);
        } else if (manager.shouldShowDialog() && getSupportFragmentManager().findFragmentByTag("app_migration_dialog") == null) {
            new AppMigrationDialogFragment().show(getSupportFragmentManager(), "app_migration_dialog");
        }
        // Throws NullPointerException if the manager's listener is null, and the cast requires the
        // listener to be an ApplicationHolder.
        Objects.requireNonNull((ApplicationHolder) manager.listener);
        // Dismiss the migration notification.
        EvveLin application = EvveLin.instance;
        // Cancels the notification with this id and no tag, whichever migration branch ran.
        NotificationManagerCompat.from(application).cancel(null, 98278332);
    }

    public final void handleError(ErrorResponse errorResponse) {
        // A response without a code is ignored: no snackbar appears and the screen stays open.
        if (errorResponse == null || errorResponse.ErrorCode == null) {
            return;
        }
        String message = getString(R.string.server_error);
        // Codes not listed keep the generic server error text; 401 and 403 share the access denied
        // text.
        switch (errorResponse.ErrorCode) {
            case "401":
            case "403":
                message = getString(R.string.access_denied_message);
                break;
            case "404":
                message = getString(R.string.resource_not_found);
                break;
            case "10001":
                message = getString(com.ralrolor.evvelin.R.string.network_error);
                break;
        }
        SnackbarHelper.show(this, message);
        // The screen is left right after the message is shown.
        onBackPressed();
    }

    public final void showError(ViewGroup viewGroup, ErrorResponse errorResponse) {
        // Always uses the short form, with no detailed text and no domain check.
        String message = getErrorMessage(errorResponse, false, false);
        if (viewGroup == null) {
            SnackbarHelper.showOnActivity(this, message);
        } else {
            SnackbarHelper.showInContainer(this, message, viewGroup);
        }
    }

    public int getLayoutId() {
        // 0 means no layout, so onCreate skips setContentView and leaves it to the subclass.
        return 0;
    }

    public boolean shouldShowMigration() {
        return !(this instanceof LaunchScreenActivity);
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        // The status bar colour is set only below API M.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), com.ralrolor.evvelin.R.color.statusBarColorDark));
        }
        // The migration check runs after the layout is set, so a dialog or new activity starts
        // from a screen that already has its content.
        if (shouldShowMigration()) {
            handleMigration();
        }
    }

    @Override // android.app.Activity
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (shouldShowMigration()) {
            handleMigration();
        }
    }
}
