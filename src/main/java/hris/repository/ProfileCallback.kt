/*
 * Delivers the answer to OrgChartRepository.getReporteesResponse. A successful status posts the
 * body to orgChart, an error status posts the parsed error to errorData, and a transport failure
 * posts an ErrorResponse carrying only the code 10001.
 */
package hris.repository

import app.apimodel.UserResponse2
import errors.ApiErrorParser

import evvelin.libraries.common.business.data.model.common.ErrorResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileCallback(private val viewModel: OrgChartRepository?) : Callback<UserResponse2?> {
    override fun onResponse(call: Call<UserResponse2?>, response: Response<UserResponse2?>) {
        if (response.isSuccessful) {
            // postValue lets this run off the main thread; the posted body may be null.
            viewModel!!.orgChart.postValue(response.body())
        } else {
            val errorResponse = ApiErrorParser.parseError(response, viewModel!!.context)
            viewModel.errorData.postValue(errorResponse)
        }
    }

    override fun onFailure(call: Call<UserResponse2?>, t: Throwable?) {
        val errorResponse = ErrorResponse()
        errorResponse.ErrorCode = "10001"
        viewModel!!.errorData.postValue(errorResponse)
    }
}
