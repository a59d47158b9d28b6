/*
 * Uploads a profile bitmap through uploadImageCoroutine and decides success by reading the
 * server's JSON status field.
 */
package app.viewmodel

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import hris.repository.EditProfileRepository
import org.json.JSONObject

class EditProfileImageViewModel(app: Application) : AndroidViewModel(app) {
    val app = app
    var repository: EditProfileRepository = EditProfileRepository(app)

    /**
     * A null response gives false, and so does a missing status, since optString returns an empty
     * string; {"status":"success"} gives true. Text that is not JSON makes JSONObject throw.
     */
    fun isSuccessResponse(response: String?): Boolean {
        val success: Boolean? = response?.let {
            JSONObject(it).optString("status") == "success"
        }
        return success == true
    }

    /** Uploads the bitmap as the user's avatar; onResult gets whether the server accepted it. */
    fun uploadImage(domain: String, bitmap: Bitmap, userId: String, onResult: (Boolean) -> Unit) {
        viewModelScope.launch {
            // A fresh empty ref receives the fetched user, and the callback drops the response and
            // user so only the success flag reaches the caller.
            uploadImageCoroutine({ _, isSuccess, _ -> onResult(isSuccess) }, this@EditProfileImageViewModel, kotlin.jvm.internal.Ref.ObjectRef(), bitmap, domain, userId)
        }
    }
}
