/*
 * Shows one user's time-off summary as three Groupie cards in a single Section: history, balances
 * and upcoming holidays. Data moves from the view model's summaryLiveData through
 * handleSummaryData into renderTimeOffApplyItems, and then into contentSection. The separate
 * viewState stream drives the detail bottom sheet and the feedback for deletes. The hours flag,
 * leave policy and apply flag are copied from the latest Data emission and read later when other
 * screens are launched and the toolbar is built. Each reload, whether after applying, after a
 * delete in history, or on retry, shows the shimmer and fetches the summary again.
 */
package evvelin.features.timeoff.ui.summary.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.ActivityTimeOffSummaryBinding
import evvelin.features.timeoff.ui.apply.contract.ApplyTimeOffContract
import evvelin.features.timeoff.ui.apply.model.ActivityTimeOffApplyArgs
import evvelin.features.timeoff.ui.balances.model.TimeOffBalanceArgs
import evvelin.features.timeoff.ui.balances.view.TimeOffBalancesActivity
import evvelin.features.timeoff.ui.common.extensions.getErrorMessage
import evvelin.features.timeoff.ui.details.model.FragmentTimeOffDetailBottomArgs
import evvelin.features.timeoff.ui.history.model.TimeOffHistoryArgs
import evvelin.features.timeoff.ui.history.view.TimeOffDetailBottomSheet
import evvelin.features.timeoff.ui.history.view.TimeOffDetailInterface
import evvelin.features.timeoff.ui.history.view.TimeOffHistoryActivity
import evvelin.features.timeoff.ui.history.viewmodel.TimeOffHistoryViewModel
import evvelin.features.timeoff.ui.summary.model.TimeOffBalanceData
import evvelin.features.timeoff.ui.summary.model.TimeOffSummaryArgs
import evvelin.features.timeoff.ui.summary.view.history.TimeOffHistoryItem
import evvelin.features.timeoff.ui.summary.view.history.TimeOffUpcomingHolidaysItem
import evvelin.features.timeoff.ui.summary.view.item.TimeOffBalancesItem
import evvelin.features.timeoff.ui.summary.viewmodel.TimeOffSummaryViewModel
import evvelin.features.timeoff.ui.summary.viewmodel.TimeOffSummaryViewModel.TimeOffSummaryData
import evvelin.features.timeoff.ui.upcomingHolidays.model.TimeOffUpcomingHolidaysArgs
import evvelin.features.timeoff.ui.upcomingHolidays.view.UpcomingHolidaysActivity
import evvelin.libraries.actions.timeoff.model.TimeoffDetailViewEnum
import evvelin.libraries.common.business.data.model.common.SourceEnum
import evvelin.libraries.common.business.data.model.timeoff.Holiday
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicy
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import evvelin.libraries.common.business.data.model.timeoff.LeaveUnitsType
import evvelin.libraries.common.ui.helper.util.android.SnackBarStyle
import evvelin.libraries.common.ui.helper.util.android.SnackBarUtil
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TimeOffSummaryActivity : Hilt_TimeOffSummaryActivity(), TimeOffDetailInterface, TimeOffItemClickListener {
	private lateinit var binding: ActivityTimeOffSummaryBinding

	private val viewModel: TimeOffSummaryViewModel by viewModels()

	/**
	 * Assigned only in openBottomSheet, so the UsersLoading and UsersData branches of
	 * handleViewStateChange act on the sheet created there most recently and depend on
	 * openBottomSheet having run first.
	 */
	private lateinit var timeOffDetailBottomSheet: TimeOffDetailBottomSheet

	/**
	 * Copied from every Data emission. setUpToolBar reads it to decide whether the Apply menu text
	 * is shown and wired.
	 */
	private var showApplyFunctionality = false

	/**
	 * Both stay at false and null until the first Data emission, then carry the last emitted
	 * values into the history screen's arguments.
	 */
	private var isHoursType = false
	private var leavePolicy: LeavePolicy? = null

	/**
	 * Kept as one field so each render updates the same group inside the same adapter, rather than
	 * building a new adapter every time.
	 */
	private val contentSection = Section()

	/**
	 * Registered during construction because the Activity Result API requires registration before
	 * the activity starts. A true result triggers a full reload.
	 */
	private val applyTimeOffResultLauncher = registerForActivityResult(
		ApplyTimeOffContract()
	) { isTimeOffAppliedSuccessfully: Boolean ->
		onApplyTimeOffResult(isTimeOffAppliedSuccessfully)
	}

	/**
	 * Only an OK result that carries an Intent is forwarded. Cancelled results and results without
	 * data are ignored.
	 */
	private val timeOffHistoryLauncher =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
			if (result.resultCode == RESULT_OK) {
				val data = result.data
				if (data != null) {
					onTimeOffHistoryResult(data)
				}
			}
		}

	/**
	 * Parsed from the launch intent on first access and reused after that.
	 */
	private val args: TimeOffSummaryArgs by lazy {
		TimeOffSummaryArgs.fromIntent(intent)
	}

	/**
	 * The RecyclerView gets one adapter whose only group is contentSection, so all later content
	 * changes go through that section.
	 */
	private fun initUi() {
		val rvApplyTimeOffEmployeeTab = binding.timeOffSummaryContent.rvApplyTimeOffEmployeeTab

		rvApplyTimeOffEmployeeTab.layoutManager = LinearLayoutManager(rvApplyTimeOffEmployeeTab.context)

		val adapter = GroupAdapter<GroupieViewHolder>()
		adapter.add(contentSection)

		rvApplyTimeOffEmployeeTab.adapter = adapter
	}

	private fun onApplyClicked() {

		launchTimeOffApplyActivity()

	}

	/**
	 * A false result leaves the current content as it is.
	 */
	private fun onApplyTimeOffResult(applied: Boolean) {
		if (applied) {
			reloadData()
		}
	}

	private fun launchTimeOffApplyActivity() {
		val args = ActivityTimeOffApplyArgs(
			source = SourceEnum.EMPLOYEE_360,
			isFetchDataFromRemote = true
		)
		// Launching through the contract launcher sends the Boolean outcome back to
		// onApplyTimeOffResult.
		applyTimeOffResultLauncher.launch(args)
	}

	private fun openBalancesPage() {
		launchTimeOffBalancesActivity()
	}

	/**
	 * Started without a result launcher, so returning from the balances screen does not refresh
	 * this summary.
	 */
	private fun launchTimeOffBalancesActivity() {
		TimeOffBalancesActivity.startTimeOffBalancesActivity(
			this,
			TimeOffBalanceArgs(
				source = SourceEnum.EMPLOYEE_360,
				userName = args.userName,
				leavePolicyId = args.leavePolicyId,
				userId = args.userId,
				isCurrentUser = false
			)
		)
	}

	private fun openHistoryPage() {
		launchTimeOffHistoryActivity()
	}

	/**
	 * isHoursType and leavePolicy are read at launch time, so they reflect the latest Data
	 * emission. The launcher returns the result to onTimeOffHistoryResult.
	 */
	private fun launchTimeOffHistoryActivity() {
		timeOffHistoryLauncher.launch(
			TimeOffHistoryActivity.getIntent(
				this,
				TimeOffHistoryArgs(
					source = SourceEnum.EMPLOYEE_360,
					userId = args.userId,
					userName = args.userName,
					isCurrentUser = false,
					isHoursType = this.isHoursType,
					showDelete = args.showDeleteTimeOff,
					leavePolicy = this.leavePolicy
				)
			)
		)
	}

	private fun openUpcomingHolidaysPage(calenderName: String) {
		launchUpcomingHolidaysActivity(calenderName)
	}

	/**
	 * The location label joins user name and calendar name. For example, user "U" with calendar
	 * "C" gives "U - C".
	 */
	private fun launchUpcomingHolidaysActivity(calenderName: String) {
		UpcomingHolidaysActivity.startUpcomingHolidaysActivity(
			this,
			TimeOffUpcomingHolidaysArgs(
				SourceEnum.EMPLOYEE_360,
				leavePolicyId = args.leavePolicyId,
				location = "${args.userName} - $calenderName"
			)
		)
	}

	/**
	 * The binding must be inflated before initUi and the toolbar code touch its views. The shimmer
	 * stays visible until a Data or Error emission hides it.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityTimeOffSummaryBinding.inflate(layoutInflater)
		setContentView(binding.root)
		initUi()
		startShimmerAnimation()
		observeViewModel()
		observeBackArrowClick()
	}

	/**
	 * A new sheet is built for each request and this activity is registered as its listener, so
	 * the sheet's getDetails and onDelete calls arrive here. The sheet is stored for
	 * handleViewStateChange.
	 */
	override fun openBottomSheet(leaveRequest: LeaveRequest) {
		timeOffDetailBottomSheet = TimeOffDetailBottomSheet.getInstance(
			FragmentTimeOffDetailBottomArgs(
				source = TimeoffDetailViewEnum.SUMMARY_BOTTOM_SHEET,
				leaveRequest = leaveRequest,
				showDelete = args.showDeleteTimeOff
			)
		)
		timeOffDetailBottomSheet.setListener(this)
		timeOffDetailBottomSheet.show(this.supportFragmentManager, "SHOW_TIMEOFF_DETAIL")
	}

	private fun observeViewModel() {
		viewModel.summaryLiveData.observe(this) { data: TimeOffSummaryData ->
			handleSummaryData(data)
		}

		viewModel.viewState.observe(this) { data: TimeOffHistoryViewModel.ViewState ->
			handleViewStateChange(data)
		}
	}

	/**
	 * Loading and data states for users go to the bottom sheet. The three delete states drive the
	 * progress dialog, the snackbar and the error message on the activity's root view.
	 */
	private fun handleViewStateChange(state: TimeOffHistoryViewModel.ViewState) {
		when (state) {
			is TimeOffHistoryViewModel.ViewState.UsersLoading -> {
				timeOffDetailBottomSheet.showProgress()
			}
			is TimeOffHistoryViewModel.ViewState.UsersData -> {
				timeOffDetailBottomSheet.loadData(state.data)
			}
			is TimeOffHistoryViewModel.ViewState.DeleteData -> {
				SnackBarUtil.showSnackBar(
					binding.root, getString(R.string.time_off_delete_success), SnackBarStyle.REGULAR
				)
				hideProgressDialog()
				// After a successful delete, the deleted request is passed back to the view model
				// through changeStatusOfTimeOffType.
				viewModel.changeStatusOfTimeOffType(state.data.leaveRequest)
			}
			is TimeOffHistoryViewModel.ViewState.DeleteError -> {
				hideProgressDialog()
				getErrorMessage(binding.root, state.message)
			}
			is TimeOffHistoryViewModel.ViewState.DeleteLoading -> {
				showProgressDialog()
			}
		}
	}

	private fun observeBackArrowClick() {
		binding.toolbar.backIcon.setOnClickListener {
			finish()
		}
	}

	/**
	 * A Data emission reveals the content, stores the shared flags, rebuilds the toolbar and
	 * renders the three cards. An Error emission shows the error layout instead.
	 */
	private fun handleSummaryData(data: TimeOffSummaryData) {
		when (data) {
			is TimeOffSummaryData.Data -> {
				binding.timeOffSummaryContent.root.visibility = View.VISIBLE
				val upcomingHolidays = data.upcomingHolidays
				val leaveBalancesResult = data.leaveBalancesResult
				val history = data.history
				isHoursType =
					LeaveUnitsType.valueOf(leaveBalancesResult.leaveUnitsType) == LeaveUnitsType.HOURS
				leavePolicy = data.leavePolicy
				showApplyFunctionality = data.showApplyFunctionality
				setUpToolBar()
				renderTimeOffApplyItems(history, leaveBalancesResult, upcomingHolidays, data.calenderName)
			}
			// Nothing is done here because every caller that fetches data has already shown the
			// shimmer.
			TimeOffSummaryData.Loading -> {
			}
			is TimeOffSummaryData.Error -> {
				setUpToolBar()
				stopShimmerAnimation()
				binding.timeoffSummaryErrorLayout.root.visibility = View.VISIBLE
				binding.timeoffSummaryErrorLayout.tvTitle.text =
					getString(R.string.connection_error)
				binding.timeoffSummaryErrorLayout.tvSubTitle.text =
					getString(R.string.no_internet_error_text)
				// The retry listener is set again on every Error emission and replaces the
				// previous one.
				binding.timeoffSummaryErrorLayout.tvTryAgain.setOnClickListener {
					retry()
				}
			}
		}
	}

	// Reload the summary when a time off was deleted from the history screen
	private fun onTimeOffHistoryResult(data: Intent) {
		// A missing extra falls back to false, so the content is left unchanged.
		if (data.getBooleanExtra("timeOffHistoryDeleteSucceeded", false)) {
			reloadData()
		}
	}

	private fun reloadData() {
		// Hides the content, where retry hides the error layout. Both then show the shimmer and
		// fetch the summary again.
		binding.timeOffSummaryContent.root.visibility = View.GONE
		startShimmerAnimation()
		viewModel.getSummaryData()
	}

	override fun getDetails(leaveRequest: LeaveRequest) {
		// Runs in lifecycleScope, which is cancelled when the activity is destroyed.
		lifecycleScope.launch {
			viewModel.getUsers(leaveRequest)
		}
	}

	override fun onDelete(id: String) {
		viewModel.deleteLeaveRequest(id)
	}

	private fun renderTimeOffApplyItems(
		history: List<LeaveRequest>,
		leaveBalancesResult: TimeOffBalanceData,
		upcomingHolidays: List<Holiday>,
		calenderName: String
	) {
		// The shimmer is hidden first. The section then shows history, balances and holidays in
		// that order, and update replaces the previous cards.
		stopShimmerAnimation()
		val items = listOf(
			timeOffHistoryItem(history),
			timeOffBalancesItem(leaveBalancesResult),
			timeOffUpcomingHolidaysItem(upcomingHolidays, calenderName)
		)
		contentSection.update(items)
	}

	private fun retry() {
		binding.timeoffSummaryErrorLayout.root.visibility = View.GONE
		startShimmerAnimation()
		viewModel.getSummaryData()
	}

	private fun setUpToolBar() {
		binding.toolbar.apply {
			customTitle.text = getString(R.string.time_off_title)
			customSubtitle.visibility = View.VISIBLE
			customSubtitle.text = args.userName
			// The menu text is only made visible here and is never hidden when the flag is false.
			if (showApplyFunctionality) {
				customMenuTxt.visibility = View.VISIBLE
				customMenuTxt.setText(R.string.apply)
				customMenuTxt.setOnClickListener {
					onApplyClicked()
				}
			}
		}
	}

	/**
	 * Toggles the shimmer layout's visibility only. No animation is started here.
	 */
	private fun startShimmerAnimation() {
		binding.timeOffSummaryShimmerLayout.root.visibility = View.VISIBLE
	}

	private fun stopShimmerAnimation() {
		binding.timeOffSummaryShimmerLayout.root.visibility = View.GONE
	}

	/**
	 * The "view all" action and the card tap both open the balances screen.
	 */
	private fun timeOffBalancesItem(data: TimeOffBalanceData) =
		TimeOffBalancesItem(
			onViewAllBalanceClicked = { openBalancesPage() },
			balanceResult = data,
			onBalancesCardClicked = { openBalancesPage() }
		)

	private fun timeOffHistoryItem(history: List<LeaveRequest>) =
		TimeOffHistoryItem(
			onViewAllHistoryClicked = { openHistoryPage() },
			historyList = history,
			timeOffItemClickListener = this,
			onHistoryCardClicked = { openHistoryPage() }
		)

	/**
	 * calenderName is captured in both lambdas, so the holidays screen gets the name from the
	 * render that created this card.
	 */
	private fun timeOffUpcomingHolidaysItem(data: List<Holiday>, calenderName: String) =
		TimeOffUpcomingHolidaysItem(
			onViewAllUpcomingHolidaysClicked = { openUpcomingHolidaysPage(calenderName) },
			upcomingHolidayList = data,
			onUpcomingHolidaysCardClicked = { openUpcomingHolidaysPage(calenderName) }
		)

	companion object {
		private const val KEY_ARGS = "KEY_ARGS"

		// Starts the activity plainly rather than for a result, so the caller gets no result back.
		fun startTimeOffSummaryActivity(activity: Activity, args: TimeOffSummaryArgs) {
			val intent = Intent(activity, TimeOffSummaryActivity::class.java)
			intent.putExtra(KEY_ARGS, args)
			activity.startActivity(intent)
		}
	}
}
