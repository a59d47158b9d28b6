/*
 * Starts HolidayCalenderActivity from the tapped view's context, launched through the fragment,
 * with the fragment's leave policy as the "leave_policy" extra.
 */
package shared.app.core.timeoff.fragment;

import android.content.Intent;
import android.view.View;

import com.ralrolor.evvelin.timeoff.activity.HolidayCalenderActivity;
import com.ralrolor.evvelin.timeoff.fragment.UpcomingHolidayFragment;

/**
 * Opens the holiday calendar of the fragment's leave policy.
 */
public final class HolidayCalendarClickListener implements View.OnClickListener {
    private final UpcomingHolidayFragment fragment;

    public HolidayCalendarClickListener(UpcomingHolidayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(view.getContext(), HolidayCalenderActivity.class);
        // The policy is read on each click, so one set on the fragment after this listener was
        // built is still the one sent.
        intent.putExtra("leave_policy", fragment.leavePolicy);
        fragment.startActivity(intent);
    }
}
