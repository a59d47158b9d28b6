/*
 * Implements a bottom sheet where the user holds a button to record a name pronunciation, plays
 * the draft back, and then uploads, replaces or deletes it. Touch, click, drag and back-key events
 * call into EmployeeNamePronunciationViewModel. The sheet redraws itself only by observing two
 * LiveData streams: uiStateLiveData for record, recording, draft, preview, playing and error
 * screens, and apiLoadingLiveData for upload and delete requests. Closing by the icon, an outside
 * tap, the back key or a downward drag goes through one check that ignores the request while
 * recording and may ask for confirmation. The host learns of results only through the two
 * callbacks set after creation.
 */
package evvelin.features.hris.ui.namepronunciation.bottomsheet

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Chronometer
import android.widget.FrameLayout

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels

import com.google.android.material.bottomsheet.BottomSheetBehavior

import dagger.hilt.android.AndroidEntryPoint

import evvelin.features.hris.R
import evvelin.features.hris.data.NamePronunciationBottomSheetParam
import evvelin.features.hris.databinding.FragmentRecorderBottomSheetBinding
import evvelin.features.hris.ui.namepronunciation.viewmodel.EmployeeNamePronunciationViewModel
import evvelin.features.hris.ui.namepronunciation.viewmodel.EmployeeNamePronunciationViewModel.ApiLoadingState
import evvelin.features.hris.ui.namepronunciation.viewmodel.EmployeeNamePronunciationViewModel.UIState.DraftUI
import evvelin.features.hris.ui.namepronunciation.viewmodel.EmployeeNamePronunciationViewModel.UIState.ErrorRecordingUI
import evvelin.features.hris.ui.namepronunciation.viewmodel.EmployeeNamePronunciationViewModel.UIState.PlayingDraftUI
import evvelin.features.hris.ui.namepronunciation.viewmodel.EmployeeNamePronunciationViewModel.UIState.PreviewUI
import evvelin.features.hris.ui.namepronunciation.viewmodel.EmployeeNamePronunciationViewModel.UIState.RecordUI
import evvelin.features.hris.ui.namepronunciation.viewmodel.EmployeeNamePronunciationViewModel.UIState.RecordingUI
import evvelin.features.hris.util.EmployeeDialogs
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.ui.helper.extension.android.disableView
import evvelin.libraries.common.ui.helper.extension.android.enableView
import evvelin.libraries.common.ui.helper.extension.android.isNetworkAvailable
import evvelin.libraries.common.ui.helper.util.android.SnackBarStyle
import evvelin.libraries.common.ui.helper.util.android.SnackBarUtil

@AndroidEntryPoint
class RecorderBottomSheet : Hilt_RecorderBottomSheet() {

    /**
     * Assigned in onCreateView, so every method that reads it must run after the view is inflated.
     */
    private lateinit var binding: FragmentRecorderBottomSheetBinding
    private val viewModel: EmployeeNamePronunciationViewModel by viewModels()
    /**
     * Starts as a no-op so a success that arrives before the host sets a callback is ignored
     * instead of failing; the Boolean is true after an upload and false after a delete.
     */
    private var onSavedSuccess: (msg: Int, user: User, isUpdated: Boolean) -> Unit = { _, _, _ -> }
    /**
     * Fired each time a PlayingDraftUI state is observed; it does nothing until
     * setPlayingStateCallback is called.
     */
    private var onPlayingState: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // The activity theme is set before super.onCreate, so it is already in place when the
        // fragment and its dialog are created.
        requireActivity().setTheme(R.style.Theme_EvveLin)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Wraps the activity in Theme_EvveLin, matching the theme set on the activity in onCreate.
        val contextThemeWrapper: Context =
            ContextThemeWrapper(activity, R.style.Theme_EvveLin)
        // The inflater is cloned with a themed context so the layout inflates with Theme_EvveLin
        // whatever the container's context is.
        val localInflater = inflater.cloneInContext(contextThemeWrapper)
        binding = FragmentRecorderBottomSheetBinding.inflate(localInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the listeners are attached, so a state the ViewModel
        // already holds is drawn at once.
        observeViewModel()
        initializeUI()
        initializeUIListeners()
        // onCreateDialog runs before onViewCreated, so dialog is already set here and the
        // touch_outside view can be found.
        listenOnTouchOutside()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Both hooks are attached before the dialog is returned; the drag hook waits for the show
        // event because the bottom sheet container is looked up at that point.
        setUpOnBackPressed(dialog)
        setUpOnDragListener(dialog)
        return dialog
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen while holding the record button or during playback stops both in the
        // ViewModel, whatever state it was in.
        viewModel.stopPlaying()
        viewModel.stopRecording()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.stopPlaying()
        // The playback animation is hidden and cancelled here because the playing state may never
        // be replaced by another state once the sheet is gone.
        binding.draftModeContent.playAnimationView.isVisible = false
        binding.draftModeContent.playAnimationView.cancelAnimation()
    }

    private fun observeViewModel() {
        observeUiStates()
        // Observed with the fragment as the lifecycle owner, so updates arrive only while the
        // fragment is at least started.
        viewModel.apiLoadingLiveData.observe(this) {
            when (it) {
                is ApiLoadingState.LoadingState -> {
                    // Loading forces the draft panel visible and dims it with the progress
                    // overlay. Apply and close are disabled so the user cannot send a second
                    // request or leave mid-request.
                    binding.draftModeContent.root.isVisible = true
                    binding.draftModeContent.progressBar.root.isVisible = true
                    binding.draftModeContent.progressAlphaView.isVisible = true
                    binding.applyButton.disableView()
                    binding.closeBottomSheetIcon.disableView()
                }
                is ApiLoadingState.ErrorState -> {
                    // Turns the loading UI back off and picks the snackbar text by checking
                    // connectivity at the moment the error is observed, not by the error's
                    // content.
                    binding.draftModeContent.progressBar.root.isVisible = false
                    binding.draftModeContent.progressAlphaView.isVisible = false
                    binding.applyButton.enableView()
                    binding.closeBottomSheetIcon.enableView()
                    if (!requireContext().isNetworkAvailable()) {
                        SnackBarUtil.showSnackBarWithIcon(
                            requireActivity(),
                            getString(R.string.no_network_connection_msg),
                            binding.root,
                            SnackBarStyle.ERROR,
                            R.drawable.ic_no_network
                        )
                    } else {
                        SnackBarUtil.showSnackBarWithIcon(
                            requireActivity(),
                            getString(R.string.something_went_wrong),
                            binding.root,
                            SnackBarStyle.ERROR
                        )
                    }
                }
                is ApiLoadingState.ApplySuccessState -> {
                    binding.draftModeContent.progressBar.root.isVisible = false
                    // Dismisses before invoking the callback, so the host reacts after the sheet
                    // has started closing; it receives the string id, the returned user and true
                    // for an upload.
                    dismiss()
                    onSavedSuccess.invoke(R.string.successfully_uploaded_msg, it.user, true)
                }
                is ApiLoadingState.DeleteSuccessState -> {
                    binding.draftModeContent.progressBar.root.isVisible = false
                    // Same order as the upload case, but passes false so the host can tell a
                    // delete from an upload.
                    dismiss()
                    onSavedSuccess.invoke(R.string.successfully_deleted, it.user, false)
                }
            }
        }
    }

    private fun setUpOnDragListener(dialog: Dialog) {
        // The bottom sheet container exists only once the dialog is shown, so the behavior is
        // looked up in the show listener; the !! fails if the layout has no design_bottom_sheet
        // view.
        dialog.setOnShowListener {
            val parentLayout =
                dialog.findViewById<View>(R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(parentLayout)
            // Created once per show event and captured by the callback, so it throttles popups
            // across every slide event until the next show.
            var isPopupOpened = false
            behavior.addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {}

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // slideOffset goes from 0 toward -1 as the sheet is dragged below its
                    // collapsed height, so below -0.5 means more than halfway down; this applies
                    // only when the ViewModel reports unsaved work.
                    if (slideOffset < -0.5
                        && viewModel.isNeedToShowExitPopup
                    ) {
                        // Snapping back to expanded stops the drag from closing the sheet. The
                        // flag lets only one popup open, with further ones suppressed until 500 ms
                        // later even though onSlide keeps firing.
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        if (!isPopupOpened) {
                            isPopupOpened = true
                            showBackPressedPopup()
                            bottomSheet.postDelayed(
                                { isPopupOpened = false },
                                HALF_SECOND_DURATION
                            )
                        }
                    }
                }
            })
        }
    }

    private fun observeUiStates() {
        // Maps each ViewModel screen state to a layout; every branch sets the apply button's
        // visibility because the states disagree on it.
        viewModel.uiStateLiveData.observe(this) {
            when (it) {
                is RecordUI -> {
                    binding.applyButton.isVisible = false
                    recordModeUI()
                }
                is DraftUI -> {
                    binding.applyButton.isVisible = true
                    draftModeUI(it.duration)
                    // Delete is hidden here and shown only in PreviewUI, so only that state can
                    // reach the delete confirmation.
                    binding.draftModeContent.deleteBtn.isVisible = false
                    enablePlayRecording()
                }
                is PlayingDraftUI -> {
                    // Whether apply shows during playback is left to the state's showApply flag.
                    binding.applyButton.isVisible = it.showApply
                    binding.draftModeContent.playAnimationView.isVisible = true
                    binding.draftModeContent.playAnimationView.playAnimation()
                    enablePlayingRecording()
                    onPlayingState.invoke()
                    // The ticker is started after the playing layout is applied, which also resets
                    // the timer text to its format string.
                    showPlayingTicker(it.duration)
                }
                is PreviewUI -> {
                    binding.applyButton.isVisible = false
                    draftModeUI(it.duration)
                    enablePlayRecording()
                    binding.draftModeContent.deleteBtn.isVisible = true
                    // The listener is set again each time PreviewUI arrives; that replaces the
                    // earlier one and does not stack.
                    binding.draftModeContent.deleteBtn.setOnClickListener {
                        showDeleteConfirmationDialog()
                    }
                }
                is RecordingUI -> {
                    binding.applyButton.isVisible = false
                    recordingModeUI()
                }
                is ErrorRecordingUI -> {
                    binding.applyButton.isVisible = false
                    errorModeUI()
                }
            }
        }
    }

    /**
     * Shared by the close icon, the outside tap and the back key. Nothing happens while recording,
     * or when no UI state has been posted yet. Otherwise it asks for confirmation when the
     * ViewModel reports unsaved work, or closes at once.
     */
    private fun shouldShowDialogOrNot() {
        viewModel.uiStateLiveData.value?.let {
            when (it) {
                is RecordingUI -> Unit
                else -> {
                    when (viewModel.isNeedToShowExitPopup) {
                        true -> showBackPressedPopup()
                        false -> dismiss()
                    }
                }
            }
        }
    }

    private fun errorModeUI() {
        // Blinking must stop first because the recording state left an endless animation running
        // on the same text view.
        stopBlinkingText()
        binding.recordModeLayout.apply {
            recordModeRow1Text.text = ""
            recordModeTimer.isVisible = false
            maxLimitText.setTextColor(getTextColor(R.color.palette_colorError))
            maxLimitText.setText(R.string.record_is_too_short)
        }
    }

    private fun draftModeUI(duration: Long) {
        binding.recordModeLayout.recorderMode.isVisible = false
        binding.draftModeContent.draftMode.isVisible = true
        // Duration is in milliseconds and shown as whole seconds. Zero padding is added for
        // one-digit seconds: 5000 gives "/ 0:05" and 12000 gives "/ 0:12".
        binding.draftModeContent.durationText.text = if (duration in DURATION_SEC_START_RANGE..DURATION_SEC_END_RANGE) {
            "/ 0:0" + duration / DURATION_SEC_START_RANGE
        } else {
            "/ 0:" + duration / DURATION_SEC_START_RANGE
        }
        // Stops any running playback timer and animation left over from a previous playing state
        // before the draft is shown.
        binding.draftModeContent.draftModeTimer.stop()
        binding.draftModeContent.playAnimationView.cancelAnimation()
        binding.draftModeContent.playAnimationView.isVisible = false
        binding.draftModeContent.playingBtn.isVisible = false
    }

    private fun recordingModeUI() {
        binding.recordModeLayout.apply {
            recordModeRow1Text.setText(R.string.recording)
            recordModeTimer.isVisible = true
            // Uses the error colour for the blinking "recording" label; maxLimitText is switched
            // back from the error colour that errorModeUI may have set.
            recordModeRow1Text.setTextColor(getTextColor(R.color.palette_colorError))
            maxLimitText.setTextColor(getTextColor(R.color.palette_grey3))
            maxLimitText.setText(R.string.max_limit_with_bracket)
        }
        startBlinkingText()
    }

    /**
     * Takes a colour resource id and resolves it against the current context, so it needs the
     * fragment to be attached.
     */
    private fun getTextColor(color: Int): Int {
        return ContextCompat.getColor(requireContext(), color)
    }

    private fun recordModeUI() {
        // The idle record screen hides the draft panel and resets every text and colour that the
        // recording and error states change.
        binding.draftModeContent.root.isVisible = false
        stopBlinkingText()
        binding.recordModeLayout.apply {
            root.isVisible = true
            recordModeTimer.isVisible = false
            recordModeRow1Text.isVisible = true
            recordModeRow1Text.setTextColor(
                getTextColor(R.color.palette_colourOnSurface)
            )
            recordModeRow1Text.setText(R.string.hold_to_record)
            maxLimitText.setText(R.string.max_limit_without_bracket)
            maxLimitText.setTextColor(getTextColor(R.color.palette_grey3))
            // Invisible rather than gone, so the record button area keeps its layout space while
            // idle.
            recordAnimationView.isInvisible = true
        }
    }

    private fun startBlinkingText() {
        // Fades the label from transparent to ONE_ALPHA over 500 ms and back again forever, until
        // stopBlinkingText clears it.
        val anim: Animation = AlphaAnimation(ZERO_ALPHA, ONE_ALPHA)
        anim.duration = HALF_SECOND_DURATION
        anim.repeatMode = Animation.REVERSE
        anim.repeatCount = Animation.INFINITE
        binding.recordModeLayout.recordModeRow1Text.startAnimation(anim)
    }

    private fun stopBlinkingText() {
        binding.recordModeLayout.recordModeRow1Text.clearAnimation()
    }

    private fun initializeUI() {
        val recorderButton = binding.recordModeLayout.recordBtn
        val timer = binding.recordModeLayout.recordModeTimer

        // Drives recording from the raw touch stream: press starts it, release stops it, and
        // dragging away stops it early.
        recorderButton.setOnTouchListener { _, event ->
            val r = Rect()
            recorderButton.getLocalVisibleRect(r)
            // The global rect replaces the local one just filled in, so the bounds are in the same
            // screen-level coordinates as rawX and rawY below.
            recorderButton.getGlobalVisibleRect(r)
            val top = r.top
            val bottom = r.bottom
            val left = r.left
            val right = r.right
            val newX = event.rawX
            val newY = event.rawY
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    onActionDown(timer)
                    // While the finger is down the sheet cannot be dragged or closed by an outside
                    // tap, so a press cannot be cut off by a sheet gesture.
                    setBottomSheetClosable(false)
                }
                MotionEvent.ACTION_UP -> {
                    onActionUpOrMove(timer)
                    // Closability comes back only on release. A drag outside the bounds stops
                    // recording but leaves the sheet locked until the finger lifts, and the later
                    // release calls stop again.
                    setBottomSheetClosable(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    // Finger dragged outside the padded button bounds: stop recording.
                    if (!(left - ACTION_MOVE_DEFAULT_PADDING_VALUE <= newX.toInt() && newX.toInt() <= right + ACTION_MOVE_DEFAULT_PADDING_VALUE &&
                                top - ACTION_MOVE_DEFAULT_PADDING_VALUE <= newY.toInt() && newY.toInt() <= bottom + ACTION_MOVE_DEFAULT_PADDING_VALUE)
                    ) {
                        onActionUpOrMove(timer)
                        return@setOnTouchListener true
                    }
                }
            }
            // Returning false leaves the event unconsumed by this listener; only a move outside
            // the padded bounds returns true.
            return@setOnTouchListener false
        }
    }

    private fun initializeUIListeners() {
        binding.draftModeContent.replaceBtn.setOnClickListener {
            showReplaceDialog()
        }
        binding.applyButton.setOnClickListener {
            // Starts the upload; progress and the result come back through apiLoadingLiveData.
            viewModel.uploadEmployeeNamePronunciation()
        }
        onPlayButtonClicked()
        binding.closeBottomSheetIcon.setOnClickListener {
            shouldShowDialogOrNot()
        }
    }

    private fun listenOnTouchOutside() {
        // touch_outside is the dim area around the sheet. Its click listener routes outside taps
        // through the same close check as the back key.
        dialog?.window?.decorView?.findViewById<View?>(R.id.touch_outside)?.setOnClickListener {
            shouldShowDialogOrNot()
        }
    }

    private fun setUpOnBackPressed(dialog: Dialog) {
        dialog.setOnKeyListener { _, keyCode, event ->
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.action == KeyEvent.ACTION_UP)) {
                shouldShowDialogOrNot()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
    }

    private fun setBottomSheetClosable(isClosable: Boolean) {
        // Does nothing to dragging when the container is not found, but outside-tap cancelling is
        // still updated through dialog.
        val bottomSheet =
            dialog?.findViewById(R.id.design_bottom_sheet) as FrameLayout?
        if (bottomSheet != null)
            BottomSheetBehavior.from(bottomSheet).also { it.isDraggable = isClosable }
        dialog?.setCanceledOnTouchOutside(isClosable)
    }

    private fun onActionDown(timer: Chronometer) {
        binding.recordModeLayout.recordAnimationView.isVisible = true
        binding.recordModeLayout.recordAnimationView.playAnimation()
        // The chronometer restarts from zero at each press before recording begins.
        timer.base = SystemClock.elapsedRealtime()
        timer.start()
        viewModel.startRecording()
    }

    private fun onActionUpOrMove(timer: Chronometer) {
        // Runs on release and on dragging outside, so the recording animation is hidden but keeps
        // its space.
        binding.recordModeLayout.recordAnimationView.isInvisible = true
        timer.stop()
        viewModel.stopRecording()
    }

    private fun enablePlayRecording() {
        binding.draftModeContent.apply {
            playRecordingText.setText(R.string.play_recording)
            playingBtn.isVisible = false
            playBtn.isVisible = true
            // Restores the play button's grey background, which enablePlayingRecording removes.
            playBtn.setBackgroundResource(R.drawable.rounded_grey_filled_radius_50)
            draftModeTimer.setText(R.string.timer_format)
        }
    }

    private fun enablePlayingRecording() {
        binding.draftModeContent.apply {
            draftModeTimer.setText(R.string.timer_format)
            playRecordingText.setText(R.string.playing___)
            playingBtn.isVisible = true
            playBtn.background = null
            // Tapping the playing button stops the timer, playback and animation by hand; the
            // layout then changes only through the next state from the ViewModel.
            playingBtn.setOnClickListener {
                draftModeTimer.stop()
                viewModel.stopPlaying()
                binding.draftModeContent.playAnimationView.isVisible = false
                binding.draftModeContent.playAnimationView.cancelAnimation()
            }
        }
    }

    private fun showPlayingTicker(duration: Long) {
        binding.draftModeContent.apply {
            // The elapsed-time reference is reset each time playback starts, so the timer counts
            // from zero for this run.
            draftModeTimer.base = SystemClock.elapsedRealtime()
            draftModeTimer.start()
            draftModeTimer.text = draftModeTimer.context.getString(R.string.zero_minites_timer)
            draftModeTimer.setOnChronometerTickListener {
                var timerText = ""
                // While elapsed time is within the duration in milliseconds, the chronometer's own
                // text is reused. For "00:03", dropping the first 3 characters leaves "03", which
                // is passed to timer_value.
                if ((SystemClock.elapsedRealtime() - draftModeTimer.base)
                    <= duration
                ) {
                    timerText = requireContext().getString(
                        R.string.timer_value, draftModeTimer.text.subSequence(
                            DRAFT_MODE_TIMER_TEXT_SUBSTRING_LENGTH,
                            draftModeTimer.text.length
                        ).toString()
                    )
                } else {
                    // Once playback time passes the duration, the timer stops and shows the full
                    // length; 7000 ms gives "0:07".
                    draftModeTimer.stop()
                    when (duration) {
                        in DURATION_SEC_START_RANGE..DURATION_SEC_END_RANGE -> {
                            timerText = "0:0" + duration / DURATION_SEC_START_RANGE
                        }
                        else -> {
                            timerText = "0:" + duration / DURATION_SEC_START_RANGE
                        }
                    }
                }
                draftModeTimer.text = timerText
            }
        }
    }

    private fun onPlayButtonClicked() {
        binding.draftModeContent.playBtn.setOnClickListener {
            // Playback is started only when a network is present; otherwise the no-network
            // snackbar is shown and the ViewModel is not called.
            if (requireContext().isNetworkAvailable()) {
                viewModel.playRecording()
            } else {
                SnackBarUtil.showSnackBarWithIcon(
                    requireActivity(),
                    getString(R.string.no_network_connection_msg),
                    binding.root,
                    SnackBarStyle.ERROR,
                    R.drawable.ic_no_network
                )
            }
        }
    }

    private fun showReplaceDialog() {
        EmployeeDialogs(requireActivity()).showAlertDialog(
            getString(R.string.replace),
            getString(R.string.replace_audio_dialog_text),
            getString(R.string.dialog_cancel),
            getString(R.string.remove_and_start_new),
            {
                it.dismiss()
            },
            {
                // The right button discards the current draft through the ViewModel and also hides
                // any running playback animation before the alert closes.
                viewModel.onRightButtonClicked()
                binding.draftModeContent.playAnimationView.isVisible = false
                binding.draftModeContent.playAnimationView.cancelAnimation()
                it.dismiss()
            },
            EmployeeDialogs.RightButtonColor.RED,
            R.dimen.edit_profile_dialog_top_margin
        )
    }

    private fun showDeleteConfirmationDialog() {
        EmployeeDialogs(requireActivity()).showAlertDialog(
            getString(R.string.delete_confirmation_text),
            "",
            getString(R.string.dialog_cancel),
            getString(R.string.dialog_delete),
            {
                it.dismiss()
            }, {
                // Deletion goes through the ViewModel; its progress and result come back through
                // apiLoadingLiveData, which closes the sheet on success.
                viewModel.deleteAudio()
                it.dismiss()
            },
            EmployeeDialogs.RightButtonColor.GREY,
            R.dimen.edit_profile_dialog_top_margin
        )
    }

    private fun showBackPressedPopup() {
        // The left stay button passes no callback here, so its behavior is whatever
        // EmployeeDialogs does by default.
        EmployeeDialogs(requireActivity()).showAlertDialog(
            getString(R.string.on_back_pressed_text), "",
            getString(R.string.stay),
            getString(R.string.yes),
            rightButtonCallback = { dialog ->
                viewModel.deleteFile()
                dialog.dismiss()
                dismiss()
            },
            topMargin = R.dimen.edit_profile_dialog_top_margin
        )
    }

    /**
     * Call after creating the sheet; it replaces the no-op used when a PlayingDraftUI state is
     * observed.
     */
    fun setPlayingStateCallback(onPlayingStateCallback: () -> Unit) {
        this.onPlayingState = onPlayingStateCallback
    }

    /**
     * Call after creating the sheet; the callback receives a string resource id, the returned
     * user, and true for an upload or false for a delete.
     */
    fun setSavedSuccessCallback(savedStateCallback: (Int, User, Boolean) -> Unit) {
        this.onSavedSuccess = savedStateCallback
    }

    companion object {
        const val ONE_ALPHA = 1.1f
        const val ZERO_ALPHA = 0.0f
        const val HALF_SECOND_DURATION = 500L
        /**
         * Number of leading characters dropped from the chronometer text before passing the rest
         * to timer_value.
         */
        const val DRAFT_MODE_TIMER_TEXT_SUBSTRING_LENGTH = 3
        const val ACTION_MOVE_DEFAULT_PADDING_VALUE = 10
        /**
         * Milliseconds per second; with DURATION_SEC_END_RANGE it marks durations of one to under
         * ten seconds, which get a padded "0:0" prefix.
         */
        const val DURATION_SEC_START_RANGE = 1000
        const val DURATION_SEC_END_RANGE = 9999

        /**
         * Creates the sheet with its parameters in the arguments bundle under KEY_ARGS; the
         * callback setters still need to be called on the returned instance.
         */
        fun getInstance(namePronunciation: NamePronunciationBottomSheetParam): RecorderBottomSheet {
            return RecorderBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelable(NamePronunciationBottomSheetParam.KEY_ARGS, namePronunciation)
                }
            }
        }
    }
}
