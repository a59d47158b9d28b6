package shared.app.common

import androidx.work.Data

/**
 * Requests of the older time-off screens.
 */
object AppUtils {

    /**
     * One page of an employee's leave requests that start before endDate (api code 1093, the keys
     * ApiDispatcher.fetchLeaveRequestsByPage reads); pages count from "1".
     */
    @JvmStatic
    fun getEmployeeLeaveRequestByPaging(host: String?, userId: String?, endDate: String, page: String, pageSize: String): Data =
        Data.Builder()
            .putString("host", host)
            .putString("user_Id", userId)
            .putString("endDate", endDate)
            .putString("page_number", page)
            .putString("page_size", pageSize)
            .putInt("api_code", 1093)
            .build()
}
