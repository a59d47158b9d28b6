/*
 * Shows upcoming holidays in the upcoming_holiday layout. bindHoliday fills an optional-holiday
 * badge, a name label and a date-range text for one holiday. onViewCreated makes the holiday
 * calendar card clickable through a HolidayCalendarClickListener. findViewSafely guards view
 * lookups made while the fragment has no view.
 */
package com.ralrolor.evvelin.timeoff.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ralrolor.evvelin.R;

import java.util.Date;

import app.filter.BaseFragment;
import shared.app.core.timeoff.fragment.HolidayCalendarClickListener;
import shared.app.core.timeoff.fragment.HolidayHelper;
import evvelin.libraries.common.business.data.model.timeoff.Holiday;
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicy;
import shared.core.app.feature.leave.TouchUtils;
import shared.core.app.util.date.CommonUtils;

public class UpcomingHolidayFragment extends BaseFragment {

    public LeavePolicy leavePolicy = null;
    public final HolidayHelper holidayHelper = new HolidayHelper();

    /**
     * Returns null when the fragment has no view, so callers must check the result.
     */
    public final View findViewSafely(int id) {
        if (getView() == null) {
            return null;
        }
        return getView().findViewById(id);
    }

    public final void bindHoliday(Holiday holiday, TextView img, TextView label,
            TextView value) {
        // A null holiday leaves all three views unchanged, including their visibility.
        if (holiday == null) {
            return;
        }
        // The badge is shown only for an optional holiday.
        img.setVisibility(holiday.getOptionalHoliday() ? View.VISIBLE : View.GONE);
        value.setVisibility(View.VISIBLE);
        label.setVisibility(View.VISIBLE);
        label.setText(holiday.getName());
        // Both dates are parsed with the pattern yyyy-MM-dd and then joined into one range text by
        // TouchUtils.formatRange.
        Date startDate = CommonUtils.parseDate(holiday.getStartDate(), "yyyy-MM-dd");
        Date endDate = CommonUtils.parseDate(holiday.getEndDate(), "yyyy-MM-dd");
        String dateVal = TouchUtils.formatRange(startDate, endDate, false);
        value.setText(dateVal);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The card is found through getView rather than the view argument; if it is absent, no
        // click listener is set.
        CardView holidayCalender = (CardView) findViewSafely(R.id.holiday_calender);
        if (holidayCalender == null) {
            return;
        }
        holidayCalender.setOnClickListener(new HolidayCalendarClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.upcoming_holiday;
    }
}
