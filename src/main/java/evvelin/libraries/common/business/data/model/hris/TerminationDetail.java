/*
 * Gson model of termination and retirement data, with dates held either as strings or as untyped
 * Objects and never parsed.
 */
package evvelin.libraries.common.business.data.model.hris;

import com.google.gson.annotations.SerializedName;

public class TerminationDetail {

    @SerializedName("id")
    public Long id;

    @SerializedName("user_id")
    public Long userId;

    @SerializedName("account_id")
    public Long accountId;

    @SerializedName("notice_start_date")
    public String noticeStartDate;

    @SerializedName("notice_end_date")
    public String noticeEndDate;

    /**
     * Object fields receive whatever JSON type is sent (String, Double, Boolean or a map), so
     * check the type before use.
     */
    @SerializedName("employment_end_date")
    public Object employmentEndDate;

    @SerializedName("expected_retirement_date")
    public Object expectedRetirementDate;

    @SerializedName("retirement_eligibility_date")
    public Object retirementEligibilityDate;

    @SerializedName("actual_retirement_date")
    public Object actualRetirementDate;

    @SerializedName("retirement_status")
    public Object retirementStatus;

    /**
     * Boxed Integer, so an absent notice period is null rather than 0.
     */
    @SerializedName("notice_period")
    public Integer noticePeriod;

    @SerializedName("termination_date")
    public String terminationDate;

    @SerializedName("termination_category")
    public Object terminationCategory;

    @SerializedName("termination_reason")
    public String terminationReason;

}
