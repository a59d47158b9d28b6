/*
 * Shows a full-height bottom sheet where the user searches for and picks an interview room, and
 * reports the choice to a listener. The view model's state drives one of three panes: loading,
 * error with retry, or content. In the content pane a single list section is rebuilt on every data
 * state. Search text typed by the user goes back to the view model, which emits new states. Room
 * picks and the clear action go through the listener, and the sheet does not dismiss itself when
 * one is clicked.
 */
package evvelin.features.ats.ui.editInterview.view.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import evvelin.features.ats.R
import evvelin.features.ats.databinding.LayoutEditInterviewRoomsBottomSheetBinding
import evvelin.features.ats.ui.editInterview.model.EditInterviewRoomsArgs
import evvelin.features.ats.ui.editInterview.model.EditInterviewRoomsViewData
import evvelin.features.ats.ui.editInterview.model.EditInterviewRoomsViewState
import evvelin.features.ats.ui.editInterview.view.items.InterviewRoomBlockHeaderItem
import evvelin.features.ats.ui.editInterview.view.items.InterviewRoomClearItem
import evvelin.features.ats.ui.editInterview.view.items.InterviewRoomEmptyItem
import evvelin.features.ats.ui.editInterview.view.items.InterviewRoomListItem
import evvelin.features.ats.ui.editInterview.viewmodel.EditInterviewRoomsViewModel
import evvelin.libraries.common.R as CommonR
import evvelin.libraries.common.ui.helper.extension.android.setUpSearchAndKeyboard
import evvelin.libraries.common.ui.helper.extension.evvelin.setError
import evvelin.libraries.common.ui.helper.util.android.KeyboardUtil

@AndroidEntryPoint
class EditInterviewRoomsBottomSheet : Hilt_EditInterviewRoomsBottomSheet() {
    private lateinit var binding: LayoutEditInterviewRoomsBottomSheetBinding
    private val viewModel by viewModels<EditInterviewRoomsViewModel>()

    private val section = Section()
    /**
     * Stays null until a caller sets it; while null, clicks on room and clear rows do nothing.
     */
    private var listener: EditInterviewRoomsBottomSheetListener? = null

    companion object {
        /**
         * The arguments are set before the fragment is attached, so the framework keeps them
         * across recreation.
         */
        fun getInstance(editInterviewRoomsArgs: EditInterviewRoomsArgs) = EditInterviewRoomsBottomSheet().apply {
            arguments = editInterviewRoomsArgs.toBundle()
        }

        const val TAG = "InterviewRoomsBottomSheet"
    }

    /**
     * Only this field holds the listener and it is not saved, so a recreated sheet needs the
     * caller to set it again.
     */
    fun setEditInterviewRoomsBottomSheetListener(listener: EditInterviewRoomsBottomSheetListener) {
        this.listener = listener
    }

    private fun initUi() {
        binding.title.setText(R.string.select_room)

        binding.closeIcon.setOnClickListener { dismiss() }

        // Each search text the helper delivers is passed to the view model, which answers with a
        // new view state.
        binding.content.setUpSearchAndKeyboard(
            lifeCycleScope = lifecycleScope,
            hint = getString(R.string.search_rooms)
        ) { searchText -> viewModel.searchRooms(searchText) }

        binding.content.usersRecyclerView.apply {
            layoutManager =
                LinearLayoutManager(context)
            // Animations are off because the whole list is replaced on every data state, including
            // on each search change.
            itemAnimator = null
            adapter = GroupieAdapter().apply {
                // The section is added to the adapter only once; later renders change its contents
                // through update instead of swapping the adapter.
                add(section)
            }
        }
    }

    // region predefinedCodeSet
    // Opens the sheet fully expanded at full height, skipping the collapsed state.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val newDialog = super.onCreateDialog(savedInstanceState)
        newDialog.setOnShowListener {
            val bottomSheet =
                newDialog.findViewById<View>(CommonR.id.design_bottom_sheet)
            bottomSheet?.let {
                val sheetBehavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(it)
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                sheetBehavior.skipCollapsed = true
                val params = it.layoutParams
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                it.layoutParams = params
            }
        }
        return newDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutEditInterviewRoomsBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls use the binding, so they must run after onCreateView has inflated it.
        observeViewModel()
        initUi()
    }

    //endregion
    private fun observeViewModel() {
        // Each state shows exactly one of the loading, error and content panes and hides the other
        // two.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is EditInterviewRoomsViewState.Data -> renderViewData(viewState.data)
                is EditInterviewRoomsViewState.Loading -> renderLoadingState()
                is EditInterviewRoomsViewState.Error -> renderErrorState(viewState.isNetworkError)
            }
        }
    }

    private fun renderErrorState(isNetworkError: Boolean) {
        binding.loading.root.visibility = View.GONE
        binding.error.root.visibility = View.VISIBLE
        binding.content.root.visibility = View.GONE
        // The retry action asks the view model to load the data again.
        binding.error.setError(isNetworkError, { viewModel.loadData() }, requireContext())
    }

    private fun renderLoadingState() {
        binding.loading.root.visibility = View.VISIBLE
        binding.error.root.visibility = View.GONE
        binding.content.root.visibility = View.GONE
    }

    private fun renderViewData(viewData: EditInterviewRoomsViewData) {
        binding.loading.root.visibility = View.GONE
        binding.error.root.visibility = View.GONE
        binding.content.root.visibility = View.VISIBLE
        // Every data state moves focus back to the search field and opens the keyboard.
        binding.content.searchEditText.requestFocus()
        KeyboardUtil.showKeyboard(binding.content.searchEditText)
        // Rows are ordered as an optional clear row, then for each block its header and its rooms.
        // For example, with the clear row on and blocks "A" with r1 and r2 and a blank-named block
        // with r3, the list is Clear, A, r1, r2, r3.
        val items = buildList {
            if (viewData.showClearField) {
                add(InterviewRoomClearItem(onClickItem = {
                    listener?.onClearItem()
                }))
            }
            if (viewData.blocks.isNotEmpty()) {
                viewData.blocks.forEach { roomBlock ->
                    if (roomBlock.blockName.isNotBlank()) {
                        add(InterviewRoomBlockHeaderItem(blockHeader = roomBlock.blockName))
                    }
                    roomBlock.rooms.forEach { room ->
                        add(
                            InterviewRoomListItem(
                                roomName = room.roomName,
                                isAvailable = room.isAvailable,
                                onClickItem = { listener?.onItemClicked(room.roomName, room.roomMail) }
                            )
                        )
                    }
                }
            } else {
                // When there are no blocks, the empty row shows the text now in the search field,
                // and the clear row can still come before it.
                val searchString = binding.content.searchEditText.text.toString()
                add(InterviewRoomEmptyItem(searchString))
            }
        }
        // The section compares the new rows with its current contents and updates the list to
        // match.
        section.update(items)
    }

    interface EditInterviewRoomsBottomSheetListener {
        fun onItemClicked(roomName: String, roomMail: String)
        fun onClearItem()
    }
}
