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
import shared.app.core.timeoff.model.HolidayItem;
import shared.app.core.timeoff.model.LeavePolicy;
import shared.app.core.timeoff.util.TouchUtils;
import shared.app.core.util.date.CommonUtils;

public class UpcomingHolidayFragment extends BaseFragment {

    public LeavePolicy leavePolicy = null;
    public final HolidayHelper holidayHelper = new HolidayHelper();

    /**
     * Returns null when this.I is null, so callers must check the result.
     */
    public final View findViewSafely(int id) {
        if (this.I == null) {
            return null;
        }
        return this.I.findViewById(id);
    }

    /**
     * A null holiday leaves the views exactly as they were, without hiding them. Both dates must
     * be in yyyy-MM-dd form.
     */
    public final void bindHoliday(HolidayItem holiday, TextView img, TextView label,
            TextView value) {
        if (holiday == null) {
            return;
        }
        // The badge is shown only when showBadge is set.
        img.setVisibility(holiday.showBadge ? View.VISIBLE : View.GONE);
        value.setVisibility(View.VISIBLE);
        label.setVisibility(View.VISIBLE);
        label.setText(holiday.name);
        Date startDate = CommonUtils.parseDate(holiday.startDate, "yyyy-MM-dd");
        Date endDate = CommonUtils.parseDate(holiday.endDate, "yyyy-MM-dd");
        String dateVal = TouchUtils.formatDateRange(startDate, endDate, false);
        value.setText(dateVal);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The lookup goes through findViewSafely, so if the card is missing no click listener is
        // attached.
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
