package errors

import android.content.Context
import com.google.gson.Gson
import evvelin.libraries.common.business.data.model.common.ErrorResponse
import retrofit2.Response

/**
 * Turns an unsuccessful Retrofit response into the server's [ErrorResponse]. A body that is not
 * the server's error JSON gives an [ErrorResponse] carrying only the HTTP status code.
 */
object ApiErrorParser {
    @JvmStatic
    fun parseError(response: Response<*>, context: Context?): ErrorResponse {
        val body = try {
            response.errorBody()?.string()
        } catch (e: Exception) {
            null
        }
        val parsed = try {
            body?.let { Gson().fromJson(it, ErrorResponse::class.java) }
        } catch (e: Exception) {
            null
        }
        return parsed?.takeIf { it.ErrorCode != null || it.errorJSON != null }
            ?: ErrorResponse(response.code().toString())
    }
}
