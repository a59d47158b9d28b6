/*
 * Updates the future-balance fields of leave-type rows on the IO dispatcher, changing the given
 * items in place and returning that same list. Other statuses, or a non-empty leave type, touch
 * only the matching rows.
 */
package evvelin.features.timeoff.ui.balances.helper.mapper

import evvelin.features.timeoff.ui.balances.model.FutureTimeOffInfo
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FutureBalanceLeaveTypeUIMapper constructor(
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {
    suspend fun map(
        list: ArrayList<FutureTimeOffInfo>,
        status: Int,
        leaveTypeId: String = "",
        balance: String = ""
    ): ArrayList<FutureTimeOffInfo> = withContext(dispatcher) {
        // Status 1 without a leave type applies to every item in the list
        if (status == FutureTimeOffInfo.STATUS_LOADING && leaveTypeId.isEmpty()) {
            list.forEach {
                it.status = FutureTimeOffInfo.STATUS_LOADING
            }
        } else {
            list.forEach {
                // The match ignores case and uses the text form of each item's leaveTypeId. Every
                // matching row gets both the balance and the status, so duplicate ids are all
                // updated. No match leaves the list unchanged.
                if (it.leaveTypeId.toString().equals(leaveTypeId, true)) {
                    it.futureBalance = balance
                    it.status = status
                }
            }
        }
        list
    }
}
