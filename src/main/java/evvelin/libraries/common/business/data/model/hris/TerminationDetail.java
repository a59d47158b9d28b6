package evvelin.libraries.common.business.data.model.hris;

import ij.b_2;

/**
 * Dates here are kept as text or untyped Objects. This class never parses them.
 */
public class TerminationDetail {

    @b_2("id")
    public Long id;

    @b_2("user_id")
    public Long userId;

    @b_2("account_id")
    public Long accountId;

    @b_2("notice_start_date")
    public String noticeStartDate;

    @b_2("notice_end_date")
    public String noticeEndDate;

    @b_2("employment_end_date")
    public Object employmentEndDate;

    @b_2("expected_retirement_date")
    public Object expectedRetirementDate;

    @b_2("retirement_eligibility_date")
    public Object retirementEligibilityDate;

    @b_2("actual_retirement_date")
    public Object actualRetirementDate;

    @b_2("retirement_status")
    public Object retirementStatus;

    /**
     * Boxed, so an unset notice period is null rather than 0.
     */
    @b_2("notice_period")
    public Integer noticePeriod;

    @b_2("termination_date")
    public String terminationDate;

    @b_2("termination_category")
    public Object terminationCategory;

    @b_2("termination_reason")
    public String terminationReason;

}
