package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import hris.repository.EditProfileRepository
import org.json.JSONObject

class EditProfileImageViewModel(app: Application) : AndroidViewModel(app) {
    val app = app
    var repository: EditProfileRepository = EditProfileRepository(app)

    /**
     * A null response gives false; text that is not a JSON object makes JSONObject throw.
     */
    fun isSuccessResponse(response: String?): Boolean {
        val success: Boolean? = response?.let {
            JSONObject(it).optString("status") == "success"
        }
        return success == true
    }
}
