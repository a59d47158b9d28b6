package restapi

import app.apimodel.UserResponse2

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The user endpoint as the org chart reads it: one user with reporting_to and reportees.
 */
interface UserRestApi {
    @GET("/users/{USER_ID}")
    fun getReportees(
        @Path("USER_ID") userId: String,
        @Query("include_reportees") includeReportees: Boolean,
        @Header("Authorization") authorization: String
    ): Call<UserResponse2?>
}
