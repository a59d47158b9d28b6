/*
 * A full-height bottom sheet where the user searches for people and picks several of them, set up
 * either for notifying users or for choosing interviewers. getInstance puts the type and the
 * initially selected users in the arguments. onViewCreated hands those users to the view model,
 * wires the search field and list, then observes the view model. Search text goes to searchUser
 * with the type, row taps go to selectUser or deSelectUser, and the view model's state drives the
 * list and error layout. Selection changes and events reach the optional listener.
 */
package evvelin.libraries.common.ui.view.fragments.multiuserselect

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import evvelin.libraries.common.ui.R
import evvelin.libraries.common.ui.databinding.LayoutMultiUserSelectBottomSheetBinding
import evvelin.libraries.common.ui.helper.extension.android.setError
import evvelin.libraries.common.ui.helper.extension.android.setUpSearchAndKeyboard
import evvelin.libraries.common.ui.helper.util.android.KeyboardUtil
import evvelin.libraries.common.ui.view.fragments.multiuserselect.adapter.MultiUserSelectAdapter
import evvelin.libraries.common.ui.view.fragments.multiuserselect.model.NotifyUser
import evvelin.libraries.common.ui.view.fragments.multiuserselect.viewmodel.MultiUserSelectViewModel
import evvelin.libraries.common.ui.view.fragments.multiuserselect.viewmodel.MultiUserSelectViewModel.UiState.Data
import evvelin.libraries.common.ui.view.fragments.multiuserselect.viewmodel.MultiUserSelectViewModel.UiState.Failure
import evvelin.libraries.common.ui.view.fragments.multiuserselect.viewmodel.MultiUserSelectViewModel.UiState.Loading

@AndroidEntryPoint
class MultiUserSelectBottomSheet : Hilt_MultiUserSelectBottomSheet() {

    enum class MultiUserType {
        TYPE_NOTIFY_USER, TYPE_INTERVIEWER
    }

    /**
     * Read from the arguments on first use; throws IllegalArgumentException when no type was
     * stored, so instances should be built with getInstance.
     */
    private val type: MultiUserType by lazy {
        arguments?.getSerializable(TYPE) as? MultiUserType
            ?: throw IllegalArgumentException("MultiUserType not found")
    }
    /**
     * Falls back to an empty list when the arguments carry no selected users.
     */
    private val selectedUsers: ArrayList<NotifyUser> by lazy {
        arguments?.getParcelableArrayList<NotifyUser>(SELECTED_USERS) ?: ArrayList()
    }
    private lateinit var binding: LayoutMultiUserSelectBottomSheetBinding
    private lateinit var multiUserSelectAdapter: MultiUserSelectAdapter
    /**
     * A plain field, not saved in the arguments, so a fragment the framework recreates starts with
     * it null, and callbacks are dropped until setListener is called again.
     */
    private var listener: MultiUserBottomSheetListener? = null

    private val viewModel: MultiUserSelectViewModel by viewModels()
    companion object {

        const val TAG = "MultiUserSelectBottomSheet"
        private const val TYPE = "type"
        private const val SELECTED_USERS = "selectedUsers"

        // Bundling the values as arguments lets the lazy type and selectedUsers read them back
        // later.
        fun getInstance(type: MultiUserType, selectedUsers: ArrayList<NotifyUser>): MultiUserSelectBottomSheet {
            val fragment = MultiUserSelectBottomSheet()
            fragment.arguments = Bundle().apply {
                putSerializable(TYPE, type)
                putParcelableArrayList(SELECTED_USERS, selectedUsers)
            }
            return fragment
        }
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner so updates stop with the view; it relies on binding and
        // multiUserSelectAdapter, which setUpViews assigns before this runs.
        viewModel.notifyUsersLiveData.observe(viewLifecycleOwner) { data ->
            when (data) {
                is Data -> {
                    // The listener hears only about state updates the view model flags as
                    // selection changes, so plain search result updates do not reach it.
                    if (data.selectionChanged) {
                        listener?.onSelectionChanged(data.notifyUsers)
                    }
                    multiUserSelectAdapter.submitList(data.notifyUsers)
                    binding.commonLayoutMultiUser.errorLayout.isVisible = false
                }
                is Loading -> {
                    binding.commonLayoutMultiUser.errorLayout.isVisible = false
                }
                is Failure -> {
                    // Shows the error layout with a retry that repeats the current search.
                    renderErrorLayout(data.isNetworkError)
                }
            }
        }
        viewModel.event.observe(viewLifecycleOwner) { event ->
            when (event) {
                is MultiUserSelectViewModel.Event.ActionPerformed ->
                    listener?.onEvent(event.event)
            }
        }
    }

    enum class Event {
        DELETE_NOTIFIER,
        CUSTOM_EMAIL
    }

    /**
     * On show, the sheet is expanded, skipCollapsed is set so dragging down does not stop at a
     * collapsed state, and its height is forced to MATCH_PARENT. The !! fails if the dialog has no
     * design_bottom_sheet view.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Expand the sheet to full height once it is shown
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            val layoutParams = bottomSheet.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheet.layoutParams = layoutParams
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate through a themed context so the sheet's views use Theme_EvveLin whatever the
        // host activity's theme is.
        val contextThemeWrapper: Context = ContextThemeWrapper(activity, R.style.Theme_EvveLin)
        val localInflater = inflater.cloneInContext(contextThemeWrapper)
        binding = LayoutMultiUserSelectBottomSheetBinding.inflate(localInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: selected users reach the view model first, and setUpViews creates the
        // adapter before observeViewModel can call submitList on it.
        setSelectedUsers()
        setUpViews()
        observeViewModel()
    }

    private fun renderErrorLayout(isNetworkError: Boolean) {
        // Hidden then shown again inside the same call.
        binding.commonLayoutMultiUser.errorLayout.isVisible = false
        with(binding.commonLayoutMultiUser) {
            errorLayout.isVisible = true
            // The retry lambda reads the search text at click time, so it searches for whatever
            // the field holds then, with the same type.
            setError(isNetworkError,
                {viewModel.searchUser(binding.commonLayoutMultiUser.searchEditText.text.toString(), type)},
                requireContext()
            )
        }
    }

    private fun setUpViews() {
        // TYPE_NOTIFY_USER gets the notify title, hint and close icon; TYPE_INTERVIEWER gets the
        // add-people hint, interviewer title and down arrow.
        val hintText = if (type == MultiUserType.TYPE_NOTIFY_USER) R.string.notify_user_hint else R.string.notify_user_hint_add_people
        val titleText = if (type == MultiUserType.TYPE_NOTIFY_USER) R.string.notify else R.string.select_interviewer
        val closeIcon = if (type == MultiUserType.TYPE_NOTIFY_USER) R.drawable.ic_close_grey else R.drawable.down_arrow_grey
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Toggles the soft keyboard when the views are set up.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        binding.title.text = getString(titleText)
        binding.closeIcon.setImageResource(closeIcon)
        // Each query the search field emits is sent to the view model together with this sheet's
        // type.
        binding.commonLayoutMultiUser.setUpSearchAndKeyboard(lifecycleScope, true, false, getString(hintText) ,{searchQuery: String ->
            viewModel.searchUser(searchQuery, type)
        })
        // Hides the keyboard before dismissing.
        binding.closeIcon.setOnClickListener {
            KeyboardUtil.hideKeyboard(binding.root)
            dismiss()
        }

        // The first callback selects a user and clears the search field; the second deselects one.
        // The list shown afterwards comes from the next view model state.
        multiUserSelectAdapter = MultiUserSelectAdapter({ user: NotifyUser ->
            viewModel.selectUser(user)
            binding.commonLayoutMultiUser.searchEditText.text.clear()
        }, { user: NotifyUser ->
            viewModel.deSelectUser(user)
        })
        binding.commonLayoutMultiUser.usersRecyclerView.adapter = multiUserSelectAdapter
        binding.commonLayoutMultiUser.usersRecyclerView.layoutManager = LinearLayoutManager(binding.commonLayoutMultiUser.usersRecyclerView.context)
    }

    private fun setSelectedUsers() {
        viewModel.setSelectedUsers(selectedUsers)
    }

    /**
     * Replaces any previous listener.
     */
    fun setListener(listener: MultiUserBottomSheetListener) {
        this.listener = listener
    }
}
