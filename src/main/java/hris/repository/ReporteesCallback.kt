/*
 * Appends the reportees from a user-with-reportees reply to a caller-owned list and posts that
 * whole list to reporteesData; failures go to errorData as in ProfileCallback. The list is changed
 * in place, so calls sharing it accumulate entries.
 */
package hris.repository

import app.apimodel.UserResponse2
import errors.ApiErrorParser

import evvelin.libraries.common.business.data.model.common.ErrorResponse
import evvelin.libraries.common.business.data.model.common.User

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.util.ArrayList

class ReporteesCallback(private val viewModel: OrgChartRepository, private val reportees: java.util.ArrayList<User>, private val currentUser: User?) : Callback<UserResponse2?> {
    override fun onResponse(call: Call<UserResponse2?>, response: Response<UserResponse2?>) {
        if (response.isSuccessful) {
            val newReportees = response.body()?.user?.reportees
            var filteredReportees: ArrayList<User>?
            if (newReportees != null) {
                filteredReportees = ArrayList<User>()
                for (it in newReportees) {
                    // Keeps a reportee only if it is not currentUser, not deleted, not a draft and
                    // has status 1. For example, of three returned where one is currentUser and
                    // one a draft, one is added. currentUser must be non-null whenever reportees
                    // are returned.
                    if (!it.id.equals(currentUser!!.id) && !it.deleted && it.status == 1 && !it.draft) {
                        filteredReportees.add(it)
                    }
                }
            } else {
                filteredReportees = null
            }
            if (filteredReportees != null) {
                reportees.addAll(filteredReportees)
            }
            // Posted even when the reply had no reportees, so observers still get the list built
            // so far.
            viewModel.reporteesData.postValue(reportees)
            return
        }
        val errorResponse = ApiErrorParser.parseError(response, viewModel.context)
        viewModel.errorData.postValue(errorResponse)
    }

    override fun onFailure(call: Call<UserResponse2?>, t: Throwable?) {
        val errorResponse = ErrorResponse()
        errorResponse.ErrorCode = "10001"
        viewModel.errorData.postValue(errorResponse)
    }
}
