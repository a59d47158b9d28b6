package shared.core.app.feature.timeoff

import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import com.ralrolor.evvelin.timeoff.activity.MyTimeOffActivity
import com.ralrolor.evvelin.timeoff.fragment.GraphTimeOffFragment

/**
 * Follows the graph request of MyTimeOffActivity: once it has finished the graph stops showing its progress, and a
 * failed request is reported on the screen (the screen stays open).
 */
class WorkInfoObserver(
    private val activity: MyTimeOffActivity,
    private val graphFragment: GraphTimeOffFragment?,
    private val rootView: ViewGroup?
) : Observer<WorkInfo?> {

    override fun onChanged(value: WorkInfo?) {
        if (value != null && value.state.isFinished) {
            graphFragment?.setProgressVisible(false)
        }
        MyTimeOffActivity.handleWorkResult(activity, value, rootView, false)
    }
}
