/*
 * Enumerates field kinds, each keyed by a numeric id and carrying up to five strings that default
 * to empty. Simple attribute kinds set at most a componentName, manager kinds set only an id, and
 * collection and aggregated kinds pass all five strings positionally in constructor order. Ids are
 * not unique across entries, so only the enum constant itself tells entries apart.
 */
package app.apimodel

enum class FieldType(
    val id: Int,
    val componentName: String = "",
    val infoKey: String = "",
    val collectionName: String = "",
    val attributesName: String = "",
    val title: String = ""
) {

    // Simple Attributes
    TEXT(1, componentName = "EditText"),
    DROPDOWN(2, componentName = "DropDown"),
    EMAIL(3, componentName = "Email"),
    PHONE_NUMBER(4, componentName = "PhoneNumber"),
    CHECKBOX(5, componentName = "CheckBox"),
    PARAGRAPH(6, componentName = "EditTextMultiLine"),
    DATE_TIME(7, componentName = "Date"),
    /**
     * NUMBER and the other entries below that pass only an id keep all five strings empty.
     */
    NUMBER(8),
    URL_SET(9),
    URL(10),
    RADIO(12),
    LABEL(13),
    /**
     * TIME shares id 38 with PERSONAL_CONTACT_SET, so a search by id alone that takes the first
     * match returns TIME.
     */
    TIME(38),
    /**
     * SWITCH and REFERENCE use ids 101 and 102, which HR_INCHARGE and L2_MANAGER also carry.
     */
    SWITCH(101, componentName = "Switch"),
    REFERENCE(102, componentName = "Reference"),
    /**
     * Id 14 is shared by FIELD_GROUP, DEPENDENTS and EMERGENCY_CONTACTS.
     */
    FIELD_GROUP(14),
    AVATAR(21),
    STANDARD_EMAIL(24),
    STANDARD_DROPDOWN(25),
    STANDARD_MULTI_DROPDOWN(26),
    FILE_INPUT(27),
    PERSONAL_CONTACT_SET(38),

    //Managers
    REPORTING_MANAGER(100),
    HR_INCHARGE(101),
    L2_MANAGER(102),
    L2_HR_INCHARGE(103),
    NO_MANAGER(104),

    /**
     * Arguments bind by position after id: componentName is "salary_info", infoKey
     * "compensation_details", collectionName "Add Salary Details", attributesName
     * "compensation_details_attributes", title "Salary Details"; every entry below follows this
     * order.
     */
    COMPENSATION_DETAILS(
        23,
        "salary_info",
        "compensation_details",
        "Add Salary Details",
        "compensation_details_attributes",
        "Salary Details"
    ),

    BONUSES(
        35,
        "bonus_info",
        "bonuses",
        "Add Bonus Details",
        "bonuses_attributes",
        "Bonus Details"
    ),

    STOCKS(
        36,
        "stocks_info",
        "stocks",
        "Add Stock Grant Details",
        "stocks_attributes",
        "Stock Grant Details"
    ),

    BANK_ACCOUNTS(
        22,
        "banking_info",
        "bank_accounts",
        "Add Bank Details",
        "bank_accounts_attributes",
        "Bank Details"
    ),

    CERTIFICATES(
        32,
        "certificates",
        "certificates",
        "Add Certifications",
        "certificates_attributes",
        "Certifications"
    ),

    AWARDS(
        33,
        "awards",
        "awards",
        "Add Awards",
        "awards_attributes",
        "Awards"
    ),

    HONORS(
        34,
        "honors",
        "honors",
        "Add Honours",
        "honors_attributes",
        "Honours"
    ),

    QUALIFICATIONS(
        20,
        "qualifications",
        "qualifications",
        "Add Education",
        "qualifications_attributes",
        "Education"
    ),

    POSITIONS(
        19,
        "positions",
        "positions",
        "Add Previous Employer",
        "positions_attributes",
        "Previous Employer"
    ),

    BG_DETAILS(
        29,
        "background_verification_details",
        "background_verification_details",
        "Add Background Verification Details",
        "background_verification_details_attributes",
        "Background Verification Details"
    ),

    DEPENDENTS(
        14,
        "dependents_info",
        "dependents",
        "Add Dependent Information",
        "dependents_attributes",
        "Dependent Information"
    ),

    VISAS(28, "visas", "visas", "Add Visa Details", "visas_attributes", "Visa Details"),

    /**
     * Here attributesName is "emergency_contacts", the same as infoKey, rather than ending in
     * _attributes.
     */
    EMERGENCY_CONTACTS(
        14,
        "emergency_contact_info",
        "emergency_contacts",
        "Add Emergency Contact Information",
        "emergency_contacts",
        "Emergency Contact"
    ),

    GOVERNMENT_DOCUMENTS(
        30,
        "government_documents",
        "government_documents",
        "Add Government Identification Details",
        "government_documents_attributes",
        "Government Identification Details"
    ),

    LICENSES(
        31,
        "licenses",
        "licenses",
        "Add Licenses",
        "licenses_attributes",
        "Licenses"
    ),

    // Aggregated types
    ADDRESS(18, "address", "address", "", "personal_detail_attributes", "Home Address"),
    /**
     * COMMUNICATION_ADDRESS shares id 18 and attributesName with ADDRESS, and like every
     * aggregated entry passes an empty collectionName.
     */
    COMMUNICATION_ADDRESS(
        18,
        "communication_address",
        "communication_address",
        "",
        "personal_detail_attributes",
        "Communication Address"
    ),

    SOCIAL_PROFILE(17, "social_profiles", "social_profiles", "", "personal_detail_attributes", "Social Profiles"),

    /**
     * WORK_NUMBERS and PHONE_NUMBERS share id 16 but carry different attributesName values.
     */
    WORK_NUMBERS(16, "work_numbers", "work_numbers", "", "additional_detail_attributes", "Work Number"),
    PHONE_NUMBERS(16, "phone_numbers", "phone_numbers", "", "personal_detail_attributes", "Contact Number")
}
