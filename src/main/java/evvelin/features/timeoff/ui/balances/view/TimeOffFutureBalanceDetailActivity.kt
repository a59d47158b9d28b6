/*
 * Shows a detail screen of future time-off balance events for one leave type, using arguments
 * carried by the launching intent. onCreate inflates the binding before anything else, because the
 * toolbar setup, the list setup and the state observer all read it. The list is a RecyclerView
 * backed by one Groupie Section that is filled whenever data arrives. Each Loading, Data or Error
 * state makes one of the three included layouts visible and hides the other two.
 */
package evvelin.features.timeoff.ui.balances.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.ActivityTimeOffFutureBalanceDetailBinding
import evvelin.features.timeoff.ui.balances.model.TimeOffFutureBalanceDetailArgs
import evvelin.features.timeoff.ui.balances.model.TimeOffFutureBalanceDetailUIModel
import evvelin.features.timeoff.ui.balances.model.TimeOffFutureBalanceDetailViewState
import evvelin.features.timeoff.ui.balances.view.item.FutureBalanceEventItem
import evvelin.features.timeoff.ui.balances.view.item.FutureBalanceHighlightEventItem
import evvelin.features.timeoff.ui.balances.viewmodel.TimeOffFutureBalanceDetailViewModel
import evvelin.libraries.common.ui.helper.extension.evvelin.setError

@AndroidEntryPoint
class TimeOffFutureBalanceDetailActivity : Hilt_TimeOffFutureBalanceDetailActivity() {
    private lateinit var binding: ActivityTimeOffFutureBalanceDetailBinding
    private val viewModel: TimeOffFutureBalanceDetailViewModel by viewModels()

    /**
     * Read from the launching intent on first access, which happens in setUpToolBar during
     * onCreate. The companion starter stores the args under the extra key KEY_ARGS.
     */
    private val args: TimeOffFutureBalanceDetailArgs by lazy {
        TimeOffFutureBalanceDetailArgs.fromIntent(intent)
    }
    /**
     * A single Section is added to the adapter once and kept for the activity's lifetime. Each
     * Data state calls update on it, so the list is diffed against the previous items instead of
     * the adapter being replaced.
     */
    private val contentSection = Section()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimeOffFutureBalanceDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpToolBar()
        initViews()
        observeViewModel()
    }

    private fun setUpToolBar() {
        with(binding.toolbar) {
            // The localized title is used as a format pattern, and the end date formatted by the
            // view model fills its placeholder.
            customTitle.text =
                getString(R.string.future_balance_detail_title).format(
                    viewModel.getFormattedEndDate(args.endDate),
                )
            customSubtitle.isVisible = true
            customSubtitle.text = args.leaveTypeName
            backIcon.setOnClickListener {
                onBackPressed()
            }
        }
    }

    private fun initViews() {
        with(binding.content.rvFutureBalanceLeaveType) {
            layoutManager = LinearLayoutManager(context)
            // With no item animator, updates to the section redraw items without change
            // animations.
            itemAnimator = null
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                add(contentSection)
            }
        }
    }

    private fun observeViewModel() {
        // Because the view model comes from viewModels, it outlives configuration changes, and
        // observing with the activity as owner hands the latest state to a recreated screen.
        viewModel.viewState.observe(this) { state ->
            when (state) {
                is TimeOffFutureBalanceDetailViewState.Loading -> renderLoadingState()
                is TimeOffFutureBalanceDetailViewState.Data ->
                    renderDataState(state.data, state.isHourlyTimeOff)
                is TimeOffFutureBalanceDetailViewState.Error -> renderErrorState(state.isNetworkError)
            }
        }
    }

    private fun renderDataState(data: List<TimeOffFutureBalanceDetailUIModel>, isHourlyTimeOff: Boolean) {
        binding.loading.root.visibility = View.GONE
        binding.error.root.visibility = View.GONE
        with(binding.content.root) {
            visibility = View.VISIBLE
            // The title is changed only for hourly time off and is never reset, so the layout's
            // default text stays for the other case.
            if (isHourlyTimeOff) {
                binding.content.titleTimeoffBalance.text =
                    binding.root.context.getString(R.string.balance_hours)
            }
            contentSection.update(createGroup(data))
        }
    }

    private fun renderErrorState(isNetworkError: Boolean) {
        binding.loading.root.visibility = View.GONE
        binding.error.root.visibility = View.VISIBLE
        binding.content.root.visibility = View.GONE

        // The retry action calls viewModel.reload. The network flag is passed through as the
        // connection-error switch.
        binding.error.setError(
            isConnectionError = isNetworkError,
            retry = {
                viewModel.reload()
            },
            context = this,
        )
    }

    private fun renderLoadingState() {
        binding.loading.root.visibility = View.VISIBLE
        binding.error.root.visibility = View.GONE
        binding.content.root.visibility = View.GONE
    }

    /**
     * Maps the models one to one in order, choosing the item class by isHighlight. For example,
     * [normal, highlighted] becomes [FutureBalanceEventItem, FutureBalanceHighlightEventItem], and
     * an empty list empties the section.
     */
    private fun createGroup(futureDetailModel: List<TimeOffFutureBalanceDetailUIModel>): List<Group> = futureDetailModel.map { item ->
        if (item.isHighlight) {
            FutureBalanceHighlightEventItem(item)
        } else {
            FutureBalanceEventItem(item)
        }
    }

    companion object {
        /**
         * Builds an explicit intent for this activity, with the args under the same KEY_ARGS
         * extra, and starts it from the given activity.
         */
        fun startTimeOffFutureBalanceDetailActivity(
            activity: Activity,
            args: TimeOffFutureBalanceDetailArgs,
        ) {
            val intent = Intent(activity, TimeOffFutureBalanceDetailActivity::class.java).apply {
                putExtra("KEY_ARGS", args)
            }
            activity.startActivity(intent)
        }
    }
}
