/*
 * Lists the fields a query clause can filter on. Each value is the string sent as the condition,
 * and some carry a dotted prefix.
 */
package evvelin.libraries.common.business.data.datasource.common.helper

enum class QueryStringCondition(val value: String) {

    REPORTING_TO_ID("users.reporting_to_id"),
    GROUP_ID("user_groups.group_id"),
    HR_INCHARGE_ID("users.hr_incharge_id"),
    USER_ID("user_id"),
    LEAVE_TYPE_ID("leave_type_id"),
    CREATED_AT("created_at"),
    START_DATE("start_date"),
    END_DATE("end_date"),
    STATUS(value = "status"),
    TEAM_REQUEST(value = "team_request"),
    USER_APPLICABLE(value = "user_applicable"),

    DUE_DATE("due_date"),
    TYPE("type")
}
