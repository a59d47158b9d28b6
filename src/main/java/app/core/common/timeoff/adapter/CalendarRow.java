package app.core.common.timeoff.adapter;

import java.util.Date;

/**
 * One row of the holiday calendar list: type 0 is a holiday (title and dates), type 1 a section
 * header (title only).
 */
public final class CalendarRow {
    public final int type;
    public final String detail;
    public final String title;
    public final Date startDate;
    public final Date endDate;

    public CalendarRow(int type, String detail, String title, Date startDate, Date endDate) {
        this.type = type;
        this.detail = detail;
        this.title = title;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public CalendarRow(int type, String title) {
        this(type, null, title, null, null);
    }
}
