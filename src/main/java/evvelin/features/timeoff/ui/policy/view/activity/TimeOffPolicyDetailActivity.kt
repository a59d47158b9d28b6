/*
 * Shows the time-off policy as an expandable list driven by TimeOffPolicyViewModel. onCreate
 * inflates the binding, sets up the toolbar, attaches a Groupie adapter holding one Section, and
 * then observes the view model's view state. Each state shows exactly one of the loading view, the
 * error view or the RecyclerView. A data state rebuilds the section with one ExpandableGroup per
 * time-off type: its header is the type and its children are the rule rows. An error state offers
 * a retry that asks the view model to reload.
 */
package evvelin.features.timeoff.ui.policy.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.heapanalytics.android.internal.HeapInternal
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.ActivityTimeOffPolicyDetailBinding
import evvelin.features.timeoff.ui.policy.model.TimeOffPolicyViewState
import evvelin.features.timeoff.ui.policy.model.TimeOffTypeUIModel
import evvelin.features.timeoff.ui.policy.view.item.SpaceBottomWithRoundedCornerItem
import evvelin.features.timeoff.ui.policy.view.item.TimeOffTypeChildItem
import evvelin.features.timeoff.ui.policy.view.item.TimeOffTypeParentItem
import evvelin.features.timeoff.ui.policy.viewmodel.TimeOffPolicyViewModel
import evvelin.libraries.common.ui.helper.extension.evvelin.setError

@AndroidEntryPoint
class TimeOffPolicyDetailActivity : Hilt_TimeOffPolicyDetailActivity() {
    private lateinit var binding: ActivityTimeOffPolicyDetailBinding
    private val viewModel by viewModels<TimeOffPolicyViewModel>()
    /**
     * The single Section the adapter holds; each data state replaces its groups through update, so
     * the list always reflects the latest state.
     */
    private val contentSection = Section()

    companion object {
        // Starts the screen with no extras, so everything it shows comes from the view model.
        fun startTimeOffPolicyDetailActivity(activity: Activity) {
            Intent(activity, TimeOffPolicyDetailActivity::class.java).also { intent ->
                activity.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimeOffPolicyDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpToolBar()
        initViews()
        observeViewModel()
    }

    private fun observeViewModel() {
        // The observer is tied to the activity lifecycle, and each branch hides the two views it
        // does not use.
        viewModel.viewState.observe(this@TimeOffPolicyDetailActivity) { viewState ->
            if (viewState is TimeOffPolicyViewState.Loading) {
                renderLoadingState()
            } else if (viewState is TimeOffPolicyViewState.Data) {
                renderDataState(viewState.data)
            } else if (viewState is TimeOffPolicyViewState.Error) {
                renderErrorState(viewState.isNetworkError)
            }
        }
    }

    private fun renderDataState(data: List<TimeOffTypeUIModel>) {
        binding.loading.root.visibility = View.GONE
        binding.error.root.visibility = View.GONE
        binding.rvPolicyTimeOff.visibility = View.VISIBLE
        // The groups are new ExpandableGroup objects that start collapsed, so each data update
        // collapses everything and the first group has to be opened again.
        contentSection.update(createExpandableGroupsWithChild(data))
        // Expand the first time-off type by default
        if (contentSection.groups.isNotEmpty()) {
            // This cast holds because createExpandableGroupsWithChild adds only ExpandableGroup
            // entries. The isExpanded check keeps the toggle from closing a group that is already
            // open.
            val expandableGroup = (contentSection.groups[0] as ExpandableGroup)
            if (!expandableGroup.isExpanded) expandableGroup.onToggleExpanded()
        }
    }

    private fun renderErrorState(isNetworkError: Boolean) {
        binding.loading.root.visibility = View.GONE
        binding.error.root.visibility = View.VISIBLE
        binding.rvPolicyTimeOff.visibility = View.GONE
        // The retry lambda calls reload on the view model, which is expected to emit the states
        // this observer renders.
        binding.error.setError(isNetworkError, {
            viewModel.reload()
        }, this)
    }

    private fun renderLoadingState() {
        binding.loading.root.visibility = View.VISIBLE
        binding.error.root.visibility = View.GONE
        binding.rvPolicyTimeOff.visibility = View.GONE
    }

    private fun setUpToolBar() {
        with(binding.toolbar) {
            customTitle.text = getString(R.string.policy_details_title)
            backIcon.setOnClickListener {
                onBackPressed()
            }
        }
    }

    private fun initViews() {
        binding.rvPolicyTimeOff.apply {
            layoutManager = LinearLayoutManager(this.context)
            // Turns off the default item animations, including when rows are inserted or removed
            // on expand and collapse.
            itemAnimator = null
        }
        val adapter = GroupAdapter<GroupieViewHolder>()
        adapter.add(contentSection)
        binding.rvPolicyTimeOff.adapter = adapter
    }

    private fun createExpandableGroupsWithChild(timeOffTypeUIModels: List<TimeOffTypeUIModel>): List<Group> {
        val groups = ArrayList<Group>()
        timeOffTypeUIModels.forEach {
            // The header item receives a lambda that calls trackOtherLeaveType; when it is invoked
            // is decided inside TimeOffTypeParentItem.
            val parent = ExpandableGroup(TimeOffTypeParentItem(it.leaveType) {
                viewModel.trackOtherLeaveType()
            })
            it.ruleItems.forEach { ruleItem ->
                parent.add(TimeOffTypeChildItem(ruleItem))
            }
            // The spacer is added after all the rule rows, so it always closes the group. For
            // example, three rule items give a header plus four children, and a type with no rules
            // still gets a header and the spacer.
            parent.add(SpaceBottomWithRoundedCornerItem())
            groups.add(parent)
        }
        return groups
    }

}
