package app.feature.main.approval.listener

import android.app.Activity
import android.view.View

/** Closes the screen without a decision. */
class CloseButtonListener(private val activity: Activity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.finish()
    }
}
