/*
 * Hosts a time-off history screen. onCreate inflates the view binding, sets up the toolbar, adds a
 * history fragment once and calls trackHistoryViewed on the view model. The launch arguments come
 * lazily from the intent, which getIntent builds. The toolbar opens a statement screen for one's
 * own history and a trends bottom sheet for anyone else's. The sheet calls back into getDetails,
 * which pushes loading, data or error states from the view model into the sheet held in
 * timeOffTrendsView.
 */
package evvelin.features.timeoff.ui.history.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.ActivityTimeOffHistoryBinding
import evvelin.features.timeoff.ui.common.extensions.isNetworkAvailable
import evvelin.features.timeoff.ui.common.utils.TimeOffUtils
import evvelin.features.timeoff.ui.details.view.TimeOffTrendsBottomSheet
import evvelin.features.timeoff.ui.history.model.TimeOffHistoryArgs
import evvelin.features.timeoff.ui.history.viewmodel.TimeOffHistoryViewModel
import evvelin.features.timeoff.ui.statement.view.TimeOffHistoryStatementActivity
import evvelin.libraries.common.business.data.model.timeoff.LeaveTrendsArgs
import evvelin.libraries.common.ui.helper.util.android.SnackBarStyle
import evvelin.libraries.common.ui.helper.util.android.SnackBarUtil

@AndroidEntryPoint
class TimeOffHistoryActivity : Hilt_TimeOffHistoryActivity(),
    TimeOffTrendsBottomSheet.TimeOffTrends {

    private lateinit var binding: ActivityTimeOffHistoryBinding
    /**
     * Kept so getDetails can update the sheet that showTimeOffTrends created. It is null until the
     * sheet is first shown, so the safe calls drop any state that arrives before then.
     */
    private var timeOffTrendsView: TimeOffTrendsBottomSheet? = null
    private val viewModel: TimeOffHistoryViewModel by viewModels()
    /**
     * Lazy, so the intent is read on first use after the activity has it. employeeId and
     * isCurrentUser are derived from it the same way.
     */
    private val arguments by lazy { TimeOffHistoryArgs.fromIntent(intent) }
    private val employeeId by lazy { arguments.userId }
    private val isCurrentUser by lazy { arguments.isCurrentUser }

    private fun initializeViews() {
        setUpToolbar()
        // Init Fragment
        if (supportFragmentManager.findFragmentById(R.id.fcv_timeOffHistory) == null) {
            val historyFragment = TimeOffHistoryFragment.getInstance(arguments)
            supportFragmentManager.beginTransaction().apply {
                add(R.id.fcv_timeOffHistory, historyFragment)
            }.commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimeOffHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must come after the binding is assigned, because setUpToolbar reads binding.
        initializeViews()
        viewModel.trackHistoryViewed()
    }

    fun setUpToolbar() {
        binding.toolbar.customTitle.setText(getString(R.string.history_title))
        // Another user's history gets the trends icon and one's own gets the statement text
        // action. Only one of the two views is made visible.
        if (!isCurrentUser) {
            binding.toolbar.customMenuImg.apply {
                visibility = View.VISIBLE
                setImageResource(R.drawable.ic_time_off_trends)
                setOnClickListener {
                    showTimeOffTrends()
                }
            }
        } else {
            binding.toolbar.customMenuTxt.apply {
                visibility = View.VISIBLE
                setText(
                    getString(R.string.history_statement)
                )
                setOnClickListener {
                    startActivity(TimeOffHistoryStatementActivity.getIntent(this@TimeOffHistoryActivity))
                }
            }
        }
        // With an empty name, the subtitle keeps its state from the layout.
        if (arguments.userName.isNotEmpty()) {
            binding.toolbar.customSubtitle.apply {
                visibility = View.VISIBLE
                text = arguments.userName
            }
        }
        binding.toolbar.backIcon.setOnClickListener {
            onBackPressed()
        }
    }

    fun showTimeOffTrends() {
        // Without a network, no sheet is created and an error snackbar is shown instead.
        if (isNetworkAvailable()) {
            supportFragmentManager?.run {
                // Each tap builds a new sheet and replaces the stored reference. The activity
                // passes itself as the TimeOffTrends callback so the sheet can reach getDetails.
                timeOffTrendsView = TimeOffTrendsBottomSheet(
                    "",
                    null,
                    userId = employeeId,
                    timeOffTrends = this@TimeOffHistoryActivity,
                    isHoursType = arguments.isHoursType,
                    leavePolicy = arguments.leavePolicy
                )
                timeOffTrendsView?.show(
                    supportFragmentManager, "SHOW_TIMEOFF_TRENDS"
                )
            }
        } else {
            SnackBarUtil.showSnackBar(
                binding.root, getString(R.string.no_network_message),
                SnackBarStyle.ERROR
            )
        }
    }

    /**
     * Observes whatever getLeaveTrends returns, with this activity as the lifecycle owner. Each
     * trends state maps onto one sheet method.
     */
    override fun getDetails(leaveTrendsArgs: LeaveTrendsArgs) {
        viewModel.getLeaveTrends(leaveTrendsArgs)
            .observe(this) { trendsState ->
                when (trendsState) {
                    is TimeOffHistoryViewModel.TrendsState.TrendsLoading -> {
                        timeOffTrendsView?.showLoading()
                    }
                    is TimeOffHistoryViewModel.TrendsState.TrendsData -> {
                        // The title is built with hasLeavePolicy fixed to true and an empty user
                        // name. The hours flag comes from the launch arguments and is passed both
                        // to the title and to the sheet.
                        timeOffTrendsView?.loadData(
                            trendsState.data.leaveTrends, TimeOffUtils.getLeaveTrendsTitle(
                                hasLeavePolicy = true,
                                isLeaveUnitInHours = arguments.isHoursType,
                                userName = "",
                                year = trendsState.data.year,
                                context = this
                            ),
                            arguments.isHoursType
                        )
                    }
                    is TimeOffHistoryViewModel.TrendsState.TrendsError -> {
                        timeOffTrendsView?.showError()
                    }
                }
            }
    }

    companion object {
        fun getIntent(activity: Activity, args: TimeOffHistoryArgs): Intent {
            return Intent(activity, TimeOffHistoryActivity::class.java).apply {
                // The arguments are stored under this key, so the side that reads them must use
                // the same key.
                putExtra("KEY_ARGS", args)
            }
        }
    }
}
