/*
 * Handles the result of a user fetch. On success it stores the user through the view model's
 * repository and then runs onSuccess; otherwise it posts the error to the view model's error
 * LiveData.
 */
package evvelin.hris.listeners

import app.api.dispatch.ApiCallback
import evvelin.libraries.common.business.data.model.common.ErrorResponse
import evvelin.libraries.common.business.data.model.common.User
import androidx.work.Data

class UserFetchCallback(private val viewModel: EmployeeViewModel, private val onSuccess: () -> Unit): ApiCallback<User, ErrorResponse> {
    override fun buildRequest(): Data? {
        return null
    }

    override fun onResult(status: Boolean, result: User?, error: ErrorResponse?) {
        // A success status with a null result counts as failure, so the posted error may itself be
        // null.
        if (status && result != null) {
            viewModel.repository.insertUser(result)
            // onSuccess runs only after insertUser returns.
            onSuccess()
        } else {
            // postValue can be called from any thread.
            viewModel.errorLiveData.postValue(error)
        }
    }

    override fun getResultClass(): Class<User> {
        return User::class.java
    }

    override fun getErrorClass(): Class<ErrorResponse> {
        return ErrorResponse::class.java
    }
}
