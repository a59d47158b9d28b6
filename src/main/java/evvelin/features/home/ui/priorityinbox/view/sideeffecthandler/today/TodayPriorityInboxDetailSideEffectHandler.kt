/*
 * Ties the shared navigation handling to the Today tab's view model and forwards that model's side
 * effects to it while the activity is started.
 */
package evvelin.features.home.ui.priorityinbox.view.sideeffecthandler.today

import android.app.Activity
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import evvelin.features.home.ui.priorityinbox.view.sideeffecthandler.BasePriorityInboxDetailSideEffectHandler
import evvelin.features.home.ui.priorityinbox.viewmodel.TodayPriorityInboxViewModel
import kotlinx.coroutines.launch

class TodayPriorityInboxDetailSideEffectHandler(activity: Activity) :
    BasePriorityInboxDetailSideEffectHandler<TodayPriorityInboxViewModel>(activity) {

    /**
     * The viewModels delegate resolves lazily from the activity's store, so this is the same
     * instance the activity gets for this type.
     */
    override val viewModel by piActivity.viewModels<TodayPriorityInboxViewModel>()

    /**
     * Each call launches another collector, so calling it more than once can handle an effect more
     * than once.
     */
    fun observeSideEffect() {
        piActivity.lifecycleScope.launch {
            // Collection pauses below STARTED, so no screen is launched while the activity is
            // stopped, and it ends when lifecycleScope is cancelled on destroy.
            piActivity.lifecycle.whenStarted {
                viewModel.sideEffect.collect { sideEffect ->
                    handleSideEffect(sideEffect)
                }
            }
        }
    }
}
