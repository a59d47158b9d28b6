/*
 * Shows the interview feedback form as one RecyclerView built from three Groupie sections:
 * candidate and interview details, competencies to evaluate, and the scorecard. It switches
 * between the loading, error and content panels to match the view state from
 * SubmitFeedbackViewModel. Renderers report user input through the listener callbacks, and the
 * fragment forwards that input to the view model, often after clearing focus and hiding the
 * keyboard. One-shot view model events drive downloads, navigation, scrolling and finishing. The
 * activity-scoped InterviewViewModel receives the toolbar subtitle and the submitted feedback.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.recyclerview.widget.LinearLayoutManager

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

import evvelin.features.ats.R
import evvelin.features.ats.databinding.FragmentSubmitFeedbackBinding
import evvelin.features.ats.ui.viewinterview.common.view.renderer.CompetenciesToEvaluateRenderer
import evvelin.features.ats.ui.viewinterview.interview.model.CompetenciesToEvaluationViewData
import evvelin.features.ats.ui.viewinterview.interview.viewmodel.InterviewViewModel
import evvelin.features.ats.ui.viewinterview.submitfeedback.model.FragmentSubmitFeedbackArgs
import evvelin.features.ats.ui.viewinterview.submitfeedback.model.SubmitFeedbackCandidateAndInterviewViewData
import evvelin.features.ats.ui.viewinterview.submitfeedback.model.SubmitFeedbackScorecardViewData
import evvelin.features.ats.ui.viewinterview.submitfeedback.model.SubmitFeedbackViewData
import evvelin.features.ats.ui.viewinterview.submitfeedback.model.getSubTitle
import evvelin.features.ats.ui.viewinterview.submitfeedback.model.SubmitFeedbackViewState
import evvelin.features.ats.ui.viewinterview.submitfeedback.view.fragment.InterviewNotesFragment
import evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.scorecard.ScorecardFieldItem
import evvelin.features.ats.ui.viewinterview.submitfeedback.view.renderer.CandidateAndInterviewDetailsCallbacks
import evvelin.features.ats.ui.viewinterview.submitfeedback.view.renderer.CandidateAndInterviewDetailsRenderer
import evvelin.features.ats.ui.viewinterview.submitfeedback.view.renderer.SubmitFeedbackScorecardRenderer
import evvelin.features.ats.ui.viewinterview.submitfeedback.view.renderer.SubmitFeedbackScorecardRendererListener
import evvelin.features.ats.ui.viewinterview.submitfeedback.viewmodel.SubmitFeedbackViewModel
import evvelin.libraries.actions.ats.ATSActions
import evvelin.libraries.common.business.data.model.common.Attachment
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedback
import evvelin.libraries.common.ui.helper.extension.android.hideKeyboard
import evvelin.libraries.common.ui.helper.extension.android.isNetworkAvailable
import evvelin.libraries.common.ui.helper.extension.android.onScrollFlow
import evvelin.libraries.common.ui.helper.extension.evvelin.setError
import evvelin.libraries.common.ui.helper.extension.kotlin.exhaustive
import evvelin.libraries.common.ui.helper.util.android.SystemUtil
import evvelin.libraries.common.ui.helper.util.android.ToastUtil
import evvelin.libraries.common.ui.view.fragments.successdialog.SuccessDialogFragment
import evvelin.libraries.common.ui.view.fragments.successdialog.model.FragmentSuccessArgs

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

/**
 * Acts as the listener for both the candidate details renderer and the scorecard renderer, so
 * every edit on the form comes back through the overrides below.
 */
class SubmitFeedbackFragment : Hilt_SubmitFeedbackFragment(), CandidateAndInterviewDetailsCallbacks,
  SubmitFeedbackScorecardRendererListener {

  /**
   * The same GroupAdapter installed on the RecyclerView in initializeViews; scrolling uses it to
   * turn items and sections into flat positions.
   */
  private lateinit var adapter: GroupAdapter<GroupieViewHolder>
  private lateinit var binding: FragmentSubmitFeedbackBinding

  private lateinit var candidateAndInterviewDetailsRenderer: CandidateAndInterviewDetailsRenderer

  private lateinit var competenciesToEvaluateRenderer: CompetenciesToEvaluateRenderer

  /**
   * Written by renderActionBar and read by onPrepareOptionsMenu, which runs after
   * invalidateOptionsMenu.
   */
  private var isSubmitFeedbackMenuVisible = false

  /**
   * Keeps the last notes dialog so that a new notes request can dismiss it before showing another.
   */
  private var notesFragment: InterviewNotesFragment? = null

  private lateinit var scorecardRenderer: SubmitFeedbackScorecardRenderer

  private val viewModel by viewModels<SubmitFeedbackViewModel>()

  /**
   * Scoped to the host activity rather than this fragment, so it outlives this fragment's view.
   */
  private val interviewActivityViewModel by activityViewModels<InterviewViewModel>()

  /**
   * The three sections are added to the adapter in the order details, competencies, scorecard;
   * each render call replaces one section's items through update.
   */
  private val candidateAndInterviewDetailsSection = Section()

  private val scoreCardSection = Section()

  private val competenciesToEvaluateSection = Section()

  private fun addListeners() {
    binding.apply {
      // Tied to the view lifecycle, so the callback is removed with the view; while it is
      // registered, back presses go to the view model instead of the default handling.
      requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
        onBackPressed()
      }
      content.btnViewScorecard.setOnClickListener {
        onViewScorecardClicked()
      }
      content.btnNotes.setOnClickListener {
        onNotesClicked()
      }
      viewLifecycleOwner.lifecycleScope.launch {
        // Collection runs only while the view is at least started and is suspended otherwise.
        viewLifecycleOwner.lifecycle.whenStarted {
          // Debounce turns a burst of scroll events into a single call once 100 ms pass with no
          // new event.
          content.rvSubmitFeedback.onScrollFlow()
            .debounce(TIMEOUT_RECYCLER_VIEW_SCROLL_UPDATE)
            .collect {
              onRecyclerViewScrolled()
            }
        }
      }
    }
  }

  /**
   * Always finishes the activity; the toast appears only when the draft could not be saved.
   */
  private fun finishScreen(event: SubmitFeedbackViewModel.Event.FinishScreen) {
    if (!event.isDraftSavedSuccessfully) {
      ToastUtil.showToast(requireContext(), getString(R.string.failed_to_save_draft))
    }
    requireActivity().finish()
  }

  private fun handleEvent(event: SubmitFeedbackViewModel.Event) {
    // The when is used as an expression with exhaustive, so adding a new Event subtype without a
    // branch fails to compile.
    when (event) {
      is SubmitFeedbackViewModel.Event.DownloadFailed -> onDownloadFailed(event)
      is SubmitFeedbackViewModel.Event.DownloadSucceed -> onDownloadSucceed(event)
      is SubmitFeedbackViewModel.Event.FinishScreen -> finishScreen(event)
      // Matched without is, so NavigateToNotesScreen is a single object rather than a class.
      SubmitFeedbackViewModel.Event.NavigateToNotesScreen -> navigateToNotesScreen()
      is SubmitFeedbackViewModel.Event.OpenCandidateDetail -> openCandidateDetail(event)
      is SubmitFeedbackViewModel.Event.ScrollToField -> scrollToField(event)
      is SubmitFeedbackViewModel.Event.ScrollToScorecardSection -> scrollToScorecardSection()
      is SubmitFeedbackViewModel.Event.SubmitFeedbackSuccess -> onSubmitFeedbackSuccess(event)
    }.exhaustive
  }

  /**
   * Runs before initializeViews and the view model bindings, so the renderers exist before any
   * state is rendered into the sections.
   */
  private fun initializeFields() {
    candidateAndInterviewDetailsRenderer = CandidateAndInterviewDetailsRenderer(
      context = requireContext(),
      listener = this,
    )
    scorecardRenderer = SubmitFeedbackScorecardRenderer(requireContext(), this)
    competenciesToEvaluateRenderer = CompetenciesToEvaluateRenderer()
  }

  private fun initializeViews() {
    binding.apply {
      // All three panels stay hidden until the first view state arrives.
      loading.root.isVisible = false
      error.root.isVisible = false
      content.root.isVisible = false
      content.rvSubmitFeedback.apply {
        layoutManager = LinearLayoutManager(requireContext())
        // With no item animator, section updates are applied without change animations.
        itemAnimator = null
        adapter = GroupAdapter<GroupieViewHolder>().apply {
          add(candidateAndInterviewDetailsSection)
          add(competenciesToEvaluateSection)
          add(scoreCardSection)
          // Stores the adapter in the fragment's own field; the apply block's receiver would
          // otherwise shadow it.
          this@SubmitFeedbackFragment.adapter = this
        }
      }
    }
  }

  private fun navigateToNotesScreen() {
    // Dismisses any earlier notes dialog first, so at most one tracked instance is shown.
    notesFragment?.dismiss()
    notesFragment = InterviewNotesFragment.instance
    notesFragment?.show(childFragmentManager, TAG_INTERVIEW_NOTES_FRAGMENT)
  }

  private fun onDownloadFailed(event: SubmitFeedbackViewModel.Event.DownloadFailed) {
    hideProgressDialog()
    // Network failures show the no-network message; any other failure shows the generic one.
    viewModel.showErrorToastMessage(
      if (event.isNetworkError) R.string.no_network_message else R.string.something_went_wrong,
    )
  }

  private fun onDownloadSucceed(event: SubmitFeedbackViewModel.Event.DownloadSucceed) {
    hideProgressDialog()
    // The progress dialog opened in downloadAndOpenAttachment is closed here before the file
    // opens.
    SystemUtil.openFile(requireContext(), event.uri, event.contentType)
  }

  private fun onRecyclerViewScrolled() {
    val currentFocus = requireActivity().currentFocus
    // Focus is cleared only when the RecyclerView itself holds focus. If focus is in another view,
    // scrolling leaves the keyboard alone.
    if (currentFocus == binding.content.rvSubmitFeedback) {
      removeFocusAndHideKeyboard()
    }
  }

  private fun openCandidateDetail(event: SubmitFeedbackViewModel.Event.OpenCandidateDetail) {
    ATSActions.openCandidateDetailIntent(requireContext(), event.args).apply {
      // Extras are added on top of the intent that openCandidateDetailIntent builds.
      putExtra("user_Id", event.userId)
      putExtra("domain_name", event.domain)
      startActivity(this)
    }
  }

  private fun removeFocusAndHideKeyboard() {
    hideKeyboard()
    requireActivity().currentFocus?.clearFocus()
  }

  private fun renderActionBar(data: SubmitFeedbackViewData) {
    // The submit menu item is shown only while the scorecard is shown.
    isSubmitFeedbackMenuVisible = data.scorecardData.isShowScorecard
    requireActivity().invalidateOptionsMenu()
    interviewActivityViewModel.updateSubTitle(data.getSubTitle(requireContext()))
  }

  private fun renderBottomBar(data: SubmitFeedbackViewData) {
    binding.apply {
      content.apply {
        // Non-empty notes give a "my notes" button with an up-arrow icon and an indicator; empty
        // notes give "take notes" with no icon and no indicator.
        if (data.notes.isNotEmpty()) {
          btnNotes.text = getString(R.string.my_notes)
          btnNotes.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_baseline_keyboard_arrow_up_18,
            0,
            0,
            0,
          )
          vNotesIndicator.isVisible = true
        } else {
          btnNotes.text = getString(R.string.take_notes)
          btnNotes.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
          vNotesIndicator.isVisible = false
        }
        // The view-scorecard button is the inverse of the submit menu item, so exactly one of the
        // two is visible.
        btnViewScorecard.isVisible = !data.scorecardData.isShowScorecard
      }
    }
  }

  private fun renderCandidateAndInterviewDetails(data: SubmitFeedbackCandidateAndInterviewViewData) {
    candidateAndInterviewDetailsSection.update(candidateAndInterviewDetailsRenderer.render(data))
  }

  private fun renderCompetenciesToEvaluate(data: CompetenciesToEvaluationViewData) {
    competenciesToEvaluateSection.update(competenciesToEvaluateRenderer.render(data))
  }

  /**
   * Shows the content panel, then renders the action bar, the three sections and the bottom bar
   * from a single SubmitFeedbackViewData.
   */
  private fun renderDataState(data: SubmitFeedbackViewData) {
    binding.apply {
      loading.root.isVisible = false
      error.root.isVisible = false
      content.root.isVisible = true
    }
    renderActionBar(data)
    renderCandidateAndInterviewDetails(data.candidateAndInterviewData)
    renderCompetenciesToEvaluate(data.competenciesToEvaluateData)
    renderScorecardItems(data.scorecardData)
    renderBottomBar(data)
  }

  private fun renderErrorState(isNetworkError: Boolean) {
    binding.apply {
      loading.root.isVisible = false
      error.root.isVisible = true
      content.root.isVisible = false
    }

    // Retry asks the view model to reload, which is expected to produce a new view state.
    binding.error.setError(
      isConnectionError = isNetworkError,
      retry = { viewModel.reload() },
      context = requireContext(),
    )
  }

  private fun renderLoadingState() {
    binding.apply {
      loading.root.isVisible = true
      error.root.isVisible = false
      content.root.isVisible = false
    }
  }

  private fun renderScorecardItems(data: SubmitFeedbackScorecardViewData) {
    scoreCardSection.update(scorecardRenderer.render(data))
  }

  private fun renderViewState(viewState: SubmitFeedbackViewState) {
    when (viewState) {
      is SubmitFeedbackViewState.Data -> renderDataState(viewState.data)
      is SubmitFeedbackViewState.Error -> renderErrorState(viewState.isNetworkError)
      is SubmitFeedbackViewState.Loading -> renderLoadingState()
    }.exhaustive
  }

  private fun scrollToField(event: SubmitFeedbackViewModel.Event.ScrollToField) {
    // Scans the flattened adapter items and scrolls to the first ScorecardFieldItem whose
    // fieldName matches. Matching ignores the section, so if two sections share a field name, the
    // earlier one wins. With no match, nothing scrolls.
    for (i in 0 until adapter.itemCount) {
      val item = adapter.getItem(i)
      if (item is ScorecardFieldItem && item.fieldName == event.fieldName) {
        binding.content.rvSubmitFeedback.smoothScrollToPosition(i)
        break
      }
    }
  }

  private fun scrollToScorecardSection() {
    binding.apply {
      // getAdapterPosition of a group returns the flat position of that section's first item.
      val scorecardSectionPosition = adapter.getAdapterPosition(scoreCardSection)
      // Jump so that the scorecard section starts at the top of the list
      (content.rvSubmitFeedback.layoutManager as LinearLayoutManager)
        .scrollToPositionWithOffset(scorecardSectionPosition, 0)
    }
  }

  private fun setUpViewModelBindings() {
    viewModel.apply {
      // Both observers use the view lifecycle, so they stop when the view is destroyed and are
      // registered again with each new view.
      viewState.observe(viewLifecycleOwner) { renderViewState(it) }
      event.observe(viewLifecycleOwner) { handleEvent(it) }
    }
  }

  private fun showSuccessDialog() {
    SuccessDialogFragment.getInstance(
      FragmentSuccessArgs(
        message = getString(R.string.interview_feedback_submitted_success_msg),
      ),
    ).show(childFragmentManager, TAG_SUCCESS_DIALOG_FRAGMENT)
  }

  override fun downloadAndOpenAttachment(attachment: Attachment) {
    // The progress dialog stays up until a DownloadFailed or DownloadSucceed event hides it.
    showProgressDialog()
    viewModel.downloadAttachment(attachment)
  }

  override fun onClickMeetingLink(link: String) {
    // Without a network, the link is not opened and the view model is not told about joining the
    // call; only the toast is shown.
    if (requireContext().isNetworkAvailable()) {
      SystemUtil.openLink(link, requireContext())
      viewModel.onJoiningOnlineCall()
    } else {
      viewModel.showErrorToastMessage(R.string.no_network_message)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Registered in onCreate, so base events are observed once per fragment instance rather than
    // once per view.
    observeBaseEvents(viewModel)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // Creates the binding first, then renderers, then views, then listeners, then observers.
    // Listeners and observers use the binding, the adapter and the renderers set up by the earlier
    // steps.
    binding = FragmentSubmitFeedbackBinding.inflate(inflater, container, false)
    setHasOptionsMenu(true)
    initializeFields()
    initializeViews()
    addListeners()
    setUpViewModelBindings()
    return binding.root
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      // The submit item consumes the click; every other item goes to the default handling.
      R.id.i_submit -> {
        onSubmitClicked()
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  /**
   * Choosing a recommendation closes the keyboard before the value is stored.
   */
  override fun onOverallRecommendationUpdated(decision: InterviewFeedback.Decision?) {
    removeFocusAndHideKeyboard()
    viewModel.onOverallRecommendationUpdated(decision)
  }

  override fun onPrepareOptionsMenu(menu: Menu) {
    super.onPrepareOptionsMenu(menu)
    // Relies on menu_submit_feedback containing i_submit; its visibility follows the last rendered
    // scorecard state.
    menu.findItem(R.id.i_submit).isVisible = isSubmitFeedbackMenuVisible
  }

  override fun onScorecardMultiChoiceUpdated(
    sectionName: String,
    fieldName: String,
    selectedIndices: Set<Int>,
  ) {
    // Choice and rating callbacks drop focus and the keyboard, because these inputs are taps
    // rather than typing.
    removeFocusAndHideKeyboard()
    viewModel.onScorecardMultiChoiceUpdated(sectionName, fieldName, selectedIndices)
  }

  override fun onScorecardRatingUpdated(sectionName: String, fieldName: String, rating: Int?) {
    removeFocusAndHideKeyboard()
    viewModel.onScorecardRatingUpdated(sectionName, fieldName, rating)
  }

  override fun onScorecardRatingWithCommentsUpdated(
    sectionName: String,
    fieldName: String,
    rating: Int?,
    comment: String,
  ) {
    // Rating-with-comments and text box updates keep focus, so the keyboard stays open while the
    // user types.
    viewModel.onScorecardRatingWithCommentsUpdated(sectionName, fieldName, rating, comment)
  }

  override fun onScorecardSingleChoiceUpdated(sectionName: String, fieldName: String, index: Int) {
    removeFocusAndHideKeyboard()
    viewModel.onScorecardSingleChoiceUpdated(sectionName, fieldName, index)
  }

  override fun onScorecardTextBoxUpdated(sectionName: String, fieldName: String, text: String) {
    viewModel.onScorecardTextBoxUpdated(sectionName, fieldName, text)
  }

  private fun onBackPressed() {
    viewModel.onBackPressed()
  }

  private fun onNotesClicked() {
    viewModel.onNotesClicked()
  }

  private fun onSubmitClicked() {
    viewModel.submitFeedback()
  }

  private fun onSubmitFeedbackSuccess(event: SubmitFeedbackViewModel.Event.SubmitFeedbackSuccess) {
    // Launched in the fragment's lifecycleScope rather than the view's: the success dialog is
    // shown, then after 3500 ms the feedback goes to the activity view model.
    lifecycleScope.launch {
      showSuccessDialog()
      delay(SUCCESS_SCREEN_DISPLAY_DURATION)
      interviewActivityViewModel.onSubmitFeedbackSuccess(event.feedback)
    }
  }

  private fun onViewScorecardClicked() {
    viewModel.showScorecard()
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.menu_submit_feedback, menu)
  }

  override fun onNoteToNextInterviewerUpdated(note: String) {
    viewModel.onNoteToNextInterviewerUpdated(note)
  }

  override fun onOverallCommentUpdated(comment: String) {
    viewModel.onOverallCommentUpdated(comment)
  }

  override fun onViewAllClicked() {
    viewModel.onViewAllCandidateInterviewClicked()
  }

  companion object {
    private const val TAG_INTERVIEW_NOTES_FRAGMENT = "TAG_INTERVIEW_NOTES_FRAGMENT"
    private const val TAG_SUCCESS_DIALOG_FRAGMENT = "TAG_SUCCESS_DIALOG_FRAGMENT"
    /**
     * Scroll debounce window, in milliseconds.
     */
    private const val TIMEOUT_RECYCLER_VIEW_SCROLL_UPDATE = 100L
    /**
     * How long the success dialog shows before the activity view model is told, in milliseconds.
     */
    private const val SUCCESS_SCREEN_DISPLAY_DURATION = 3500L

    /**
     * Puts the arguments into the fragment's bundle so they are restored when the system recreates
     * the fragment.
     */
    fun getInstance(args: FragmentSubmitFeedbackArgs) =
      SubmitFeedbackFragment().apply { arguments = args.toBundle() }
  }
}
