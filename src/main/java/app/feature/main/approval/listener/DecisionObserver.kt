package app.feature.main.approval.listener

import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.ralrolor.evvelin.timeoff.activity.ApproveAndRejectTimeOffActivity
import evvelin.libraries.common.business.data.model.common.ErrorResponse

/** Ends the progress of a sent decision; a failed one is shown on the screen, which stays open. */
class DecisionObserver(private val activity: ApproveAndRejectTimeOffActivity) : Observer<ErrorResponse?> {

    override fun onChanged(value: ErrorResponse?) {
        activity.progressDialog?.dismiss()
        if (value != null) {
            activity.showError(activity.findViewById<ViewGroup>(android.R.id.content), value)
        }
    }
}
