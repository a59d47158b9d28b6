/*
 * Implements a zero-argument callback whose behaviour is picked by an integer action code fixed at
 * construction. Codes 0 and 1 act on a people-list row holder. Code 0 only checks the holder. Code
 * 1 opens either the org chart screen or the employee detail screen, and before the detail screen
 * it may log a profile-view analytics event. Any other code reads the "app_migration"
 * remote-config string, parses it, and installs the result on the app's migration manager,
 * returning Unit instead of null.
 */
package app.attachment.pdf;

import android.content.Intent;

import com.ralrolor.evvelin.application.EvveLin;
import com.ralrolor.evvelin.hris.activity.EmployeeDetailActivity;
import com.ralrolor.evvelin.hris.activity.EmployeeOrgChartActivity;

import evvelin.features.hris.ui.common.analytics.HRISAnalyticsEvents;
import evvelin.libraries.actions.hris.model.EmployeeDetailArgs;
import evvelin.libraries.common.business.data.model.common.User;

import java.util.Objects;

import app.migration.AppMigrationManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What target must be depends on action: 0 and 1 cast it to PeopleListAdapter.UserViewHolder, any
 * other value to EvveLin; a mismatch throws ClassCastException.
 */
public final class ActionCallback implements Function0 {

    public final int action;
    public final Object target;

    @Override
    public final Object invoke() {
        Object target = this.target;
        String ageUrl;
        PeopleListAdapter.UserViewHolder viewHolder;
        switch (action) {
            case 0:
                // The cast and null check are all case 0 does: a null target throws
                // NullPointerException, and a target of another type throws ClassCastException.
                Objects.requireNonNull((PeopleListAdapter.UserViewHolder) target);
                return null;
            case 1:
                viewHolder = (PeopleListAdapter.UserViewHolder) target;
                if (viewHolder.showEmails) {
                    Intent intent;
                    User user = viewHolder.user;
                    String url = null;
                    // Either link may be null, and then url stays null and is passed to the org
                    // chart intent as is.
                    if (user.avatar != null && user.avatar.expiringUrls != null) {
                        url = user.avatar.expiringUrls.medium;
                    }

                    intent = EmployeeOrgChartActivity.Companion.getIntentFactory().newIntent(
                            viewHolder.activity,
                            viewHolder.userId,
                            viewHolder.sourceId,
                            viewHolder.sourceName,
                            user.firstName,
                            user.lastName,
                            user.designation,
                            user.reporteesCount,
                            url);
                    viewHolder.activity.startActivity(intent);
                } else {
                    // The event is logged only when sourceId differs from userId. An empty search
                    // query picks the directory event, and any other query picks the search event.
                    if (!viewHolder.sourceId.equals(viewHolder.userId)) {
                        if (viewHolder.searchState.query.isEmpty()) {
                            viewHolder.analytics.track(HRISAnalyticsEvents.getEmployeeDirectoryViewedOtherProfileEvent());
                        } else {
                            viewHolder.analytics.track(HRISAnalyticsEvents.getEmployeeSearchViewedOtherProfileEvent());
                        }
                    }

                    EmployeeDetailArgs args = new EmployeeDetailArgs(viewHolder.sourceId, viewHolder.userId, viewHolder.sourceName);
                    EmployeeDetailActivity.Companion.start(viewHolder.activity, args);
                }

                return null;

            default:
                EvveLin evveLinApp = (EvveLin) target;
                ageUrl = evveLinApp.remoteConfig.config.getString("app_migration");
                AppMigrationManager appMigrationManager = evveLinApp.appUpdateManager;
                AppMigrationManager.Configuration configuration =
                        AppMigrationManager.Configuration.parser.parse(ageUrl);

                // This check runs after the config string has been parsed, so a null manager
                // throws only once parsing is done.
                Objects.requireNonNull(appMigrationManager);

                // A null parse result leaves the manager's existing configuration unchanged.
                if (configuration != null) {
                    appMigrationManager.configuration = configuration;
                }

                return Unit.INSTANCE;
        }
    }

    public ActionCallback(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
