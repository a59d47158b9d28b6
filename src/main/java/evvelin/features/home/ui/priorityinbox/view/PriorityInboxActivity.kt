/*
 * Hosts the priority inbox Compose screen and connects it to a view model and two injected
 * side-effect handlers. onCreate sets the content, routes back presses to the view model as an
 * event, then starts observing side effects. The activity collects only the view model's own
 * side-effect stream, and only while STARTED. When that stream emits SendResultAndFinishScreen,
 * the result goes back to the caller under "KEY_ARGS" with RESULT_OK and the activity finishes.
 */
package evvelin.features.home.ui.priorityinbox.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import evvelin.features.home.ui.priorityinbox.model.PriorityInboxDetailEvent
import evvelin.features.home.ui.priorityinbox.model.PriorityInboxDetailSideEffect
import evvelin.features.home.ui.priorityinbox.view.components.PIScreen
import evvelin.features.home.ui.priorityinbox.view.sideeffecthandler.today.TodayPriorityInboxDetailSideEffectHandler
import evvelin.features.home.ui.priorityinbox.view.sideeffecthandler.upcoming.UpcomingPriorityInboxDetailSideEffectHandler
import evvelin.features.home.ui.priorityinbox.viewmodel.PriorityInboxDetailViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PriorityInboxActivity : Hilt_PriorityInboxActivity() {

    companion object {

        /**
         * The intent carries no extras, so the screen takes no launch arguments.
         */
        fun getIntent(
            context: Context,
        ) = Intent(context, PriorityInboxActivity::class.java)
    }

    @Inject
    lateinit var todaySideEffectHandler: TodayPriorityInboxDetailSideEffectHandler

    @Inject
    lateinit var upcomingSideEffectHandler: UpcomingPriorityInboxDetailSideEffectHandler

    private val viewModel by viewModels<PriorityInboxDetailViewModel>()

    override fun onCreate(savedInstanceState:
    Bundle?) {

        super.onCreate(savedInstanceState)
        setContent {
            PIScreen()
        }

        addListeners()
        setUpViewModelBindings()
    }

    private fun addListeners() {
        // This enabled callback intercepts back presses, so back does not close the activity by
        // itself; the view model decides, and closing happens through the side effect.
        onBackPressedDispatcher.addCallback(this) {
            viewModel.handleEvent(PriorityInboxDetailEvent.BackPressed)
        }
    }

    private fun setUpViewModelBindings() {
        observePIDetailSideEffect()
        todaySideEffectHandler.observeSideEffect()
        upcomingSideEffectHandler.observeSideEffect()
    }

    private fun observePIDetailSideEffect() {
        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and restarts when it returns,
            // so side effects are not handled while the activity is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.sideEffect.collect { priorityInboxDetailSideEffect ->
                    handleSideEffect(priorityInboxDetailSideEffect)
                }
            }
        }
    }

    private fun handleSideEffect(priorityInboxDetailSideEffect: PriorityInboxDetailSideEffect) {
        when (priorityInboxDetailSideEffect) {
            is PriorityInboxDetailSideEffect.SendResultAndFinishScreen -> {
                sendResultAndFinishScreen(priorityInboxDetailSideEffect)
            }
        }
    }

    private fun sendResultAndFinishScreen(screenResult: PriorityInboxDetailSideEffect.SendResultAndFinishScreen) {
        val intent = Intent()
        val result = screenResult.result
        // The caller reads the result under this key.
        intent.putExtra("KEY_ARGS", result)
        // setResult has to run before finish so the caller receives RESULT_OK together with this
        // intent.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
