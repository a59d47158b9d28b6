/*
 * Shows a bottom sheet with one CandidateAdvanceItem row for each job stage passed in the fragment
 * arguments. Callers create it with newInstance, which stores the args in a Bundle that is read
 * lazily on first use, and register a stage callback with setOnJobChanged. onViewCreated attaches
 * a Groupie adapter holding a single Section and then fills that Section with rows.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import evvelin.features.ats.databinding.LayoutCandidateAdvanceBottomSheetBinding
import evvelin.features.ats.ui.viewinterview.viewinterview.model.CandidateAdvanceBottomSheetArgs
import evvelin.features.ats.ui.viewinterview.viewinterview.view.item.CandidateAdvanceItem
import evvelin.libraries.common.business.data.model.recruit.JobStage

class CandidateAdvanceBottomSheet : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "CandidateAdvanceBottomSheet"

        @JvmStatic
        fun newInstance(candidateAdvanceBottomSheetArgs: CandidateAdvanceBottomSheetArgs): CandidateAdvanceBottomSheet {
            val fragment = CandidateAdvanceBottomSheet()
            fragment.arguments = candidateAdvanceBottomSheetArgs.toBundle()
            return fragment
        }
    }

    /**
     * Throws if the fragment has no arguments, so instances should be created through newInstance.
     */
    private val args: CandidateAdvanceBottomSheetArgs by lazy {
        CandidateAdvanceBottomSheetArgs.fromBundle(requireArguments())
    }

    private lateinit var binding: LayoutCandidateAdvanceBottomSheetBinding
    private val section = Section()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            LayoutCandidateAdvanceBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        binding.stagesRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
            // The Section is attached before any rows exist, so rows added to it later update the
            // adapter.
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                add(section)
            }
        }

        // Each row receives the callback held at this moment, so setOnJobChanged must run before
        // the view is created for rows to use it; an empty stage list leaves the sheet empty.
        args.stages.forEach {
            section.add(CandidateAdvanceItem(it, onJobChanged))
        }
    }

    /**
     * Defaults to a no-op, so rows built before a listener is set call nothing.
     */
    private var onJobChanged: (JobStage) -> Unit = {}

    fun setOnJobChanged(onJobChanged: (JobStage) -> Unit) {
        this.onJobChanged = onJobChanged
    }
}
