package evvelin.libraries.common.business.data.model.hris;

import ij.b_2;

import java.util.ArrayList;

/**
 * Fields typed Object hold whatever value arrives, without conversion. Check the runtime type
 * before casting.
 */
public class AdditionalDetail {

    @b_2("id")
    public Long id;

    @b_2("user_id")
    public Long userId;

    @b_2("account_id")
    public Long accountId;

    @b_2("id_card_details")
    public String idCardDetails;

    /**
     * This list has no initializer, so it stays null unless it is set.
     */
    @b_2("work_numbers")
    public ArrayList<PhoneNumber> work_numbers;

    @b_2("workstation_number")
    public String workstationNumber;

    @b_2("secondary_business_email")
    public Object secondaryBusinessEmail;

    @b_2("eeo_company_code")
    public Object eeoCompanyCode;

    @b_2("eeo_ethnicity")
    public Integer eeoEthnicity;

    @b_2("eeo_job_category")
    public Integer eeoJobCategory;

    @b_2("eeo_disabled")
    public Object eeoDisabled;

    @b_2("eeo_veteran")
    public Object eeoVeteran;

    @b_2("cost_center")
    public Object costCenter;

    @b_2("hire_reason")
    public Object hireReason;

}
