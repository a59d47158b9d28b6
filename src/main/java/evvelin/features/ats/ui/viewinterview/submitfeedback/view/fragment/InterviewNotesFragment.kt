/*
 * Shows a bottom sheet where the interviewer edits free-text notes kept in a
 * SubmitFeedbackViewModel that is scoped to the parent fragment, so the sheet and its parent share
 * the same notes. Each edit in the field is pushed to the view model, and each Data state the view
 * model emits is rendered back into the field and the save message. The field only gets new text
 * when it differs from the state, which stops typing from echoing back through the watcher. The
 * sheet opens full screen and focuses the field after a short delay.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.view.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import evvelin.features.ats.R
import evvelin.features.ats.databinding.FragmentInterviewNotesBinding
import evvelin.features.ats.ui.viewinterview.submitfeedback.model.SubmitFeedbackViewData
import evvelin.features.ats.ui.viewinterview.submitfeedback.model.SubmitFeedbackViewState
import evvelin.features.ats.ui.viewinterview.submitfeedback.model.getSaveNotesMsg
import evvelin.features.ats.ui.viewinterview.submitfeedback.viewmodel.SubmitFeedbackViewModel
import evvelin.libraries.common.ui.helper.extension.android.expandToFullScreen
import evvelin.libraries.common.ui.helper.util.android.KeyboardUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InterviewNotesFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentInterviewNotesBinding
    /**
     * Owner is the parent fragment, so the parent must already hold this view model for the notes
     * to be shared.
     */
    private val viewModel: SubmitFeedbackViewModel by viewModels({ requireParentFragment() })

    companion object {
        private const val EDIT_TEXT_REQUEST_FOCUS_DELAY = 500L
        // A getter, so each access builds a new fragment rather than reusing one.
        val instance: InterviewNotesFragment
            get() = InterviewNotesFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it is called in onCreate.
        setStyle(
            STYLE_NORMAL,
            R.style.Theme_BottomSheetDialog_ResizeOnWindowSoftInputMode
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentInterviewNotesBinding.inflate(inflater, container, false)
        // Binding must be assigned first, since all three calls below read it.
        initializeViews()
        setUpViewModelBindings()
        addListeners()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        expandToFullScreen()
    }

    private fun initializeViews() {
        focusNotesFieldAndOpenKeyboard()
    }

    private fun addListeners() {
        // Keep parent containers from stealing scroll gestures while the notes field is touched
        binding.tietNotes.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Masking the action makes the check match the up event whatever pointer index is
            // packed into the action value.
            if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false lets the field still handle the touch itself for cursor placement
            // and scrolling.
            false
        }
        binding.tietNotes.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Also fires for the programmatic setText in renderNotesView.
                onNotesChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.btnHideNotes.setOnClickListener {
            onHideNotesClicked()
        }
    }

    private fun setUpViewModelBindings() {
        viewModel.viewState.observe(viewLifecycleOwner) {
            renderViewState(it)
        }
    }

    private fun onHideNotesClicked() {
        dismiss()
    }

    private fun onNotesChanged(notes: String) {
        viewModel.onNotesFieldUpdated(notes)
    }

    private fun focusNotesFieldAndOpenKeyboard() {
        with(binding) {
            lifecycleScope.launch {
                // The coroutine belongs to the fragment's lifecycleScope, so it is cancelled if
                // the fragment is destroyed during the 500 ms wait.
                delay(EDIT_TEXT_REQUEST_FOCUS_DELAY)
                tietNotes.requestFocus()
                KeyboardUtil.showKeyboard(tietNotes)
            }
        }
    }

    private fun renderViewState(viewState: SubmitFeedbackViewState) {
        when (viewState) {
            is SubmitFeedbackViewState.Data -> renderNotesView(viewState.data)
            else -> {}
        }
    }

    private fun renderNotesView(notesData: SubmitFeedbackViewData) {
        // Without this check, setText would fire the watcher, send the same notes back to the view
        // model and reset the cursor. For example, after the user types "ab" and the state comes
        // back as "ab", nothing is replaced.
        if (binding.tietNotes.text.toString() != notesData.notes) {
            binding.tietNotes.setText(notesData.notes)
            // Puts the cursor at the end of the replaced text, for example at index 5 for "hello".
            binding.tietNotes.setSelection(notesData.notes.length)
        }
        binding.tvMsg.text = notesData.getSaveNotesMsg(requireContext())
    }
}
