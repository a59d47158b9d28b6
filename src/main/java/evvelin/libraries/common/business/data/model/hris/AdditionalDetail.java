/*
 * Gson fills these public fields straight from the matching JSON keys, with no checks after
 * reading, so each field holds exactly what arrived or stays null.
 */
package evvelin.libraries.common.business.data.model.hris;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AdditionalDetail {

    @SerializedName("id")
    public Long id;

    @SerializedName("user_id")
    public Long userId;

    @SerializedName("account_id")
    public Long accountId;

    @SerializedName("id_card_details")
    public String idCardDetails;

    /**
     * This list has no initializer, so it stays null when the key is missing.
     */
    @SerializedName("work_numbers")
    public ArrayList<PhoneNumber> work_numbers;

    @SerializedName("workstation_number")
    public String workstationNumber;

    /**
     * Object-typed fields take whatever JSON type arrives: Gson gives a String, a Double for any
     * number, a Boolean or a map, so check the type before casting.
     */
    @SerializedName("secondary_business_email")
    public Object secondaryBusinessEmail;

    @SerializedName("eeo_company_code")
    public Object eeoCompanyCode;

    @SerializedName("eeo_ethnicity")
    public Integer eeoEthnicity;

    @SerializedName("eeo_job_category")
    public Integer eeoJobCategory;

    @SerializedName("eeo_disabled")
    public Object eeoDisabled;

    @SerializedName("eeo_veteran")
    public Object eeoVeteran;

    @SerializedName("cost_center")
    public Object costCenter;

    @SerializedName("hire_reason")
    public Object hireReason;

}
