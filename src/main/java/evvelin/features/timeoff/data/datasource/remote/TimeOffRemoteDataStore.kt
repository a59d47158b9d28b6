/*
 * Wraps the time-off HTTP endpoints of TimeOffRemoteService in suspend functions that return
 * parsed bodies or throw RetrofitRemoteDataStoreException. Each method follows the same path:
 * build path, query or multipart arguments (mostly through TimeOffRemoteDataSourceUtil), make one
 * service call, then either unwrap the body or throw ServerException with the HTTP code and error
 * text. Only NetworkException raised inside a try block is rethrown as the data-store
 * NetworkException, keeping the original as its cause. Two endpoints are parsed here with Gson and
 * fall back to an empty model when the body has an unexpected shape. Methods share no mutable
 * state, so they can be called in any order.
 */
package evvelin.features.timeoff.data.datasource.remote

import android.content.Context
import attachment.Attachment
import com.google.gson.Gson
import com.google.gson.JsonParseException
import evvelin.features.timeoff.data.datasource.remote.service.TimeOffRemoteService
import evvelin.features.timeoff.data.datasource.remote.util.TimeOffRemoteDataSourceUtil
import evvelin.features.timeoff.data.model.ApplyLeaveRequestResponse
import evvelin.features.timeoff.data.model.ComputeLeaveDaysResponse
import evvelin.features.timeoff.data.model.EmptyResponse
import evvelin.features.timeoff.data.model.FutureBalanceForLeaveTypeEvents
import evvelin.features.timeoff.data.model.FutureBalanceForLeaveTypeResponse
import evvelin.features.timeoff.data.model.LeaveBalanceResponse
import evvelin.features.timeoff.data.model.LeavePolicyResponse
import evvelin.features.timeoff.data.model.LeaveRequestDelegationAttributes
import evvelin.features.timeoff.data.model.LeaveRequestDelegationRequest
import evvelin.features.timeoff.data.model.LeaveRequestResponse
import evvelin.features.timeoff.data.model.LeaveRequestsResponse
import evvelin.features.timeoff.data.model.TimeOffStatementsResponse
import evvelin.features.timeoff.data.model.TimeOffTypesResponse
import evvelin.features.timeoff.ui.details.model.LeaveTrends
import evvelin.features.timeoff.ui.history.model.LeaveRequestPage
import evvelin.libraries.common.business.data.core.BaseRemoteDataSource
import evvelin.libraries.common.business.data.core.RetrofitRemoteDataStoreException
import evvelin.libraries.common.business.data.datasource.common.helper.QueryStringCondition
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicy
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.network.exception.NetworkException
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds only constructor-injected collaborators and adds no state. The Context is used only to
 * build the multipart form when applying for leave, and the dispatcher is handed to
 * BaseRemoteDataSource.
 */
class TimeOffRemoteDataStore(
    private val context: Context,
    private val gson: Gson,
    private val timeOffRemoteService: TimeOffRemoteService,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : BaseRemoteDataSource(dispatcher) {

    /**
     * Submits a leave application and returns just the LeaveRequest nested in the response body,
     * not the wrapper. The start and end groups each carry a date, half-day marker, partial flag,
     * hour and minute duration and a from-time. All of them, along with the optional attachment,
     * are forwarded unchanged to the multipart builder.
     */
    suspend fun applyLeaveRequest(
        userId: String,
        leavePolicyID: String,
        leaveUnitsType: Int,
        leaveTypeID: String?,
        startDate: String,
        startDateHalfDay: String,
        startDatePartial: Boolean,
        startDurationHours: Int,
        startDurationMins: Int,
        startDateFromTime: String,
        endDate: String,
        endDateHalfDay: String,
        endDatePartial: Boolean,
        endDurationHours: Int,
        endDurationMins: Int,
        endDateFromTime: String,
        optionalHolidays: String,
        note: String,
        notifyUsers: String,
        addToCalendar: Boolean,
        autoDeclineEvents: Boolean,
        attachment: Attachment?
    ): LeaveRequest {
        return try {
            // This call sits inside the try, so a NetworkException raised while building the parts
            // is translated too. Any other exception from reading the attachment through the
            // Context propagates unchanged.
            val multiPartMap = TimeOffRemoteDataSourceUtil.formApplyLeaveRequestMultiParts(
                context,
                userId,
                leavePolicyID,
                leaveUnitsType,
                leaveTypeID,
                startDate,
                startDateHalfDay,
                startDatePartial,
                startDurationHours,
                startDurationMins,
                startDateFromTime,
                endDate,
                endDateHalfDay,
                endDatePartial,
                endDurationHours,
                endDurationMins,
                endDateFromTime,
                optionalHolidays,
                note,
                notifyUsers,
                addToCalendar,
                autoDeclineEvents,
                attachment
            )
            // userId goes to the service both as its own argument and inside the multipart map.
            val response = timeOffRemoteService.applyLeaveRequest(userId, multiPartMap)

            // A successful status with no body still counts as a failure. For example, a 204 reply
            // throws ServerException(204, …), and because Retrofit gives successful responses no
            // error body, its message is null.
            if (response.isSuccessful) {
                (response.body()
                    ?: throw RetrofitRemoteDataStoreException.ServerException(response.code(), response.errorBody()?.string())).leaveRequest
            } else {
                throw RetrofitRemoteDataStoreException.ServerException(response.code(), response.errorBody()?.string())
            }
        } catch (exception: NetworkException) {
            // Only NetworkException is caught. A ServerException thrown above and any parsing or
            // runtime error leave the method unchanged.
            throw RetrofitRemoteDataStoreException.NetworkException(exception.message, exception)
        }
    }

    /**
     * Asks the server how many leave days a proposed request would use, so the result can be shown
     * before applying. It takes the same inputs as applyLeaveRequest minus the from-times, note,
     * notify list, calendar flags and attachment, and sends them as query parameters rather than a
     * multipart body.
     */
    suspend fun computeLeaveDays(
        userId: String,
        leavePolicyID: String,
        leaveUnitsType: Int,
        leaveTypeID: String?,
        startDate: String,
        startDateHalfDay: String,
        startDatePartial: Boolean,
        startDurationHours: Int,
        startDurationMins: Int,
        endDate: String,
        endDateHalfDay: String,
        endDatePartial: Boolean,
        endDurationHours: Int,
        endDurationMins: Int,
        optionalHolidays: String
    ): ComputeLeaveDaysResponse {
        return try {
            val queryMap = TimeOffRemoteDataSourceUtil.formComputeLeaveDaysQueryParam(
                userId,
                leavePolicyID,
                leaveUnitsType,
                leaveTypeID,
                startDate,
                startDateHalfDay,
                startDatePartial,
                startDurationHours,
                startDurationMins,
                endDate,
                endDateHalfDay,
                endDatePartial,
                endDurationHours,
                endDurationMins,
                optionalHolidays
            )
            // Unlike applyLeaveRequest, userId travels only inside the query map.
            val response = timeOffRemoteService.computeLeaveDays(queryMap)

            // Returns the whole ComputeLeaveDaysResponse. A non-2xx status, or a 2xx status
            // without a body, becomes ServerException.
            if (response.isSuccessful) {
                response.body()
                    ?: throw RetrofitRemoteDataStoreException.ServerException(response.code(), response.errorBody()?.string())
            } else {
                throw RetrofitRemoteDataStoreException.ServerException(response.code(), response.errorBody()?.string())
            }
        } catch (exception: NetworkException) {
            throw RetrofitRemoteDataStoreException.NetworkException(exception.message, exception)
        }
    }

    /**
     * Deletes one leave request by id and returns the server's LeaveRequestResponse from the
     * delete call.
     */
    suspend fun deleteLeaveRequest(leaveRequestId: String): LeaveRequestResponse {
        return try {
            val response = timeOffRemoteService.deleteLeaveRequest(leaveRequestId)

            if (response.isSuccessful) {
                response.body()
                    ?: throw RetrofitRemoteDataStoreException.ServerException(response.code(), response.errorBody()?.string())
            } else {
                throw RetrofitRemoteDataStoreException.ServerException(response.code(), response.errorBody()?.string())
            }
        } catch (exception: NetworkException) {
            throw RetrofitRemoteDataStoreException.NetworkException(exception.message, exception)
        }
    }

    /**
     * Delegates a leave request from one user to another with a comment. It returns Unit, and the
     * only success check is the HTTP status.
     */
    suspend fun forwardTimeOffRequest(
        leaveRequestId: String,
        comment: String,
        fromUserId: String,
        toUserId: String
    ) {
        try {
            // The attributes constructor is positional and every argument is a String, so this
            // order (toUserId, leaveRequestId, fromUserId, comment) must match the constructor.
            // Swapping two of them would compile and silently send the wrong ids.
            val leaveRequest = LeaveRequestDelegationRequest(
                LeaveRequestDelegationAttributes(
                    toUserId, leaveRequestId, fromUserId, comment
                )
            )
            // leaveRequestId is sent both as the service's id argument and inside the request
            // body.
            val response = timeOffRemoteService.forwardLeaveRequest(leaveRequestId, leaveRequest)
            // Any response body on success is discarded, so a 2xx without a body is accepted here,
            // unlike in the other methods.
            if (!response.isSuccessful) {
                throw RetrofitRemoteDataStoreException.ServerException(response.code(), response.errorBody()?.string())
            }
        } catch (exception: NetworkException) {
            throw RetrofitRemoteDataStoreException.NetworkException(exception.message, exception)
        }
    }

    /**
     * Fetches the current user's leave requests with a fixed query map that takes no caller input.
     */
    suspend fun getAllMyLeaveRequests(): LeaveRequestsResponse {
        // The query map is built before the try, so a NetworkException here would not be
        // translated. The same holds in every method that builds its map above the try.
        val queryMap = TimeOffRemoteDataSourceUtil.formQueryParamsAllLeaveRequests()
        return try {
            val response = timeOffRemoteService.getLeaveRequests(queryMap)

            if (response.isSuccessful) {
                response.body()
                    ?: throw RetrofitRemoteDataStoreException.ServerException(response.code(), response.errorBody()?.string())
            } else {
                throw RetrofitRemoteDataStoreException.ServerException(response.code(), response.errorBody()?.string())
            }
        } catch (exception: NetworkException) {
            throw RetrofitRemoteDataStoreException.NetworkException(exception.message, exception)
        }
    }

    /**
     * Fetches projected balance events for one leave type up to endDate for a user. Parameter
     * order into the util is (leaveTypeId, endDate), the reverse of this method's signature.
     */
    suspend fun getFutureBalanceForLeaveType(
        userId: String,
        endDate: String,
        leaveTypeId: String
    ): List<FutureBalanceForLeaveTypeEvents> {
        val map = TimeOffRemoteDataSourceUtil.formFutureLeaveBalanceCalculatorParams(
            leaveTypeId, endDate
        )
        return try {
            // userId is a separate service argument and is not part of the query map.
            val response = timeOffRemoteService.getFutureLeaveBalance(userId, map)

            if (response.isSuccessful) {
                val responseString = response.body()
                    ?: throw RetrofitRemoteDataStoreException.ServerException(response.code(), response.errorBody()?.string())
                // An unexpected body shape is re-read as an empty response and yields an empty result
                try {
                    // The body is parsed here rather than by the service's converter, so an
                    // unexpected shape can be handled locally instead of failing the call.
                    gson.fromJson(responseString, FutureBalanceForLeaveTypeResponse::class.java)
                } catch (e: JsonParseException) {
                    // Its result is discarded, and it serves only as a second parse. If this parse
                    // also throws JsonParseException, that exception escapes, because the outer
                    // catch handles only NetworkException.
                    gson.fromJson(responseString, EmptyResponse::class.java)
                    // A body the first parse rejects but the second accepts yields a
                    // default-constructed response instead of an error.
                    FutureBalanceForLeaveTypeResponse()
                }
            } else {
                throw RetrofitRemoteDataStoreException.ServerException(response.code(), response.errorBody()?.string())
            }
        } catch (exception: NetworkException) {
            throw RetrofitRemoteDataStoreException.NetworkException(exception.message, exception)
        }
    }

    /**
     * Fetches the user's leave balance with no date bound and returns the full response.
     */
    suspend fun getLeaveBalance(userId: String): LeaveBalanceResponse {
        return try {
            val response = timeOffRemoteService.getLeaveBalance(userId)

            if (response.isSuccessful) {
                response.body()
                    ?: throw RetrofitRemoteDataStoreException.ServerException(response.code(), response.errorBody()?.string())
            } else {
                throw RetrofitRemoteDataStoreException.ServerException(response.code(), response.errorBody()?.string())
            }
        } catch (exception: NetworkException) {
            throw RetrofitRemoteDataStoreException.NetworkException(exception.message, exception)
        }
    }

    /**
     * Same as getLeaveBalance, but endDate is passed to the service as a separate argument, so the
     * balance is requested up to that date.
     */
    suspend fun getLeaveBalanceWithEndDate(
        userId: String,
        endDate: String
    ): LeaveBalanceResponse {
        return try {
            val response =
                timeOffRemoteService.getLeaveBalanceWithEndDate(userId, endDate)

            if (response.isSuccessful) {
                response.body()
                    ?: throw RetrofitRemoteDataStoreException.ServerException(response.code(), response.errorBody()?.string())
            } else {
                throw RetrofitRemoteDataStoreException.ServerException(response.code(), response.errorBody()?.string())
            }
        } catch (exception: NetworkException) {
            throw RetrofitRemoteDataStoreException.NetworkException(exception.message, exception)
        }
    }

    /**
     * Returns only the LeavePolicy nested in the response body. A missing body fails with
     * ServerException before the field is read.
     */
    suspend fun getLeavePolicy(userId: String): LeavePolicy {
        return try {
            val response = timeOffRemoteService.getLeavePolicy(userId)

            if (response.isSuccessful) {
                (response.body()
                    ?: throw RetrofitRemoteDataStoreException.ServerException(response.code(), response.errorBody()?.string())).leavePolicy
            } else {
                throw RetrofitRemoteDataStoreException.ServerException(response.code(), response.errorBody()?.string())
            }
        } catch (exception: NetworkException) {
            throw RetrofitRemoteDataStoreException.NetworkException(exception.message, exception)
        }
    }

    /**
     * Fetches one leave request's details through the detail endpoint. The result has the same
     * LeaveRequestResponse type that deleteLeaveRequest returns.
     */
    suspend fun getLeaveRequest(leaveRequestId: String): LeaveRequestResponse {
        return try {
            val response =
                timeOffRemoteService.getLeaveRequestsDetail(leaveRequestId)

            if (response.isSuccessful) {
                response.body()
                    ?: throw RetrofitRemoteDataStoreException.ServerException(response.code(), response.errorBody()?.string())
            } else {
                throw RetrofitRemoteDataStoreException.ServerException(response.code(), response.errorBody()?.string())
            }
        } catch (exception: NetworkException) {
            throw RetrofitRemoteDataStoreException.NetworkException(exception.message, exception)
        }
    }

    /**
     * Fetches one page of a user's leave history. The end date, page index and page size all come
     * from the LeaveRequestPage, and the page calls the same getLeaveRequests endpoint as the list
     * methods below.
     */
    suspend fun getLeaveRequestByPage(
        page: LeaveRequestPage,
        userId: String
    ): LeaveRequestsResponse {
        // The page's fields are unpacked here and passed in the order (userId, endDate, pageIndex,
        // pageSize).
        val queryMap = TimeOffRemoteDataSourceUtil.formQueryParamsLeaveRequestsByPage(
            userId,
            page.endDate,
            page.pageIndex,
            page.pageSize
        )
        return try {
            val response = timeOffRemoteService.getLeaveRequests(queryMap)

            if (response.isSuccessful) {
                response.body()
                    ?: throw RetrofitRemoteDataStoreException.ServerException(response.code(), response.errorBody()?.string())
            } else {
                throw RetrofitRemoteDataStoreException.ServerException(response.code(), response.errorBody()?.string())
            }
        } catch (exception: NetworkException) {
            throw RetrofitRemoteDataStoreException.NetworkException(exception.message, exception)
        }
    }

    /**
     * Fetches leave-trend data for a user. The body is parsed with Gson here so that an
     * unrecognised shape yields empty trends instead of an error.
     */
    suspend fun getLeaveTrends(userId: String): LeaveTrends {
        return try {
            val response = timeOffRemoteService.getLeaveTrends(userId)

            if (response.isSuccessful) {
                val responseString = response.body()
                    ?: throw RetrofitRemoteDataStoreException.ServerException(response.code(), response.errorBody()?.string())
                // An unexpected body shape is re-read as an empty response and yields empty trends
                try {
                    // The first parse expects the full LeaveTrends shape.
                    gson.fromJson(responseString, LeaveTrends::class.java)
                } catch (e: JsonParseException) {
                    // As in getFutureBalanceForLeaveType, this parse only decides between the
                    // empty fallback and a JsonParseException that escapes the method.
                    gson.fromJson(responseString, EmptyResponse::class.java)
                    LeaveTrends()
                }
            } else {
                throw RetrofitRemoteDataStoreException.ServerException(response.code(), response.errorBody()?.string())
            }
        } catch (exception: NetworkException) {
            throw RetrofitRemoteDataStoreException.NetworkException(exception.message, exception)
        }
    }

    /**
     * Fetches a user's pending requests through the shared getLeaveRequests endpoint. Only the
     * leaveRequests list is returned, and the response wrapper is dropped.
     */
    suspend fun getTimeOffPendingRequest(userId: String): List<LeaveRequest> {
        val queryMap = TimeOffRemoteDataSourceUtil.formQueryParamsPendingRequests(userId)
        return try {
            val response = timeOffRemoteService.getLeaveRequests(queryMap)

            if (response.isSuccessful) {
                (response.body()
                    ?: throw RetrofitRemoteDataStoreException.ServerException(response.code(), response.errorBody()?.string())).leaveRequests
            } else {
                throw RetrofitRemoteDataStoreException.ServerException(response.code(), response.errorBody()?.string())
            }
        } catch (exception: NetworkException) {
            throw RetrofitRemoteDataStoreException.NetworkException(exception.message, exception)
        }
    }

    /**
     * Fetches one page of a user's statement for a leave type up to endDate.
     */
    suspend fun getTimeOffStatement(
        userId: String,
        endDate: String,
        leaveTypeID: String,
        page: Int
    ): TimeOffStatementsResponse {
        // The page number is sent as its decimal string, for example page 2 becomes "2".
        val queryMap = TimeOffRemoteDataSourceUtil.formQueryParamsTimeOffStatement(
            userId, endDate, leaveTypeID, page.toString()
        )
        return try {
            val response = timeOffRemoteService.getTimeOffStatement(queryMap)

            if (response.isSuccessful) {
                response.body()
                    ?: throw RetrofitRemoteDataStoreException.ServerException(response.code(), response.errorBody()?.string())
            } else {
                throw RetrofitRemoteDataStoreException.ServerException(response.code(), response.errorBody()?.string())
            }
        } catch (exception: NetworkException) {
            throw RetrofitRemoteDataStoreException.NetworkException(exception.message, exception)
        }
    }

    /**
     * Fetches the time-off type matching timeOffTypeId for a user. Both ids go into the query map,
     * and the full TimeOffTypesResponse is returned.
     */
    suspend fun getTimeOffTypeForUser(
        userId: String,
        timeOffTypeId: String
    ): TimeOffTypesResponse {
        val queryMap = TimeOffRemoteDataSourceUtil.formQueryParamsTimeOffTypesForUser(
            userId, timeOffTypeId
        )
        return try {
            val response = timeOffRemoteService.getTimeOffTypesForUser(queryMap)

            if (response.isSuccessful) {
                response.body()
                    ?: throw RetrofitRemoteDataStoreException.ServerException(response.code(), response.errorBody()?.string())
            } else {
                throw RetrofitRemoteDataStoreException.ServerException(response.code(), response.errorBody()?.string())
            }
        } catch (exception: NetworkException) {
            throw RetrofitRemoteDataStoreException.NetworkException(exception.message, exception)
        }
    }

    /**
     * Lists leave requests of members of a group between startDate and endDate. This method and
     * the two below call the same endpoint and differ only in the QueryStringCondition key that
     * filters by the given id.
     */
    suspend fun getUsersOfGroupTakingLeavesInRange(
        groupId: String,
        startDate: String,
        endDate: String
    ): List<LeaveRequest> {
        // GROUP_ID makes groupId the filter value, and both range dates are passed through as
        // given.
        val queryMap = TimeOffRemoteDataSourceUtil.formQueryParamsLeaveRequests(
            QueryStringCondition.GROUP_ID, groupId, startDate, endDate
        )
        return try {
            val response = timeOffRemoteService.getLeaveRequests(queryMap)

            if (response.isSuccessful) {
                (response.body() ?: throw RetrofitRemoteDataStoreException.ServerException(response.code(), response.errorBody()?.string())).leaveRequests
            } else {
                throw RetrofitRemoteDataStoreException.ServerException(response.code(), response.errorBody()?.string())
            }
        } catch (exception: NetworkException) {
            throw RetrofitRemoteDataStoreException.NetworkException(exception.message, exception)
        }
    }

    /**
     * Same as the group query, but it filters on the HR-in-charge id, so it lists leave requests
     * of users assigned to that HR contact within the range.
     */
    suspend fun getUsersOfHRTakingLeavesInRange(
        hrInChargeId: String,
        startDate: String,
        endDate: String
    ): List<LeaveRequest> {
        val queryMap = TimeOffRemoteDataSourceUtil.formQueryParamsLeaveRequests(
            QueryStringCondition.HR_INCHARGE_ID, hrInChargeId, startDate, endDate
        )
        return try {
            val response = timeOffRemoteService.getLeaveRequests(queryMap)

            if (response.isSuccessful) {
                (response.body()
                    ?: throw RetrofitRemoteDataStoreException.ServerException(response.code(), response.errorBody()?.string())).leaveRequests
            } else {
                throw RetrofitRemoteDataStoreException.ServerException(response.code(), response.errorBody()?.string())
            }
        } catch (exception: NetworkException) {
            throw RetrofitRemoteDataStoreException.NetworkException(exception.message, exception)
        }
    }

    /**
     * Same shape again, filtering on REPORTING_TO_ID, so managerId selects leave requests of users
     * who report to that manager within the date range.
     */
    suspend fun getUsersTakingLeavesInRange(
        managerId: String,
        startDate: String,
        endDate: String
    ): List<LeaveRequest> {
        val queryMap = TimeOffRemoteDataSourceUtil.formQueryParamsLeaveRequests(
            QueryStringCondition.REPORTING_TO_ID, managerId, startDate, endDate
        )
        return try {
            val response = timeOffRemoteService.getLeaveRequests(queryMap)

            if (response.isSuccessful) {
                (response.body()
                    ?: throw RetrofitRemoteDataStoreException.ServerException(response.code(), response.errorBody()?.string())).leaveRequests
            } else {
                throw RetrofitRemoteDataStoreException.ServerException(response.code(), response.errorBody()?.string())
            }
        } catch (exception: NetworkException) {
            throw RetrofitRemoteDataStoreException.NetworkException(exception.message, exception)
        }
    }
}
