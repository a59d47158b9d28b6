package evvelin.libraries.common.business.data.model.hris;

import ij.b_2;

/**
 * accountId and userId are primitive longs, so when they are unset they read as 0 rather than
 * null.
 */
public class JobDetail {

    @b_2("id")
    public Long id;

    @b_2("account_id")
    public long accountId;

    @b_2("start_time")
    public Object startTime;

    @b_2("end_time")
    public Object endTime;

    @b_2("job_exempt")
    public Object jobExempt;

    @b_2("job_code")
    public Object jobCode;

    @b_2("scheduled_weekly_hours")
    public Object scheduledWeeklyHours;

    @b_2("work_hours")
    public Object workHours;

    @b_2("shift")
    public Shift shift;

    @b_2("user_function")
    public Object userFunction;

    @b_2("user_id")
    public long userId;

    @b_2("probation_end_date")
    public String probationEndDate;

    @b_2("probation_start_date")
    public String probationStartDate;

    /**
     * Boxed, so null here is distinct from false.
     */
    @b_2("current")
    public Boolean current;

}
