/*
 * Holds two fixed lists of profile key names. One list covers user-level sections such as details,
 * forms, documents and associations. The other covers organisational attributes such as roles,
 * status and the ids of the manager, branch, team, department and level. Some user keys appear
 * more than once.
 */
package app.hris.customfields

class ProfileSectionKeys {

    companion object {

        /**
         * Exposed as a static mutable ArrayList, so any change by a caller is seen by every other
         * user of the list. The duplicated keys are seen twice when iterating, but a membership
         * check is unaffected.
         */
        @JvmField
        val userSectionKeys: ArrayList<String> = ArrayList(
            listOf(
                "user_emails",
                "personal_detail",
                "personal_detail",
                "additional_detail",
                "additional_personal_detail",
                "job_detail",
                "rehire_detail",
                "termination_detail",
                "termination_request",
                "offboarding_form",
                "onboarding_form",
                "hire_form",
                "transfer_request",
                "positions",
                "qualifications",
                "bank_accounts",
                "compensation_details",
                "avatar",
                "user_teams",
                "user_languages",
                "user_territories",
                "user_l2_managers",
                "user_l2_hr_managers",
                "skill_uses",
                "visas",
                "background_verification_details",
                "government_documents",
                "bonuses",
                "stocks",
                "licenses",
                "certificates",
                "awards",
                "dependents",
                "honors",
                "user_documents",
                "notes",
                "user_conversations",
                "replaceable_associations",
                "user_role_approval_stages",
                "user_role_stage_approvers",
                "replaceable_associations",
                "user_role_approval_stages"
            )
        )

        /**
         * Also mutable and shared through a static field. Most entries are id fields that link to
         * organisational records.
         */
        @JvmField
        val orgSectionKeys: ArrayList<String> = ArrayList(
            listOf(
                "roles",
                "lead",
                "vendor",
                "user_type",
                "status",
                "reporting_to_id",
                "hr_incharge_id",
                "branch_id",
                "team_id",
                "department_id",
                "sub_department_id",
                "level_id",
                "job_role_id",
                "cost_center_id"
            )
        )
    }
}
