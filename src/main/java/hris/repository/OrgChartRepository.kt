package hris.repository

import app.apimodel.UserResponse2

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import evvelin.libraries.common.business.data.model.common.ErrorResponse
import evvelin.libraries.common.business.data.model.common.User

import app.di2.AppComponentImpl
import app.di2.EvveLinBaseApplication
import restapi.UserRestApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.interview.DateFormatUtils

/**
 * Callbacks post results into these LiveData fields, so the values can be set from background
 * threads.
 */
class OrgChartRepository(baseUrl: String, val context: Context?) {
    val reporteesData: MutableLiveData<List<User>> = MutableLiveData<List<User>>()
    val orgChart: MutableLiveData<UserResponse2> = MutableLiveData<UserResponse2>()
    val errorData: MutableLiveData<ErrorResponse?> = MutableLiveData<ErrorResponse?>()
    var orgChartApi: UserRestApi

    init {
        // The shared Retrofit instance is rebuilt only when the base URL changes.
        val current = DateFormatUtils.retrofit
        // The base URL string is compared with the stored instance's. An equal URL reuses that
        // instance along with its client and Gson converter.
        if (current == null || baseUrl != current.baseUrl()?.toString()) {
            // The app's own client (its interceptors set the session's host and headers).
            val okHttpClient = ((context!!.applicationContext as EvveLinBaseApplication).generatedComponent() as AppComponentImpl)
                .provideOkHttpClientProvider.get()
            val builder = Retrofit.Builder()
            builder.baseUrl(baseUrl)
            builder.client(okHttpClient)
            val gson = Gson()
            builder.addConverterFactory(GsonConverterFactory.create(gson))
            DateFormatUtils.retrofit = builder.build()
        }
        // Every OrgChartRepository with the same base URL shares one Retrofit instance and one OkHttp
        // client.
        orgChartApi = DateFormatUtils.retrofit!!.create(UserRestApi::class.java)
    }

    /**
     * Fetches the user with their reportees; the answer lands in orgChart, a failure in errorData.
     */
    fun getReporteesResponse(userId: String, includeReportees: Boolean, authorization: String) {
        orgChartApi.getReportees(userId, includeReportees, authorization).enqueue(ProfileCallback(this))
    }
}
