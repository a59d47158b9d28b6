/*
 * Names user abilities, each paired with the string that User.hasAbility looks for in the user's
 * abilities, so matching uses that string and not the constant name.
 */
package evvelin.libraries.common.business.data.model.common

enum class UserAbility(val abilityName: String) {
    MANAGE_ATS(abilityName = "manage_ats"),
    UPDATE_APPLICANTS(abilityName = "update_applicants"),
    SCOPED_UPDATE_APPLICANTS(abilityName = "scoped_update_applicants"),
    SCHEDULE_INTERVIEW(abilityName = "schedule_interview"),
    SCOPED_SCHEDULE_INTERVIEW(abilityName = "scoped_schedule_interview"),
    UPDATE_JOBS(abilityName = "update_jobs"),
    VIEW_ALL_JOBS(abilityName = "view_all_jobs")
}
