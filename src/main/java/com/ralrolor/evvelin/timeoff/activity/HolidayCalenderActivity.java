/*
 * Shows the holiday calendar of the leave policy passed in the "leave_policy" extra, and closes at
 * once when there is no policy, no calendar or an empty holiday list. Each holiday's start and end
 * strings are parsed into dates and wrapped in a row. The rows are sorted into a regular list and
 * an optional list, then joined into one list with header rows. That list is handed to a
 * HolidayAdapter on a vertical RecyclerView that also gets a spacing decoration.
 */
package com.ralrolor.evvelin.timeoff.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrolor.evvelin.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import evvelin.libraries.common.business.data.helper.util.Utils;
import evvelin.libraries.common.business.data.model.timeoff.Holiday;
import evvelin.libraries.common.business.data.model.timeoff.HolidayCalendar;
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicy;
import ui.ErrorHandlingActivity;
import app.core.common.timeoff.adapter.CalendarRow;
import app.core.common.timeoff.adapter.HolidayAdapter;
import app.core.common.timeoff.adapter.SpacingItemDecoration;

/**
 * Lists the holidays of the leave policy passed in the "leave_policy" extra. Regular holidays come
 * first under a header with the holiday calendar's name, then optional holidays under their own
 * header.
 */
public class HolidayCalenderActivity extends ErrorHandlingActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar title and close button are wired before the data check, so they are set up
        // even when the activity finishes straight after.
        TextView titleView = findViewById(R.id.toolbar_title);
        View closeButton = findViewById(R.id.close_button);
        closeButton.setOnClickListener(v -> finish());
        titleView.setText(R.string.toolbar_label_holiday_calendar);

        // A missing extra gives a null policy, which is handled the same as a calendar with no
        // holidays.
        LeavePolicy leavePolicy = getIntent().getParcelableExtra("leave_policy");
        HolidayCalendar holidayCalendar = leavePolicy == null ? null : leavePolicy.getHolidayCalendar();
        if (holidayCalendar == null || holidayCalendar.getHolidayList() == null || holidayCalendar.getHolidayList().isEmpty()) {
            // Nothing is laid out for an empty calendar; the user is returned to the previous
            // screen without a list.
            finish();
        } else {
            List<Holiday> holidays = holidayCalendar.getHolidayList();
            // The extra two slots of capacity cover the two header rows that may be added.
            List<CalendarRow> holidayCalendarRows = new ArrayList<>(holidays.size() + 2);
            List<CalendarRow> optionalHolidayCalendarRows = new ArrayList<>();
            for (Holiday holiday : holidays) {
                // Both dates are read in year-month-day form, for example "2024-01-26".
                Date startDate=Utils.getDateFromString(holiday.getStartDate(),"yyyy-MM-dd");
                Date endDate=Utils.getDateFromString(holiday.getEndDate(),"yyyy-MM-dd");
                // Row type 0 is a holiday entry, row type 1 a section header
                CalendarRow row = new CalendarRow(0, null, holiday.getName(),
                        startDate,
                        endDate);
                // Each holiday goes into exactly one of the two lists, and each list keeps the
                // source order.
                if (holiday.getOptionalHoliday()) {
                    optionalHolidayCalendarRows.add(row);
                } else {
                    holidayCalendarRows.add(row);
                }
            }
            // The calendar-name header is inserted at the front only when at least one regular
            // holiday exists, so an all-optional calendar shows just the optional header. For
            // example, 3 regular and 2 optional holidays give 7 rows: header, 3 rows, optional
            // header, 2 rows.
            if (!holidayCalendarRows.isEmpty()) {
                holidayCalendarRows.add(0, new CalendarRow(1, holidayCalendar.getName()));
            }
            if (!optionalHolidayCalendarRows.isEmpty()) {
                holidayCalendarRows.add(new CalendarRow(1, getString(R.string.optional_holiday)));
                holidayCalendarRows.addAll(optionalHolidayCalendarRows);
            }
            RecyclerView holidayListView = findViewById(R.id.holiday_list_view);
            HolidayAdapter holidayAdapter = new HolidayAdapter(holidayCalendarRows);
            holidayListView.setLayoutManager(new LinearLayoutManager(this));
            // The decoration is given the adapter and the twenty_dp dimension converted to pixels
            // by getDimension.
            holidayListView.addItemDecoration(new SpacingItemDecoration(holidayAdapter, getResources().getDimension(R.dimen.twenty_dp)));
            holidayListView.setAdapter(holidayAdapter);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_holiday_calender;
    }
}
