/*
 * Asks the backend to drop an employee's avatar by sending an update built from the avatar id, a
 * generated file name and a timestamp, all on the IO dispatcher. On a success response it reloads
 * the user into the view model's shared state and restarts the session worker, then passes the raw
 * response, the success flag and resultRef's value to onResult.
 */
package app.viewmodel

import app.hris.customfields.StringResponseHolder
import app.interview.DateFormatUtils
import com.ralrolor.evvelin.hris.helper.RemoveAvatar
import com.google.gson.Gson
import evvelin.Evvelin
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import startup.SessionManager
import java.util.Date

class RemoveImageAction(private val onResult: (String, Boolean, Any?) -> Unit, private val viewModel: EmployeeEditViewModel, private val resultRef: Ref.ObjectRef<Any?>, private val domain: String, private val userId: String, private val avatarId: String
) {
    suspend fun run() {
        val loc = withContext(Dispatchers.IO) {
            val outHolder = Ref.ObjectRef<String>()
            outHolder.element = ""
            val date = DateFormatUtils.format(Date(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")!!
            val filename = "android_" + userId + "_" + date + ".jpg"
            // A non-numeric avatarId makes toLong throw, so run ends with that exception and
            // onResult is never called.
            val attributes = RemoveAvatar.UserAvatarInfo.AvatarAttributes(avatarId.toLong(), filename, date)
            val data = RemoveAvatar.UserAvatarInfo(attributes)
            val removeAvatar = RemoveAvatar(data)
            Evvelin.updateEmployee(domain, userId, Gson().toJson(removeAvatar), StringResponseHolder(outHolder))
            val loc = outHolder.element
            if (EmployeeEditViewModel.isSuccessResponse(loc)) {
                // Set only on success; on failure onResult still receives whatever resultRef
                // already held.
                resultRef.element = viewModel.repository.fetchUser(domain, userId)
                viewModel.basicInfo = viewModel.repository.getUserEntity(userId)
                EmployeeEditViewModel.currentUser = viewModel.basicInfo?.user
                SessionManager.getInstance().startSessionWorker(viewModel.application, domain)
            }
            loc
        }
        onResult(loc, EmployeeEditViewModel.isSuccessResponse(loc), resultRef.element)
    }
}
