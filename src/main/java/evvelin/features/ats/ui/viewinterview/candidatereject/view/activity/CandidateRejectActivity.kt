/*
 * Screen for rejecting a candidate: the user picks a reason from a bottom sheet, types a comment,
 * and the activity returns that comment to its caller. View state from CandidateRejectViewModel
 * switches between the loading, content and error panels. Separate events either open the reason
 * chooser or finish the screen with a result. isValueChanged is set by any edit or reason pick,
 * and once set, back presses and toolbar navigation ask for confirmation before leaving.
 */
package evvelin.features.ats.ui.viewinterview.candidatereject.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import evvelin.features.ats.R
import evvelin.features.ats.data.model.CandidateRejectReason
import evvelin.features.ats.databinding.LayoutActivityRejectCandidateBinding
import evvelin.features.ats.ui.viewinterview.viewinterview.model.RejectCandidateArgs
import evvelin.features.ats.ui.viewinterview.viewinterview.model.RejectCandidateViewState
import evvelin.features.ats.ui.viewinterview.viewinterview.viewmodel.CandidateRejectViewModel
import evvelin.features.ats.ui.viewinterview.viewinterview.viewmodel.CandidateRejectViewModel.Event
import evvelin.libraries.common.ui.helper.extension.evvelin.setError
import evvelin.libraries.common.ui.helper.util.evvelin.EmployeeDialogs
import evvelin.libraries.common.ui.view.fragments.optionchooser.OptionChooserBottomSheetFragment
import evvelin.libraries.common.ui.view.fragments.optionchooser.model.FragmentOptionChooserArgs

@AndroidEntryPoint
class CandidateRejectActivity : Hilt_CandidateRejectActivity() {

    internal val viewModel: CandidateRejectViewModel by viewModels()
    /**
     * Inflated lazily on first access, which happens at setContentView in onCreate, so every later
     * use shares that one view tree.
     */
    private val binding: LayoutActivityRejectCandidateBinding by lazy {
        LayoutActivityRejectCandidateBinding.inflate(layoutInflater)
    }
    /**
     * Starts false and is set to true by any comment edit or reason pick. Nothing here resets it,
     * so once it is true every back press shows the exit dialog.
     */
    private var isValueChanged = false

    companion object {
        private const val TAG_OPTION_CHOOSER_FRAGMENT = "TAG_OPTION_CHOOSER_FRAGMENT"
        /**
         * Key under which finishAndClose puts the comment in the result Intent, so callers read
         * the comment back with this key.
         */
        const val REJECT_COMMENT = "reject_comment"

        /**
         * The arguments are stored as an extra under "KEY_ARGS", and whatever reads them must use
         * the same key.
         */
        fun getIntent(context: Context, rejectCandidateArgs: RejectCandidateArgs): Intent {
            return Intent(context, CandidateRejectActivity::class.java).apply {
                putExtra("KEY_ARGS", rejectCandidateArgs)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initializeUi()
        observeBaseEvents(viewModel)
        observeViewModel()
    }

    override fun onBackPressed() {
        if (isValueChanged) {
            showExitPopup()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Private Methods
     */
    private fun initializeUi() {

        with(binding.content) {

            // Only the comment text is sent with the click, read at the moment of the tap. The
            // reason reaches the view model earlier, through selectRejectReason.
            saveButton.setOnClickListener { viewModel.rejectCandidate(commentField.text.toString()) }

            commentField.addTextChangedListener(object : TextWatcher {
                // Any edit marks the screen as changed, even one that empties the field again. The
                // other two callbacks are left empty because TextWatcher requires them.
                override fun afterTextChanged(charSequence: Editable?) {
                    isValueChanged = true
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

            toolbar.setNavigationOnClickListener {
                // Sends toolbar navigation through the same unsaved-change check as the system
                // back button.
                onBackPressed()
            }
        }
    }

    private fun observeViewModel() {

        viewModel.viewState.observe(this, Observer { viewState ->
            when (viewState) {
                is RejectCandidateViewState.Loading -> {
                    binding.error.root.visibility = View.GONE
                    binding.loading.root.visibility = View.VISIBLE
                    binding.content.root.setVisibility(View.GONE)
                }

                is RejectCandidateViewState.Data -> {
                    binding.error.root.visibility = View.GONE
                    binding.loading.root.visibility = View.GONE

                    binding.content.root.setVisibility(View.VISIBLE)
                    // getOrNull means an index outside the list, such as a negative one, leaves
                    // the field untouched. A reason with a null label also leaves it untouched.
                    viewState.rejectReasonResponse.rejectReasons.getOrNull(viewState.reasonSelectedIndex)?.let { optionListItem ->
                        optionListItem.label?.let { optionLabel ->
                            binding.content.rejectReason.isSelected = true
                            binding.content.rejectReason.setText(optionLabel)
                        }
                    }

                    // This listener is set again on every Data state. A view keeps a single click
                    // listener, so the new one replaces the old rather than adding to it.
                    binding.content.rejectReason.setOnClickListener { viewModel.openRejectReason() }
                }

                is RejectCandidateViewState.Error -> {
                    // Content visibility is not changed here, so after a Loading state it stays
                    // hidden behind the error panel.
                    binding.loading.root.visibility = View.GONE
                    binding.error.root.visibility = View.VISIBLE
                    binding.error.setError(
                        viewState.isNetworkError,
                        {
                            // Retry reloads only the reject reasons.
                            viewModel.loadRejectReasons()
                        },
                        this@CandidateRejectActivity,
                        titleRes = viewState.errorMsgRes
                    )
                }
            }
        })

        viewModel.event.observe(this, Observer { viewEvent ->
            when (viewEvent) {
                is Event.OpenRejectReason -> openRejectReason(viewEvent)
                is Event.FinishAndClose -> finishAndClose(viewEvent)
            }
        })
    }

    private fun openRejectReason(openRejectReason: Event.OpenRejectReason) {
        OptionChooserBottomSheetFragment.getInstance(
            FragmentOptionChooserArgs(
                openRejectReason.rejectReasons,
                getString(R.string.reject_reason),
                openRejectReason.selectedIndex
            )
        ).apply {
            // Picking an option marks the screen as changed, just like typing, so leaving
            // afterwards asks for confirmation.
            setListener(object : OptionChooserBottomSheetFragment.Listener<CandidateRejectReason> {
                override fun onOptionItemClicked(option: CandidateRejectReason) {
                    viewModel.selectRejectReason(option)
                    isValueChanged = true
                }
            })
        }.show(supportFragmentManager, TAG_OPTION_CHOOSER_FRAGMENT)
    }

    private fun finishAndClose(event: Event.FinishAndClose) {
        // The result Intent carries only the comment, stored under REJECT_COMMENT and returned
        // with RESULT_OK.
        val intent = Intent()
        intent.putExtra(REJECT_COMMENT, event.comment)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun showExitPopup() {
        // Only the Exit button has a callback. It dismisses the dialog and finishes without
        // calling setResult, so unless a result was set earlier the caller receives
        // RESULT_CANCELED.
        EmployeeDialogs(this)
            .showAlertDialog(
                title = getString(R.string.exit_dialog_title),
                rightButtonText = getString(R.string.exit),
                leftButtonText = getString(R.string.stay),
                rightButtonCallback = { dialogInterface ->
                    dialogInterface.dismiss()
                    finish()
                },
                subTitle = "",
                topOffsetResId= R.dimen.dialog_top_margin
            )
    }
}
