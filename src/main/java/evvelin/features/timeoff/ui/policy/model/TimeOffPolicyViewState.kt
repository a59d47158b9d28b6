/*
 * The three states the policy screen renders: loading, time-off type data, or error.
 */
package evvelin.features.timeoff.ui.policy.model

sealed class TimeOffPolicyViewState {
    object Loading : TimeOffPolicyViewState()
    data class Data(val data: List<TimeOffTypeUIModel>) : TimeOffPolicyViewState()
    data class Error(val isNetworkError: Boolean) : TimeOffPolicyViewState()
}
