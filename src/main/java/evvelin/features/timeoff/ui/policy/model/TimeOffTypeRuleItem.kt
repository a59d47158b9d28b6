/*
 * One name and value pair, shown as a child row under a time-off type.
 */
package evvelin.features.timeoff.ui.policy.model

data class TimeOffTypeRuleItem(
    val name: String,
    val value: String
)
