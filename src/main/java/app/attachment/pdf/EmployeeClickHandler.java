/*
 * Zero-argument callback for an employee row in EmployeeListAdapter, chosen by an action code.
 * Code 0 only null-checks the holder. Any other code uses the user and ids last bound into the
 * holder. It opens the org chart screen when openOrgChart is set; otherwise it opens the employee
 * detail screen and may first log a search profile-view event. Both screens take the avatar-free
 * ids sourceSection, employeeId and sourceScreen from the holder.
 */
package app.attachment.pdf;

import android.content.Intent;

import com.ralrolor.evvelin.hris.activity.EmployeeDetailActivity;
import com.ralrolor.evvelin.hris.activity.EmployeeOrgChartActivity;

import evvelin.features.hris.ui.common.analytics.HRISAnalyticsEvents;
import evvelin.libraries.actions.hris.model.EmployeeDetailArgs;
import evvelin.libraries.common.business.data.model.common.User;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class EmployeeClickHandler implements Function0 {
    public final int action;
    public final EmployeeListAdapter.EmployeeViewHolder holder;

    @Override
    public final Object invoke() {
        EmployeeListAdapter.EmployeeViewHolder viewHolder;
        switch (action) {
            case 0:
                viewHolder = this.holder;
                Objects.requireNonNull(viewHolder);
                return null;
            default:
                viewHolder = this.holder;
                if (viewHolder.openOrgChart) {
                    User user = viewHolder.user;
                    String url = null;
                    // With no avatar or no expiring URLs, the org chart gets a null image URL.
                    if (user.avatar != null && user.avatar.expiringUrls != null) {
                        url = user.avatar.expiringUrls.medium;
                    }

                    Intent intent = EmployeeOrgChartActivity.Companion.getIntentFactory().newIntent(viewHolder.activity, viewHolder.employeeId, viewHolder.sourceSection, viewHolder.sourceScreen, user.firstName, user.lastName, user.designation, user.reporteesCount, url);
                    viewHolder.activity.startActivity(intent);
                } else {
                    // sourceSection is null until bindView has run, so invoking this before the
                    // holder is bound throws NullPointerException here. When it equals employeeId,
                    // no event is tracked.
                    if (!viewHolder.sourceSection.equals(viewHolder.employeeId)) {
                        viewHolder.analytics.track(HRISAnalyticsEvents.getEmployeeSearchViewedOtherProfileEvent());
                    }

                    EmployeeDetailArgs args = new EmployeeDetailArgs(viewHolder.sourceSection, viewHolder.employeeId, viewHolder.sourceScreen);
                    EmployeeDetailActivity.Companion.start(viewHolder.activity, args);
                }

                return null;
        }
    }

    /**
     * The holder comes first and the action code second, matching how bindView builds the two
     * handlers.
     */
    public EmployeeClickHandler(EmployeeListAdapter.EmployeeViewHolder viewHolder, int i) {
        this.action = i;
        this.holder = viewHolder;
    }
}
