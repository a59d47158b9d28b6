/*
 * Collects a reason comment for marking an interview as a no-show or cancelling it, then returns
 * the chosen action and reason to the caller. The caller builds the launch intent with getIntent,
 * and the args are read from it lazily to set the toolbar title, the subtitle and the save branch.
 * Picking a preset reason or add-new fills and focuses the comment field and sets showDialog. That
 * flag reveals the save menu item and makes back show a discard warning. Save checks the trimmed
 * comment and passes it to the view model, whose FinishAndSetResult event sets RESULT_OK with the
 * extras and finishes.
 */
package evvelin.features.ats.ui.viewinterview.viewinterviewaction.view.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.heapanalytics.android.internal.HeapInternal
import dagger.hilt.android.AndroidEntryPoint
import evvelin.features.ats.R
import evvelin.features.ats.databinding.ActivityViewInterviewActionButtonDetailsBinding
import evvelin.features.ats.ui.viewinterview.viewinterview.model.ViewInterviewAction.CANCEL_INTERVIEW
import evvelin.features.ats.ui.viewinterview.viewinterview.model.ViewInterviewAction.MARK_AS_NO_SHOW
import evvelin.features.ats.ui.viewinterview.viewinterview.model.ViewInterviewActionArgs
import evvelin.features.ats.ui.viewinterview.viewinterview.viewmodel.ViewInterviewActionViewModel
import evvelin.features.ats.ui.viewinterview.viewinterview.viewmodel.ViewInterviewActionViewModel.Event.FinishAndSetResult
import evvelin.libraries.common.ui.helper.extension.android.hideKeyboard
import evvelin.libraries.common.ui.helper.extension.android.setLimit
import evvelin.libraries.common.ui.helper.util.android.KeyboardUtil
import evvelin.libraries.common.ui.helper.util.evvelin.EmployeeDialogs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ViewInterviewActionActivity : Hilt_ViewInterviewActionActivity() {

    private val viewModel: ViewInterviewActionViewModel by viewModels()

    private lateinit var binding: ActivityViewInterviewActionButtonDetailsBinding
    /**
     * False until a reason is picked, and nothing in this class sets it back. It controls whether
     * the save item is visible and whether back asks before discarding.
     */
    private var showDialog = false

    /**
     * Lazy, so the intent is parsed on first use, which is setUpToolBar during onCreate.
     */
    private val args: ViewInterviewActionArgs by lazy {
        ViewInterviewActionArgs.fromIntent(intent)
    }

    companion object {
        /**
         * Largest trimmed comment length that save accepts; it is also handed to setLimit on the
         * input.
         */
        const val commentLimit = 120
        /**
         * Milliseconds to wait before focusing the comment field and showing the keyboard.
         */
        private const val EDIT_TEXT_REQUEST_FOCUS_DELAY = 500L
        /**
         * Result extra keys the caller reads from the returned intent.
         */
        const val VIEW_INTERVIEW_ACTION_REASON = "ViewInterviewActionReason"
        const val VIEW_INTERVIEW_ACTION_ID = "ViewInterviewActionId"

        fun getIntent(context: Context, viewInterviewActionArgs: ViewInterviewActionArgs): Intent {
            return Intent(context, ViewInterviewActionActivity::class.java).apply {
                putExtra("KEY_ARGS", viewInterviewActionArgs)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewInterviewActionButtonDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeViews()
        observeViewModelEvent()
        setUpClickListeners()
        observeBaseEvents(viewModel)
    }

    private fun initializeViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setUpToolBar()
    }
    
    private fun onClickingCancelReason(reason: String) {
        // Hides the preset reasons and shows the comment box prefilled with the reason. The cursor
        // goes to the end, so a 25-character reason gives selection 25, and add-new's empty string
        // gives an empty field with the cursor at 0.
        binding.commentInput.requestFocus()
        binding.markAsNoShowContent.visibility = View.GONE
        binding.addComment.visibility = View.VISIBLE
        binding.commentInputEditText.setText(reason)
        binding.commentInput.editText?.let { it.setSelection(reason.length) }
        binding.commentInput.setLimit(commentLimit,this)
        focusNotesFieldAndOpenKeyboard()
        
    }

    private fun onReasonSelection(reason: String) {
        showDialog = true
        // Triggers onPrepareOptionsMenu, which now sees showDialog true and shows the save item.
        invalidateOptionsMenu()
        onClickingCancelReason(reason)
    }

    private fun setUpClickListeners() {
        binding.interviewersNotAvailable.setOnClickListener {
            onReasonSelection(binding.interviewersNotAvailable.text.toString())
        }

        binding.candidateNotAvailable.setOnClickListener {
            onReasonSelection(binding.candidateNotAvailable.text.toString())
        }

        binding.recruiterNotAvailable.setOnClickListener {
            onReasonSelection(binding.recruiterNotAvailable.text.toString())
        }

        binding.addNew.setOnClickListener {
            onReasonSelection("")
        }
    }

    private fun focusNotesFieldAndOpenKeyboard() {
        // Runs in lifecycleScope, so the delayed focus is cancelled if the activity is destroyed
        // first. The wait lets the visibility change settle before focus is requested.
        lifecycleScope.launch {
            delay(EDIT_TEXT_REQUEST_FOCUS_DELAY)
            binding.commentInputEditText.requestFocus()
            KeyboardUtil.showKeyboard(binding.commentInputEditText)
        }
    }

    private fun setUpToolBar() {
        // Any other action leaves the title empty.
        supportActionBar?.title = when (args.action) {
            MARK_AS_NO_SHOW -> getString(R.string.mark_as_no_show)
            CANCEL_INTERVIEW -> getString(R.string.cancel_interview)
            else -> ""
        }
        binding.toolbar.subtitle = args.candidateName
    }

    private fun observeViewModelEvent() {
        viewModel.event.observe(this) { event ->
            when (event) {
                is FinishAndSetResult -> finishAndSetResult(event)
            }
        }
    }

    private fun finishAndSetResult(result: FinishAndSetResult) {
        val intent = Intent().apply {
            // The cast makes putExtra pick its Parcelable overload for the action.
            putExtra(VIEW_INTERVIEW_ACTION_ID, result.action as Parcelable)
            putExtra(VIEW_INTERVIEW_ACTION_REASON, result.reason)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_interview, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.i_save) {
            hideKeyboard()
            // Trimmed before checking. For example "  ok " becomes "ok" (length 2) and passes,
            // while all spaces becomes empty and shows the required error; anything over 120
            // characters after trimming shows the same error.
            val comment = binding.commentInputEditText.text.toString().trim()
            when (args.action) {
                MARK_AS_NO_SHOW -> {
                    if (comment.length <= commentLimit && comment.isNotEmpty()) {
                        viewModel.markAsNoShow(comment)
                    } else {
                        hideKeyboard()
                        binding.commentInput.error = getString(R.string.this_field_is_required)
                    }
                }

                CANCEL_INTERVIEW -> {
                    if (comment.length <= commentLimit && comment.isNotEmpty()) {
                        viewModel.cancelInterview(comment)
                    } else {
                        hideKeyboard()
                        binding.commentInput.error = getString(R.string.this_field_is_required)
                    }
                }
                else -> {}
            }
            // The save click is consumed even when the action matches neither branch.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)
        // Keeps save hidden until a reason has been chosen.
        menu.findItem(R.id.i_save).isVisible = showDialog
        return true
    }

    private fun showWarningDialog() {
        val title = when (args.action) {
            MARK_AS_NO_SHOW -> getString(R.string.discard_mark_as_no_show)
            CANCEL_INTERVIEW ->  getString(R.string.discard_cancellation)
            else -> ""
        }

        // The left button keeps the user editing. The right button finishes without calling
        // setResult, so the caller gets no RESULT_OK.
        EmployeeDialogs(this).showAlertDialog(
            title = title,
            subTitle = getString(R.string.empty),
            leftButtonText = getString(R.string.continue_editing),
            rightButtonText = getString(R.string.dialog_yes_small),
            leftButtonCallback = { dialog: Dialog -> dialog.dismiss() },
            rightButtonCallback = {
                finish()
                it.dismiss()
            },
            topOffsetResId = R.dimen.spacing_large
        )
    }

    override fun onBackPressed() {
        // A null event value means the view model has not yet posted a result. Once it has, back
        // skips the warning, and the warning also never shows before a reason is picked.
        if (showDialog && viewModel.event.value == null) {
            showWarningDialog()
        } else {
            super.onBackPressed()
        }
    }
}
