/*
 * Shows one interview as four list sections (candidate and interview details, competencies to
 * evaluate, feedback scorecard, action detail) plus a bottom bar of action buttons. It observes
 * ViewInterviewViewModel's view state to switch between loading, error and content and re-render
 * every section, and its one-shot events to open screens, bottom sheets, files and toasts. Results
 * from the launched screens flow back into this fragment's view model and into the activity-scoped
 * InterviewViewModel, which is told of successes or asked to reload. Renderers and sections are
 * set up in onCreateView before the observers are attached, because the observers use them.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import evvelin.features.ats.R
import evvelin.features.ats.databinding.FragmentViewInterviewBinding
import evvelin.features.ats.ui.common.analytics.AtsAnalyticsEvents
import evvelin.features.ats.ui.editInterview.contract.EditInterviewContract
import evvelin.features.ats.ui.editInterview.model.EditInterviewDetailsArgs
import evvelin.features.ats.ui.viewinterview.common.view.renderer.CompetenciesToEvaluateRenderer
import evvelin.features.ats.ui.viewinterview.interview.model.CompetenciesToEvaluationViewData
import evvelin.features.ats.ui.viewinterview.interview.viewmodel.InterviewViewModel
import evvelin.features.ats.ui.viewinterview.viewinterview.contract.CandidateRejectContract
import evvelin.features.ats.ui.viewinterview.viewinterview.contract.CandidateRejectContractData
import evvelin.features.ats.ui.viewinterview.viewinterview.contract.ViewInterviewActionContract
import evvelin.features.ats.ui.viewinterview.viewinterview.contract.ViewInterviewActionContractData
import evvelin.features.ats.ui.viewinterview.viewinterview.model.FragmentViewInterviewArgs
import evvelin.features.ats.ui.viewinterview.viewinterview.model.RejectCandidateArgs
import evvelin.features.ats.ui.viewinterview.viewinterview.model.ViewFeedbackScorecardViewData
import evvelin.features.ats.ui.viewinterview.viewinterview.model.ViewInterviewAction
import evvelin.features.ats.ui.viewinterview.viewinterview.model.ViewInterviewActionDetail
import evvelin.features.ats.ui.viewinterview.viewinterview.model.ViewInterviewCandidateAndInterviewViewData
import evvelin.features.ats.ui.viewinterview.viewinterview.model.ViewInterviewViewData
import evvelin.features.ats.ui.viewinterview.viewinterview.model.ViewInterviewViewState
import evvelin.features.ats.ui.viewinterview.viewinterview.view.fragment.CandidateAdvanceBottomSheet
import evvelin.features.ats.ui.viewinterview.viewinterview.view.renderer.ViewFeedbackScorecardRenderer
import evvelin.features.ats.ui.viewinterview.viewinterview.view.renderer.ViewFeedbackScorecardRendererListener
import evvelin.features.ats.ui.viewinterview.viewinterview.view.renderer.ViewInterviewActionDetailRenderer
import evvelin.features.ats.ui.viewinterview.viewinterview.view.renderer.ViewInterviewActionsRenderer
import evvelin.features.ats.ui.viewinterview.viewinterview.view.renderer.ViewInterviewActionsRendererListener
import evvelin.features.ats.ui.viewinterview.viewinterview.view.renderer.ViewInterviewCandidateAndInterviewDetailsRenderer
import evvelin.features.ats.ui.viewinterview.viewinterview.view.renderer.ViewInterviewCandidateAndInterviewDetailsRendererListeners
import evvelin.features.ats.ui.viewinterview.viewinterview.view.renderer.ViewInterviewRejectDetailRenderer
import evvelin.features.ats.ui.viewinterview.viewinterview.viewmodel.ViewInterviewViewModel
import evvelin.libraries.actions.ats.ATSActions
import evvelin.libraries.analytics.core.Analytics
import evvelin.libraries.common.business.data.model.common.Attachment
import evvelin.libraries.common.business.data.model.recruit.Applicant
import evvelin.libraries.common.business.data.model.recruit.Interview
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedbackForm
import evvelin.libraries.common.ui.helper.extension.evvelin.setError
import evvelin.libraries.common.ui.helper.extension.kotlin.exhaustive
import evvelin.libraries.common.ui.helper.util.android.SystemUtil
import evvelin.libraries.common.ui.helper.util.evvelin.EmployeeDialogs
import evvelin.libraries.common.ui.view.fragments.optionchooser.OptionChooserBottomSheetFragment
import evvelin.libraries.common.ui.view.fragments.optionchooser.model.FragmentOptionChooserArgs
import javax.inject.Inject

/**
 * Acts as the listener for the details, scorecard and actions renderers and for the option
 * chooser, so their clicks arrive in the override methods below, which mostly forward to the view
 * model.
 */
@AndroidEntryPoint
class ViewInterviewFragment :
    Hilt_ViewInterviewFragment(),
    ViewInterviewCandidateAndInterviewDetailsRendererListeners,
    ViewFeedbackScorecardRendererListener,
    ViewInterviewActionsRendererListener,
    OptionChooserBottomSheetFragment.Listener<ViewInterviewAction> {

    /**
     * The progress dialog opened here stays up until the view model emits DownloadSucceed or
     * DownloadFailed, whose handlers both hide it.
     */
    override fun downloadAndOpenAttachment(attachment: Attachment) {
        showProgressDialog()
        viewModel.downloadAttachment(attachment)
    }

    /**
     * Field-injected by Hilt; it is used only to track the event for joining an online call.
     */
    @Inject
    lateinit var analytics: Analytics
    /**
     * Scoped to this fragment, so it holds the state of this one interview screen.
     */
    private val viewModel: ViewInterviewViewModel by viewModels()
    /**
     * Scoped to the hosting activity, so the same instance is shared with anything else in that
     * activity that asks for InterviewViewModel; it is told here about advances, rejections, edits
     * and other successful actions.
     */
    private val interviewActivityViewModel: InterviewViewModel by activityViewModels()

    /**
     * Registered as a property initializer, so the launcher exists when the fragment is
     * constructed, before it is created, as the Activity Result API requires.
     */
    private val viewInterviewActionResultLauncher = registerForActivityResult(ViewInterviewActionContract()) {
        onViewInterviewActionResult(it)
    }

    private val rejectCandidateResultLauncher = registerForActivityResult(CandidateRejectContract()) {
        onCandidateRejectResult(it)
    }

    /**
     * The edit contract yields a Boolean, and only true (the edit was saved) triggers the
     * follow-up; any other result is ignored.
     */
    private val editInterviewLauncher = registerForActivityResult(EditInterviewContract()) {
        if (it) {
            onEditInterviewSaved()
        }
    }

    private lateinit var binding: FragmentViewInterviewBinding
    private lateinit var candidateAndInterviewDetailsRenderer: ViewInterviewCandidateAndInterviewDetailsRenderer
    private lateinit var competenciesToEvaluateRenderer: CompetenciesToEvaluateRenderer
    private lateinit var scorecardRenderer: ViewFeedbackScorecardRenderer
    private lateinit var actionsRenderer: ViewInterviewActionsRenderer
    private lateinit var viewInterviewActionDetailsRenderer: ViewInterviewActionDetailRenderer
    private lateinit var viewInterviewRejectDetailRenderer: ViewInterviewRejectDetailRenderer
    /**
     * Kept so that an open chooser can be dismissed before a new one is shown.
     */
    private var optionChooserFragment: OptionChooserBottomSheetFragment<ViewInterviewAction>? = null
    /**
     * These sections live as fields and are added to the adapter in initializeViews in this order,
     * which is the order they appear in the list; each is filled only through Section.update.
     */
    private val candidateAndInterviewDetailsSection = Section()
    private val competenciesToEvaluateSection = Section()
    private val scoreCardSection = Section()
    private val actionDetailsSection = Section()

    /**
     * Both the action and the reason must be present; a result with either missing, including a
     * null result, is dropped without telling the view model.
     */
    private fun onViewInterviewActionResult(data: ViewInterviewActionContractData?) {
        val action = data?.action ?: return
        val reason = data.reason ?: return
        viewModel.onActionSucceed(action, reason)
    }

    /**
     * A null result means nothing was rejected. On success the activity view model is told first,
     * then this screen's view model gets the rejection comment.
     */
    private fun onCandidateRejectResult(data: CandidateRejectContractData?) {
        data ?: return
        interviewActivityViewModel.onRejectCandidateSuccess()
        viewModel.onCandidateRejectSucceed(data.comment)
    }

    /**
     * Shows a toast through the view model, then asks the activity view model to reload so the
     * edited interview is fetched again.
     */
    private fun onEditInterviewSaved() {
        viewModel.showSuccessToastMessage(R.string.interview_edit_succeed)
        interviewActivityViewModel.reload()
    }

    /**
     * The stage name from the event is formatted into the success message, so the toast names the
     * new stage.
     */
    private fun onAdvanceCandidateSucceed(event: ViewInterviewViewModel.Event.AdvanceCandidateSucceed) {
        interviewActivityViewModel.onAdvanceCandidateSuccess()
        val message = getString(R.string.job_stage_change_success, event.stageName)
        viewModel.showSuccessToastMessage(message)
    }

    private fun onActionSucceed() {
        interviewActivityViewModel.onActionSucceed()
    }

    /**
     * Registered in onCreate, so it runs once per fragment instance rather than each time the view
     * is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeBaseEvents(viewModel)
    }

    /**
     * The order matters: renderers must exist and sections must be in the adapter before
     * setUpViewModelBindings, because view state delivered to the observers goes straight to them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentViewInterviewBinding.inflate(inflater, container, false)
        initializeFields()
        initializeViews()
        setUpViewModelBindings()
        return binding.root
    }

    private fun initializeFields() {
        candidateAndInterviewDetailsRenderer = ViewInterviewCandidateAndInterviewDetailsRenderer(requireContext(), this)
        competenciesToEvaluateRenderer = CompetenciesToEvaluateRenderer()
        scorecardRenderer = ViewFeedbackScorecardRenderer(this)
        actionsRenderer = ViewInterviewActionsRenderer(requireContext(), this)
        viewInterviewActionDetailsRenderer = ViewInterviewActionDetailRenderer(requireContext())
        viewInterviewRejectDetailRenderer = ViewInterviewRejectDetailRenderer(requireContext())
    }

    /**
     * All three containers start hidden until the first view state arrives. Item animations are
     * turned off so section updates redraw in place without change animations.
     */
    private fun initializeViews() {
        binding.loading.root.isVisible = false
        binding.error.root.isVisible = false
        binding.content.root.isVisible = false
        binding.content.rvViewInterview.apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
        }.adapter = GroupAdapter<GroupieViewHolder>().apply {
            add(candidateAndInterviewDetailsSection)
            add(competenciesToEvaluateSection)
            add(scoreCardSection)
            add(actionDetailsSection)
        }
    }

    /**
     * Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
     * observers never touch a binding whose views are gone.
     */
    private fun setUpViewModelBindings() {
        viewModel.viewState.observe(viewLifecycleOwner, ::renderViewState)
        viewModel.event.observe(viewLifecycleOwner) { handleEvent(it) }
    }

    /**
     * The when is used as an expression, so the compiler requires a branch for every state; adding
     * a state without a branch here fails to compile.
     */
    private fun renderViewState(state: ViewInterviewViewState) {
        when (state) {
            is ViewInterviewViewState.Data -> renderDataState(state.data)
            is ViewInterviewViewState.Loading -> renderLoadingState()
            is ViewInterviewViewState.Error -> renderErrorState(state.isNetworkError)
        }.exhaustive
    }

    /**
     * The only state that shows content. Every part is re-rendered from the full data each time;
     * nullable parts are handed to their renderers, which decide what to show for null.
     */
    private fun renderDataState(data: ViewInterviewViewData) {
        binding.loading.root.isVisible = false
        binding.error.root.isVisible = false
        binding.content.root.isVisible = true
        renderCandidateAndInterviewDetails(data.candidateAndInterviewData)
        renderCompetenciesToEvaluateItems(data.competenciesToEvaluationData)
        renderScorecardItems(data.scorecardData)
        renderActions(data.actions)
        renderActionDetail(data.actionDetail)
    }

    private fun renderLoadingState() {
        binding.loading.root.isVisible = true
        binding.error.root.isVisible = false
        binding.content.root.isVisible = false
    }

    /**
     * The error view gets a retry callback that calls viewModel.reload; isNetworkError picks
     * between the network and the generic error presentation.
     */
    private fun renderErrorState(isNetworkError: Boolean) {
        binding.loading.root.isVisible = false
        binding.error.root.isVisible = true
        binding.content.root.isVisible = false
        binding.error.setError(isNetworkError, { viewModel.reload() }, requireContext())
    }

    /**
     * Section.update diffs the new items against the current ones, so only changed rows are
     * rebound.
     */
    private fun renderCandidateAndInterviewDetails(data: ViewInterviewCandidateAndInterviewViewData) {
        candidateAndInterviewDetailsSection.update(candidateAndInterviewDetailsRenderer.render(data))
    }

    private fun renderCompetenciesToEvaluateItems(data: CompetenciesToEvaluationViewData?) {
        competenciesToEvaluateSection.update(competenciesToEvaluateRenderer.render(data))
    }

    private fun renderScorecardItems(data: ViewFeedbackScorecardViewData?) {
        scoreCardSection.update(scorecardRenderer.render(data))
    }

    /**
     * Actions are drawn straight into the bottom-bar layout, not into the RecyclerView.
     */
    private fun renderActions(actions: List<ViewInterviewAction>) {
        actionsRenderer.render(binding.content.llBottomBar, actions)
    }

    private fun renderActionDetail(actionDetail: ViewInterviewActionDetail?) {
        // A rejection is shown in the bottom bar instead of the list section
        if (actionDetail?.action == ViewInterviewAction.REJECT) {
            // Clearing the section keeps a detail rendered by an earlier state from staying in the
            // list. renderDataState calls renderActions first, so this reject detail is drawn into
            // the bottom bar after the action buttons.
            actionDetailsSection.update(emptyList())
            viewInterviewRejectDetailRenderer.render(binding.content.llBottomBar, actionDetail)
        } else {
            // Reached for every other action and for a null detail; the null case goes to the
            // renderer as is.
            actionDetailsSection.update(viewInterviewActionDetailsRenderer.render(actionDetail))
        }
    }

    /**
     * Each event maps to exactly one handler, and the when is an expression, so a new event type
     * must get a branch here.
     */
    private fun handleEvent(event: ViewInterviewViewModel.Event) {
        when (event) {
            is ViewInterviewViewModel.Event.DownloadSucceed -> onDownloadSucceed(event)
            is ViewInterviewViewModel.Event.DownloadFailed -> onDownloadFailed(event)
            // Matched without "is" because this event is a single object rather than a class with
            // data.
            ViewInterviewViewModel.Event.NavigateToEditFeedbackScreen -> navigateToEditFeedbackScreen()
            is ViewInterviewViewModel.Event.OpenViewInterviewActionScreen -> startViewInterviewActionButtonDetailsActivity(event)
            is ViewInterviewViewModel.Event.OpenCandidateRejectScreen -> openCandidateRejectActivity(event)
            is ViewInterviewViewModel.Event.OpenCandidateAdvanceScreen -> openCandidateAdvanceScreen(event)
            is ViewInterviewViewModel.Event.OpenEditInterviewScreen -> openEditInterviewScreen(event)
            is ViewInterviewViewModel.Event.OpenCandidateDetail -> openCandidateDetail(event)
            is ViewInterviewViewModel.Event.AdvanceCandidateSucceed -> onAdvanceCandidateSucceed(event)
            is ViewInterviewViewModel.Event.ActionSucceed -> onActionSucceed()
        }.exhaustive
    }

    /**
     * The sheet lives in childFragmentManager, tied to this fragment. Its callback dismisses the
     * sheet before passing the chosen stage to the view model.
     */
    private fun openCandidateAdvanceScreen(screen: ViewInterviewViewModel.Event.OpenCandidateAdvanceScreen) {
        val bottomSheet = CandidateAdvanceBottomSheet.newInstance(screen.args)
        bottomSheet.setOnJobChanged { stage ->
            bottomSheet.dismiss()
            viewModel.onJobStageChanged(stage)
        }
        bottomSheet.show(childFragmentManager, CandidateAdvanceBottomSheet.TAG)
    }

    /**
     * Two extras, "user_Id" and "domain_name", are added to the intent that ATSActions builds
     * before it is started.
     */
    private fun openCandidateDetail(openCandidateDetailRequestDTO: ViewInterviewViewModel.Event.OpenCandidateDetail) {
        val intent = ATSActions.openCandidateDetailIntent(requireContext(), openCandidateDetailRequestDTO.args)
        intent.putExtra("user_Id", openCandidateDetailRequestDTO.userId)
        intent.putExtra("domain_name", openCandidateDetailRequestDTO.domain)
        startActivity(intent)
    }

    companion object {
        private const val TAG_OPTION_CHOOSER_FRAGMENT = "TAG_OPTION_CHOOSER_FRAGMENT"

        /**
         * The arguments are stored as the fragment's Bundle, which Android keeps when it recreates
         * the fragment, unlike constructor parameters.
         */
        fun getInstance(fragmentViewInterviewArgs: FragmentViewInterviewArgs): ViewInterviewFragment {
            val fragment = ViewInterviewFragment()
            fragment.arguments = fragmentViewInterviewArgs.toBundle()
            return fragment
        }
    }

    /**
     * The overrides from here on are renderer callbacks; most forward straight to the view model.
     */
    override fun onExpandQuestionClicked(name: String) {
        viewModel.expandQuestion(name)
    }

    override fun onClickEditIcon() {
        viewModel.onEditInterviewClicked()
    }

    override fun onClickMoreInfo() {
        viewModel.showMoreInterviewDetails()
    }

    /**
     * The link opens outside the app first, and the analytics event is tracked afterwards.
     */
    override fun onMeetingLinkOpened(link: String) {
        SystemUtil.openLink(link, requireContext())
        analytics.track(AtsAnalyticsEvents.joinOnlineCallInterviewEvent)
    }

    override fun onViewAllClicked() {
        viewModel.onViewAllCandidateInterviewClicked()
    }

    override fun onActionClicked(action: ViewInterviewAction) {
        handleActionClick(action)
    }

    override fun onMoreOptionActionClicked(actions: List<ViewInterviewAction>) {
        showMoreOptionActionChooserDialog(actions)
    }

    /**
     * Shared by the bottom-bar buttons and the option chooser, so a given action behaves the same
     * from either place. Undoing a no-show asks for confirmation first; any action without a
     * branch is ignored.
     */
    private fun handleActionClick(action: ViewInterviewAction) {
        when (action) {
            ViewInterviewAction.CANCEL_INTERVIEW -> viewModel.cancelInterview()
            ViewInterviewAction.MARK_AS_NO_SHOW -> viewModel.markAsNoShow()
            ViewInterviewAction.UNDO_NO_SHOW -> showUndoNoShowConfirmation()
            ViewInterviewAction.SEND_REMINDER -> viewModel.sendReminder()
            ViewInterviewAction.ADVANCE -> viewModel.advance()
            ViewInterviewAction.REJECT -> viewModel.reject()
            ViewInterviewAction.EDIT_FEEDBACK -> viewModel.editFeedback()
            else -> Unit
        }
    }

    /**
     * The dialog's message slot gets the empty string resource. The right button undoes the
     * no-show and then dismisses; the left button only dismisses.
     */
    private fun showUndoNoShowConfirmation() {
        EmployeeDialogs(requireContext()).showAlertDialog(
            getString(R.string.undo_confirmation),
            getString(R.string.empty),
            getString(R.string.dialog_cancel),
            getString(R.string.dialog_yes_small),
            leftButtonCallback = { it.dismiss() },
            rightButtonCallback = {
                viewModel.undoNoShow()
                it.dismiss()
            },
            topOffsetResId = R.dimen.spacing_large
        )
    }

    /**
     * Editing feedback is handled by the activity view model rather than by launching a screen
     * from here.
     */
    private fun navigateToEditFeedbackScreen() {
        interviewActivityViewModel.onEditFeedbackClicked()
    }

    /**
     * The result comes back through viewInterviewActionResultLauncher to
     * onViewInterviewActionResult.
     */
    private fun startViewInterviewActionButtonDetailsActivity(openViewInterviewActionScreen: ViewInterviewViewModel.Event.OpenViewInterviewActionScreen) {
        viewInterviewActionResultLauncher.launch(openViewInterviewActionScreen.args)
    }

    /**
     * The applicant and lead ids go into the reject screen; its result is handled by
     * onCandidateRejectResult.
     */
    private fun openCandidateRejectActivity(openCandidateRejectScreen: ViewInterviewViewModel.Event.OpenCandidateRejectScreen) {
        rejectCandidateResultLauncher.launch(
            RejectCandidateArgs(
                openCandidateRejectScreen.applicantId, openCandidateRejectScreen.leadId
            )
        )
    }

    /**
     * Launches the edit screen with the interview id, candidate id and candidate name; a true
     * result leads to onEditInterviewSaved.
     */
    private fun openEditInterviewScreen(openEditInterviewScreen: ViewInterviewViewModel.Event.OpenEditInterviewScreen) {
        editInterviewLauncher.launch(
            EditInterviewDetailsArgs(
                openEditInterviewScreen.interviewId,
                openEditInterviewScreen.candidateId,
                openEditInterviewScreen.candidateName
            )
        )
    }

    /**
     * Hides the dialog opened in downloadAndOpenAttachment and opens the downloaded file using its
     * URI and content type.
     */
    private fun onDownloadSucceed(result: ViewInterviewViewModel.Event.DownloadSucceed) {
        hideProgressDialog()
        SystemUtil.openFile(requireContext(), result.uri, result.contentType)
    }

    /**
     * Network failures get the no-network message; every other failure gets the generic message.
     */
    private fun onDownloadFailed(result: ViewInterviewViewModel.Event.DownloadFailed) {
        hideProgressDialog()
        if (result.isNetworkError) {
            viewModel.showErrorToastMessage(R.string.no_network_message)
        } else {
            viewModel.showErrorToastMessage(R.string.something_went_wrong)
        }
    }

    /**
     * Any chooser already open is dismissed first, so at most one is shown. Setting this fragment
     * as listener routes the chosen item to onOptionItemClicked.
     */
    private fun showMoreOptionActionChooserDialog(actionItems: List<ViewInterviewAction>) {
        optionChooserFragment?.dismiss()
        optionChooserFragment = OptionChooserBottomSheetFragment.getInstance(FragmentOptionChooserArgs(actionItems)).apply {
            setListener(this@ViewInterviewFragment)
        }
        optionChooserFragment?.show(childFragmentManager, TAG_OPTION_CHOOSER_FRAGMENT)
    }

    /**
     * Option choices take the same path as direct button clicks.
     */
    override fun onOptionItemClicked(option: ViewInterviewAction) {
        handleActionClick(option)
    }

    /**
     * Entry point for the host to push new applicant, interview and feedback form data; the view
     * model takes it and reloads the screen.
     */
    fun updateDataAndReload(applicant: Applicant, interview: Interview, interviewFeedbackForm: InterviewFeedbackForm) {
        viewModel.updateDataAndReload(applicant, interview, interviewFeedbackForm)
    }
}
