package app.feature.main.approval.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.errors2.JsonUtils
import app.feature.main.approval.listener.DecisionNotifier
import evvelin.APIResponse
import evvelin.Evvelin
import evvelin.libraries.common.business.data.model.common.ErrorResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Sends the approver's decision on a leave request to the company's server ("domain_name" of the screen's intent):
 * 1089 approves, any other decision rejects, each with the approver's comment. On success the notifier is told; then
 * decisionResult gets null, or the server's error when it failed.
 */
class ApproveAndRejectViewModel(private val state: SavedStateHandle) : ViewModel() {

    private val result = MutableLiveData<ErrorResponse?>()
    val decisionResult: LiveData<ErrorResponse?> get() = result

    fun submitLeaveDecision(
        @Suppress("UNUSED_PARAMETER") employeeId: String?,
        leaveRequestId: String,
        comments: String,
        decision: Int,
        notifier: DecisionNotifier
    ) {
        val host = state.get<String>("domain_name")
        viewModelScope.launch {
            var error: String? = null
            var success = false
            withContext(Dispatchers.IO) {
                // The library answers through the callback before the call returns.
                val response = object : APIResponse {
                    override fun onSuccessResponse(payload: String?) {
                        success = true
                    }

                    override fun onErrorResponse(payload: String?) {
                        error = payload
                    }
                }
                if (decision == 1089) {
                    Evvelin.approveLeaveRequest(host, leaveRequestId, comments, response)
                } else {
                    Evvelin.rejectLeaveRequest(host, leaveRequestId, comments, response)
                }
            }
            if (success) {
                notifier.onDecisionSubmitted()
                result.value = null
            } else {
                result.value = JsonUtils.fromJsonHandlingAuth(error, ErrorResponse::class.java, 0.toByte(), notifier.activity)
                    ?: ErrorResponse()
            }
        }
    }
}
