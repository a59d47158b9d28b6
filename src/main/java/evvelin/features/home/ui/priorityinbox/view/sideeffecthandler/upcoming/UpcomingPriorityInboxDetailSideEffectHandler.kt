/*
 * Collects the upcoming priority inbox view model's side effects within the activity's lifecycle
 * and passes each one to the inherited handleSideEffect.
 */
package evvelin.features.home.ui.priorityinbox.view.sideeffecthandler.upcoming

import android.app.Activity
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import evvelin.features.home.ui.priorityinbox.view.sideeffecthandler.BasePriorityInboxDetailSideEffectHandler
import evvelin.features.home.ui.priorityinbox.viewmodel.UpcomingPriorityInboxViewModel
import kotlinx.coroutines.launch

class UpcomingPriorityInboxDetailSideEffectHandler(activity: Activity) : BasePriorityInboxDetailSideEffectHandler<UpcomingPriorityInboxViewModel>(activity) {
    /**
     * The viewModels delegate resolves lazily to the view model instance scoped to this activity.
     */
    override val viewModel: UpcomingPriorityInboxViewModel by piActivity.viewModels()

    /**
     * Each call starts another collector; lifecycleScope cancels it when the activity is
     * destroyed.
     */
    fun observeSideEffect() {
        with(piActivity) {
            lifecycleScope.launch {
                // Side effects are only collected while the activity is at least started
                lifecycle.whenStarted {
                    viewModel.sideEffect.collect {
                        handleSideEffect(it)
                    }
                }
            }
        }
    }
}
