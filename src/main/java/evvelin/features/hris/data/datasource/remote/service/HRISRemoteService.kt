/*
 * Retrofit API that patches one user's record at /users/{USER_ID}, either with a JSON UserRequest
 * that removes a document or with multipart form parts that upload one.
 */
package evvelin.features.hris.data.datasource.remote.service

import evvelin.features.hris.data.model.UserRequest
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.Part
import retrofit2.http.Path

internal interface HRISRemoteService {

    @PATCH("/users/{USER_ID}")
    suspend fun deleteEmployeeDocument(
        @Path("USER_ID") userId: String,
        @Body body: UserRequest
    ): Response<Unit>

    @Multipart
    @PATCH("/users/{USER_ID}")
    suspend fun uploadEmployeeDocument(
        @Path("USER_ID") userId: String,
        @Part parts: List<MultipartBody.Part>
    ): Response<Unit>

}
