/*
 * Hosts the celebration detail Compose screen and turns one-shot events from CelebrationViewModel
 * into navigation. onCreate sets the content, then starts collecting the view model's side-effect
 * flow. Each side effect is routed by type to opening an email, launching the employee detail
 * screen, or going back. Callers build the launching intent through getIntent, which attaches the
 * arguments under a fixed extra key.
 */
package evvelin.features.home.ui.celebration.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import evvelin.features.home.ui.celebration.model.ActivityCelebrationDetailArgs
import evvelin.features.home.ui.celebration.model.CelebrationDetailSideEffect
import evvelin.features.home.ui.celebration.view.components.CelebrationDetailScreen
import evvelin.features.home.ui.celebration.viewmodel.CelebrationViewModel
import evvelin.libraries.actions.hris.HRISAction
import evvelin.libraries.actions.hris.model.EmployeeDetailArgs
import evvelin.libraries.common.ui.helper.util.android.SystemUtil
import kotlinx.coroutines.launch

class CelebrationDetailActivity : Hilt_CelebrationDetailActivity() {

    /**
     * Obtained through the activity's view-model provider, so the same instance survives
     * configuration changes.
     */
    private val viewModel: CelebrationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            CelebrationDetailScreen()
        }
        setUpViewModelBindings()
    }

    private fun setUpViewModelBindings() {
        observeSideEffect()
    }

    private fun observeSideEffect() {
        lifecycleScope.launch {
            // whenStarted suspends collection while the activity is below STARTED, so navigation
            // events are not acted on in the background.
            lifecycle.whenStarted {
                viewModel.sideEffect.collect { handleSideEffect(it) }
            }
        }
    }

    private fun handleSideEffect(sideEffect: CelebrationDetailSideEffect) {
        when (sideEffect) {
            is CelebrationDetailSideEffect.NavigateToEmailScreen -> {
                navigateToEmailScreen(
                    sideEffect.emailId,
                    sideEffect.subject
                )
            }

            is CelebrationDetailSideEffect.NavigateToEmployeeDetailScreen -> {
                navigateToEmployeeDetailScreen(
                    sideEffect.currentUserId,
                    sideEffect.selectedUserId,
                    sideEffect.formId,
                    sideEffect.domainName
                )
            }

            is CelebrationDetailSideEffect.NavigateBack -> {
                navigateBack()
            }
        }
    }

    private fun navigateToEmailScreen(emailId: String, subject: String) {
        SystemUtil.openEmail(emailId, subject, this)
    }

    private fun navigateBack() {
        onBackPressed()
    }

    private fun navigateToEmployeeDetailScreen(
        currentUserId: String,
        selectedUserId: String,
        formId: String,
        domainName: String
    ) {
        // The current user becomes the source and the selected user the target; currentUserId is
        // also passed separately as userID, with domainName, which the args do not carry.
        val args = EmployeeDetailArgs(
            fromUserId = currentUserId,
            toUserId = selectedUserId,
            employeeFormId = formId
        )
        startActivity(
            HRISAction.openEmployeeDetailIntent(
                context = this,
                args = args,
                userID = currentUserId,
                domainName = domainName
            )
        )
    }

    companion object {
        fun getIntent(context: Context, args: ActivityCelebrationDetailArgs): Intent {
            val intent = Intent(context, CelebrationDetailActivity::class.java)
            // The receiving side must read the arguments back under this same "KEY_ARGS" key.
            intent.putExtra("KEY_ARGS", args)
            return intent
        }
    }
}
