/*
 * Shows one interview screen with three panels (loading, error and content), one visible at a time
 * according to the view model's state. In the content panel it places a fragment chosen by the
 * data's content type. onCreate builds the views, hands back presses to the view model, then
 * observes the view model's state and events, so the view model decides when the screen closes. A
 * result event stores the result under "KEY_ARGS", sets RESULT_OK and finishes, and getIntent
 * stores the launch args under that same key.
 */
package evvelin.features.ats.ui.viewinterview.interview.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.isVisible
import dagger.hilt.android.AndroidEntryPoint
import evvelin.features.ats.databinding.ActivityInterviewBinding
import evvelin.features.ats.ui.viewinterview.interview.model.InterviewViewData
import evvelin.features.ats.ui.viewinterview.interview.model.InterviewViewState
import evvelin.features.ats.ui.viewinterview.interview.model.ViewInterviewContentType
import evvelin.features.ats.ui.viewinterview.interview.viewmodel.InterviewViewModel
import evvelin.features.ats.ui.viewinterview.submitfeedback.model.FragmentSubmitFeedbackArgs
import evvelin.features.ats.ui.viewinterview.submitfeedback.view.SubmitFeedbackFragment
import evvelin.features.ats.ui.viewinterview.viewinterview.model.FragmentViewInterviewArgs
import evvelin.features.ats.ui.viewinterview.viewinterview.view.ViewInterviewFragment
import evvelin.libraries.actions.ats.model.InterviewArgs
import evvelin.libraries.common.ui.helper.extension.evvelin.setError
import evvelin.libraries.common.ui.helper.extension.kotlin.exhaustive

@AndroidEntryPoint
class InterviewActivity : Hilt_InterviewActivity() {

    private val viewModel by viewModels<InterviewViewModel>()

    /**
     * Built from the launching intent on first access; the shown code reads it only when creating
     * a new fragment, to pass sourceEnum along.
     */
    private val args by lazy {
        InterviewArgs.fromIntent(intent)
    }

    private lateinit var binding: ActivityInterviewBinding

    /**
     * The binding must be assigned before initializeViews and before any observer runs, since
     * every render writes through it. Observers are registered last, so a state that arrives at
     * once finds all panels already hidden.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInterviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeViews()
        addListeners()
        setUpViewModelBindings()
    }

    /**
     * All three panels start hidden, so nothing shows until the first view state arrives.
     */
    private fun initializeViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.apply {
            loading.root.isVisible = false
            error.root.isVisible = false
            content.root.isVisible = false
        }
    }

    private fun addListeners() {
        // With this callback, back no longer finishes the activity by itself; the view model gets
        // the press and can end the screen through an event.
        onBackPressedDispatcher.addCallback(this) {
            viewModel.onBackPressed()
        }
    }

    private fun setUpViewModelBindings() {
        viewModel.apply {
            // The activity is the lifecycle owner, so updates stop once it is destroyed.
            viewState.observe(this@InterviewActivity) { renderViewState(it) }
            event.observe(this@InterviewActivity) { handleEvent(it) }
        }
    }

    private fun populateActionBar(data: InterviewViewData) {
        binding.toolbar.subtitle = data.subTitle
    }

    private fun loadContentFragment(data: InterviewViewData) {
        // Any other content type leaves the content frame unchanged.
        when (data.contentType) {
            ViewInterviewContentType.VIEW_INTERVIEW -> loadViewInterviewFragment(data)
            ViewInterviewContentType.SUBMIT_FEEDBACK -> loadSubmitFeedbackFragment(data)
            else -> {
            }
        }
    }

    private fun renderViewState(state: InterviewViewState) {
        // Each state shows exactly one of the three panels and hides the other two.
        when (state) {
            is InterviewViewState.Loading -> renderLoadingState()
            is InterviewViewState.Error -> renderErrorState(state.isNetworkError)
            is InterviewViewState.Data -> renderDataState(state.data)
        }.exhaustive
    }

    private fun renderLoadingState() {
        binding.apply {
            loading.root.isVisible = true
            error.root.isVisible = false
            content.root.isVisible = false
        }
    }

    private fun renderErrorState(isNetworkError: Boolean) {
        binding.apply {
            loading.root.isVisible = false
            error.root.isVisible = true
            content.root.isVisible = false
            // The retry action asks the view model to reload, which is expected to lead to a new
            // Loading or Data state.
            error.setError(isNetworkError, {
                viewModel.reload()
            }, this@InterviewActivity)
        }
    }

    /**
     * Runs on every Data state, so the fragment logic below must cope with being called again for
     * the same screen.
     */
    private fun renderDataState(data: InterviewViewData) {
        binding.apply {
            loading.root.isVisible = false
            error.root.isVisible = false
            content.root.isVisible = true
            populateActionBar(data)
        }
        loadContentFragment(data)
    }

    private fun loadViewInterviewFragment(data: InterviewViewData) {
        // The fragment is looked up by tag so that repeated Data states reuse it. For example, the
        // first VIEW_INTERVIEW state finds nothing and adds a fragment, and a second one updates
        // that fragment in place instead of adding another.
        val fragment = supportFragmentManager
            .findFragmentByTag(TAG_VIEW_INTERVIEW_FRAGMENT)
        if (fragment == null) {
            val newFragment = ViewInterviewFragment.getInstance(
                FragmentViewInterviewArgs(
                    applicant = data.applicant,
                    interview = data.interview,
                    interviewFeedbackForm = data.interviewFeedbackForm,
                    sourceEnum = args.sourceEnum
                )
            )
            supportFragmentManager.beginTransaction().apply {
                // Replace removes whatever fragment sits in flContent. Going from VIEW_INTERVIEW
                // to SUBMIT_FEEDBACK therefore swaps the view fragment out.
                replace(
                    binding.content.flContent.id,
                    newFragment,
                    TAG_VIEW_INTERVIEW_FRAGMENT
                )
                // The commit runs asynchronously, so a lookup by tag made before it executes still
                // finds nothing.
                commit()
            }
        } else {
            // The update passes no sourceEnum, so the value given at creation stays. A fragment
            // under this tag of another type is left untouched.
            if (fragment is ViewInterviewFragment) {
                fragment.updateDataAndReload(
                    applicant = data.applicant,
                    interview = data.interview,
                    interviewFeedbackForm = data.interviewFeedbackForm
                )
            }
        }
    }

    private fun loadSubmitFeedbackFragment(data: InterviewViewData) {
        val fragment = supportFragmentManager
            .findFragmentByTag(TAG_SUBMIT_FEEDBACK_FRAGMENT)
        // An existing submit-feedback fragment is not refreshed; later Data states of this type
        // leave it as it is.
        if (fragment == null) {
            val newFragment = SubmitFeedbackFragment.getInstance(
                FragmentSubmitFeedbackArgs(
                    applicant = data.applicant,
                    interview = data.interview,
                    interviewFeedbackForm = data.interviewFeedbackForm,
                    sourceEnum = args.sourceEnum
                )
            )
            supportFragmentManager.beginTransaction().apply {
                replace(
                    binding.content.flContent.id,
                    newFragment,
                    TAG_SUBMIT_FEEDBACK_FRAGMENT
                )
                commit()
            }
        }
    }

    private fun handleEvent(event: InterviewViewModel.Event) {
        when (event) {
            is InterviewViewModel.Event.SendResultAndFinishScreen -> {
                sendResultAndFinishScreen(event)
            }
        }.exhaustive
    }

    private fun sendResultAndFinishScreen(event: InterviewViewModel.Event.SendResultAndFinishScreen) {
        Intent().also { intent ->
            intent.putExtra("KEY_ARGS", event.result)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    companion object {
        private const val TAG_SUBMIT_FEEDBACK_FRAGMENT = "TAG_SUBMIT_FEEDBACK_FRAGMENT"
        private const val TAG_VIEW_INTERVIEW_FRAGMENT = "TAG_VIEW_INTERVIEW_FRAGMENT"

        /**
         * Stores the args under "KEY_ARGS"; callers should launch this screen with this intent so
         * the args are in place.
         */
        fun getIntent(context: Context, args: InterviewArgs): Intent {
            return Intent(context, InterviewActivity::class.java).also { intent ->
                intent.putExtra(
                    "KEY_ARGS",
                    args
                )
            }
        }
    }
}
