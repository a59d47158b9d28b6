/*
 * Gson model of a job record whose boxed fields stay null when their keys are absent.
 */
package evvelin.libraries.common.business.data.model.hris;

import com.google.gson.annotations.SerializedName;

public class JobDetail {

    @SerializedName("id")
    public Long id;

    /**
     * Unlike the boxed id, accountId and userId are primitive longs, so a missing or null value
     * leaves 0 rather than null.
     */
    @SerializedName("account_id")
    public long accountId;

    @SerializedName("start_time")
    public Object startTime;

    @SerializedName("end_time")
    public Object endTime;

    @SerializedName("job_exempt")
    public Object jobExempt;

    @SerializedName("job_code")
    public Object jobCode;

    @SerializedName("scheduled_weekly_hours")
    public Object scheduledWeeklyHours;

    @SerializedName("work_hours")
    public Object workHours;

    @SerializedName("shift")
    public Shift shift;

    @SerializedName("user_function")
    public Object userFunction;

    @SerializedName("user_id")
    public long userId;

    @SerializedName("probation_end_date")
    public String probationEndDate;

    /**
     * Probation dates stay as the raw strings sent; no date parsing happens here.
     */
    @SerializedName("probation_start_date")
    public String probationStartDate;

    @SerializedName("current")
    public Boolean current;

}
