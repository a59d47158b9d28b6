/*
 * Hosts the home screen's bottom-tab navigation and routes notification and deep-link launches.
 * onCreate inflates the binding and asks for notification permission on Android 13 and later
 * before starting the view-model observers. It then waits for the first stored session to build
 * the nav graph and the tabs from the user's permissions and account features. Only after that
 * does it forward any notification or URI from the launch intent. The updateJobs field, set from
 * that session, is reused by later launches from onNewIntent and openNotifications. The reinstall
 * banner is refreshed on create and on every resume, and the rating prompt is checked on every
 * start.
 */
package com.ralrolor.evvelin.index.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.NavArgument
import androidx.navigation.ui.NavigationUI
import filters.AdvancedFilterHelper
import dialogs.ColorType
import dialogs.DialogFactory
import app.data.converter.ViewUtils
import app.launch.AppViewModel
import app.launch.VerifyDeviceIntegrityAction
import app.notify.NotificationHelper
import prefs.AppPreferences
import app.rating.RatingPrompt
import app.ui.BackPressCallback
import app.ui.HomeBaseActivity
import app.ui.SecurityErrorDialogHandler
import app.ui.base.SectionCache
import app.ui.binding.ActivityHomeBinding
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.db.PersistenceDatabase
import com.ralrolor.evvelin.deeplink.activity.DeeplinkActivity
import com.ralrolor.evvelin.notification.activity.NotificationsListActivity
import com.ralrolor.evvelin.notification.model.NotificationMeta
import com.ralrolor.evvelin.search.activity.SearchActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import evvelin.features.home.ui.home.model.HomeFragmentListener
import evvelin.features.timeoff.ui.landing.view.TimeOffLandingFragment
import evvelin.features.timeoff.ui.landing.view.TimeOffLandingFragmentArgs
import evvelin.libraries.actions.common.model.NotificationArgs
import evvelin.libraries.actions.common.model.SearchArgs
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class HomeActivity : HomeBaseActivity(), HomeFragmentListener {
	/**
	 * Created lazily on first use and scoped to this activity, so it survives configuration
	 * changes.
	 */
	private val viewModel: AppViewModel by viewModels()
	/**
	 * Assigned at the start of onCreate; every later use, including the session observer and
	 * updateReinstallBanner, depends on that order.
	 */
	@Transient
	private lateinit var viewDataBinding: ActivityHomeBinding

	/**
	 * Sent as the third NotificationArgs value in both launches of the notification list.
	 */
	@Transient
	private var openedFromDeeplink: Boolean = false
	/**
	 * Stays false until the session observer reads the "update_jobs" permission, so notification
	 * launches before the first session carry false.
	 */
	@Transient
	private var updateJobs: Boolean = false
	/**
	 * Registered as a property initializer so it exists before the activity starts, as the result
	 * API requires. The callback ignores the result, so observers start whether permission is
	 * granted or denied.
	 */
	private val permissionLauncher = registerForActivityResult(RequestPermission()) {
		observeViewModel()
	}

	/**
	 * onCreate resets suppressTabRestore on this shared object each time the activity is created.
	 */
	val tabSelectionState: ViewUtils = ViewUtils

	/**
	 * Cleared on every onCreate.
	 */
	val notificationCache: SectionCache = SectionCache

	/**
	 * Reached exactly once per onCreate, either directly or from the permission callback. The
	 * integrity action runs in viewModelScope, so it is not cancelled by configuration changes.
	 */
	private fun observeViewModel() = with(viewModel) {
		viewModelScope.launch {
			VerifyDeviceIntegrityAction(viewModel)
		}
		// A new dialog is shown for each migrationDone emission while this activity is active.
		// Touching outside the dialog does not dismiss it.
		migrationDone.observe(this@HomeActivity) {
			DialogFactory(this@HomeActivity).createDialog(
				getString(R.string.integrity_check_dialog_title),
				getString(R.string.integrity_check_dialog_subtitle),
				getString(R.string.proceed),
				getString(R.string.know_more),
				rightButtonCallback = SecurityErrorDialogHandler(this@HomeActivity),
				rightButtonColor = ColorType.RED,
				offsetY = R.dimen.thirty_dp
			).setCanceledOnTouchOutside(false)
		}
	}

	/**
	 * Acts only when "open_notifications" is true. An actionable meta goes to DeeplinkActivity and
	 * is dropped from the stored list. A null or non-actionable meta opens the notification list
	 * instead.
	 */
	private fun handleNotificationIntent(
		intent: Intent?,
		viewAllJobs: Boolean,
		updateJobs: Boolean
	) {
		if (intent != null && intent.getBooleanExtra("open_notifications", false)) {
			val meta = intent.getBundleExtra("notification_bundle")
				?.getParcelable<NotificationMeta>("notification_meta")
			if (meta != null && meta.isActionable) {
				startActivity(
					Intent(this, DeeplinkActivity::class.java).apply {
						putExtra("isNotification", true)
						putExtra("notification", meta)
						putExtra("update_jobs", updateJobs)
						putExtra("view_all_jobs", viewAllJobs)
					}
				)
				// The stored list is written back without this meta, so the same entry is not
				// offered again. Removal depends on NotificationMeta equality.
				AppPreferences.saveNotifications(
					AppPreferences.notificationList().apply {
						remove(meta)
					}
				)
			} else {
				startActivity(
					Intent(this, NotificationsListActivity::class.java).apply {
						putExtra(
							"KEY_ARGS",
							NotificationArgs(
								updateJobs,
								viewAllJobs,
								openedFromDeeplink
							)
						)
						flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
						// meta may be null here, either because the bundle was missing or because
						// it was not actionable.
						NotificationHelper.putMetaExtra(meta, this)
					}
				)
				// Zero for both animations makes the switch to the list happen without a
				// transition.
				overridePendingTransition(0, 0)
			}
		}
	}

	/**
	 * The argument is a menu item id, not a position. Setting it runs the NavigationUI listener
	 * bound in onCreate, which navigates to the matching destination.
	 */
	private fun selectBottomNavItem(index: Int) {
		val navView = findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
		navView.selectedItemId = index
	}

	/**
	 * Pops everything up to and including the graph's start destination. It then opens time off
	 * with navigateToTeamTimeOff set, so Back does not return to earlier tabs.
	 */
	override fun navigateToTeamTimeOffTab() {
		val navHostFragment = viewDataBinding.navHostFragment.getFragment<NavHostFragment>()
		val navController = navHostFragment.navController
		val args = TimeOffLandingFragmentArgs(navigateToTeamTimeOff = true)

		val currentDestination = navController.graph
		val savedState = currentDestination.startDestinationId
		val navOptions = NavOptions.Builder().setPopUpTo(savedState, true).build()
		navController.navigate(
			R.id.timeOff_v2_fragment,
			TimeOffLandingFragment.getBundle(args),
			navOptions
		)
	}

	/**
	 * The banner shows only when the signature matches and the configuration's current date is
	 * after its alert date. A null configuration yields false through the elvis. The application
	 * context must implement MigrationManagerProvider, or the cast throws.
	 */
	private fun updateReinstallBanner() {
		val migrationManager = (applicationContext as app.migration.AppMigrationManager.MigrationManagerProvider).getManager()
		val shouldShowBanner = with(migrationManager) {
			migrationManager.isSignatureMatch() && configuration?.run {
				val currentAppDate = currentDate
				currentAppDate.after(parsedAlertDate)
			} ?: false
		}
		if (shouldShowBanner) {
			viewDataBinding.reinstallBanner.root.visibility = View.VISIBLE
			// This is a second getManager() call. The `!!` below relies on it still returning the
			// non-null configuration checked above.
			val bannerManager = (applicationContext as app.migration.AppMigrationManager.MigrationManagerProvider).getManager()
			// Gives day, abbreviated month and four-digit year in the device's default locale.
			val format: DateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
			val dateString = format.format(bannerManager.configuration!!.parsedDeadlineDate)
			viewDataBinding.reinstallBanner.bannerText.text =
				applicationContext.getString(
					R.string.reinstall_alert_banner,
					bannerManager.appName,
					dateString
				)
			viewDataBinding.reinstallBanner.root.setOnClickListener {
				startActivity(ReinstallExpiryActivity.getIntent(this))
			}
		} else {
			// GONE frees the space, and it hides the banner again on a later resume once the
			// condition no longer holds.
			viewDataBinding.reinstallBanner.root.visibility = View.GONE
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		viewDataBinding = ActivityHomeBinding.inflate(layoutInflater)
		setContentView(viewDataBinding.root)
		// Lets content draw behind the system bars.
		WindowCompat.setDecorFitsSystemWindows(window, false)
		// POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). Older versions
		// start observing right away.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			if (ContextCompat.checkSelfPermission(
					this,
					Manifest.permission.POST_NOTIFICATIONS
				) != PackageManager.PERMISSION_GRANTED
			) {
				permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
			} else {
				observeViewModel()
			}
		} else {
			observeViewModel()
		}
		// Session rows come from the Room database through LiveData. The observer below handles
		// only the first emission.
		PersistenceDatabase.getInstance(applicationContext).sessionDao().observeAll().also {
			it.observe(this) { state ->
				val session = state?.sessionResponse?.session
				// With no session, no graph or tabs are built. Because the observer is removed
				// below, this is not retried.
				if (session != null) {
					val navController = viewDataBinding.navHostFragment.getFragment<NavHostFragment>().navController
					// The start destination is set before setGraph, so the dashboard is the first
					// screen shown.
					val navGraph = navController.navInflater.inflate(R.xml.navigation_home)
					navGraph.setStartDestination(R.id.dashboard_fragment)
					navController.setGraph(navGraph, null)
					val account = session.account
					val user = session.user
					val manageAts = AdvancedFilterHelper.hasPermission("manage_ats", user)
					val viewAtsData = AdvancedFilterHelper.hasPermission("view_applicants", user)
					val viewAllJobs = AdvancedFilterHelper.hasPermission("view_all_jobs", user)
					val advancedFilters = AdvancedFilterHelper.hasPermission("advanced_filters", user)
					updateJobs = AdvancedFilterHelper.hasPermission("update_jobs", user)
					// employeeForm may be null; the employee tab argument and the deep link then carry a null form id.
					val employeeFormId = account.employeeForm?.id
					val bottomNavigation = viewDataBinding.bottomNavigation
					val menu = bottomNavigation.menu
					// Home and recruit tabs are always added; employee, time off and tasks follow when their account feature is on.
					menu.add(0, R.id.dashboard_fragment, 0, R.string.home_tab_home).setIcon(R.drawable.ic_home)
					menu.add(0, R.id.recruit_fragment, 0, R.string.home_tab_recuit).setIcon(R.drawable.ic_recruit)
					// The recruit permission flags travel as the default value of a graph argument.
					navController.graph.addArgument("RecruitFragment_KEY", NavArgument.Builder().setDefaultValue(Bundle().apply {
						putBoolean("view_applicants", viewAtsData)
						putBoolean("view_all_jobs", viewAllJobs)
						putBoolean("update_jobs", updateJobs)
						putBoolean("manage_ats", manageAts)
					}).build())
					if (AdvancedFilterHelper.isFeatureEnabled(account, "hris_management")) {
						menu.add(0, R.id.employee_fragment, 0, R.string.home_tab_employee).setIcon(R.drawable.ic_people)
						navController.graph.addArgument("EmployeeFragment_Key", NavArgument.Builder().setDefaultValue(Bundle().apply {
							putString("employee_form_id", employeeFormId)
							putBoolean("advanced_filters", advancedFilters)
						}).build())
					}
					if (AdvancedFilterHelper.isFeatureEnabled(account, "time_off_enabled")) {
						menu.add(0, R.id.timeOff_v2_fragment, 0, R.string.home_tab_time_off).setIcon(R.drawable.ic_timeoff)
					}
					if (AdvancedFilterHelper.isFeatureEnabled(account, "tasks_list")) {
						menu.add(0, R.id.task_fragment, 0, R.string.home_tab_task).setIcon(R.drawable.ic_tasks_tab)
					}
					// Bound after all items exist: NavigationUI matches item ids to destination ids.
					NavigationUI.setupWithNavController(bottomNavigation, navController)
					// "default_tab" picks the first tab and defaults to the dashboard. This only
					// works for an id that was added to the menu above.
					bottomNavigation.selectedItemId = intent.getIntExtra("default_tab", R.id.dashboard_fragment)
					// Runs after the permissions are known, so forwarded notifications carry the
					// user's real flags.
					handleNotificationIntent(intent, viewAllJobs, updateJobs)
					// A launch URI with a path is forwarded to DeeplinkActivity with the permission flags and form id.
					if (intent?.data?.path != null) {
						startActivity(Intent(this, DeeplinkActivity::class.java).apply {
							putExtra("view_all_jobs", viewAllJobs)
							putExtra("update_jobs", updateJobs)
							putExtra("employee_form_id", employeeFormId)
							data = intent.data
						})
					}
				}
				// Detaches after the first emission, so later session changes never rebuild the navigation or menu.
				it.removeObservers(this)
			}
		}

		onBackPressedDispatcher.addCallback(this, BackPressCallback(this))
		tabSelectionState.suppressTabRestore = false
		notificationCache.clear()
		updateReinstallBanner()
	}

	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		// The default of 0 matches no branch, so only notification handling runs. The task tab id
		// also matches no branch.
		val defaultTab = intent.getIntExtra("default_tab", 0)
		when (defaultTab) {
			R.id.dashboard_fragment,
			R.id.employee_fragment,
			R.id.recruit_fragment -> {
				// If the employee tab was not added for this account, selecting its id does
				// nothing.
				selectBottomNavItem(defaultTab)
			}
			R.id.timeOff_v2_fragment -> {
				// onNewIntent does not replace getIntent(), so the sub-tab is copied onto the
				// stored intent; the time-off screen takes the team page (1) as its argument.
				intent.getIntExtra("time_off_default_tab", 0)
					.also { this.intent.putExtra("time_off_default_tab", it) }
					.also { if (it == 1) navigateToTeamTimeOffTab() else selectBottomNavItem(defaultTab) }
			}
		}
		// viewAllJobs is always false from this path. updateJobs is whatever the first session
		// stored.
		handleNotificationIntent(intent, false, updateJobs)
	}

	override fun onResume() {
		super.onResume()
		updateReinstallBanner()
	}

	override fun onStart() {
		super.onStart()
		// The prompt needs no opt-out (in this process or stored by an earlier one), at least 5
		// counted uses, and either no earlier rating (0) or one at least 2 days (172,800,000 ms) ago.
		val showRating = !RatingPrompt.optedOut && !AppPreferences.getBoolean("rating_opt_out")
			&& AppPreferences.getInt("rating_count", 0) >= 5
			&& AppPreferences.lastRatedAt().run {
			this == 0L || (Date().time - Date(this).time)
				.compareTo(TimeUnit.DAYS.toMillis(2)) >= 0
		}
		// Skips the dialog when the activity is finishing or destroyed, since a dialog cannot
		// attach to a closing window.
		if (showRating && !isDestroyed && !isFinishing) {
			RatingPrompt.showRatingDialog(this)
		}
	}

	/**
	 * The View parameter fits an XML onClick handler. The view-all-jobs flag is always false here.
	 */
	fun openNotifications(view: View) {
		startActivity(
			Intent(this, NotificationsListActivity::class.java).apply {
				putExtra(
					"KEY_ARGS",
					NotificationArgs(
						updateJobs,
						false,
						openedFromDeeplink
					)
				)
			}
		)
	}

	fun openProfile(view: View) {
		startActivity(Intent(this, ProfileActivity::class.java))
	}

  /**
   * Also true when there is no intent. Only a launch that asks to open notifications suppresses
   * migration.
   */
  override fun shouldShowMigration(): Boolean {
    return intent == null || !intent.getBooleanExtra("open_notifications", false)
  }

	/**
	 * Maps the selected tab to a search source. Recruit and task map directly; the dashboard,
	 * employee and time off tabs all map to DASHBOARD.
	 */
	fun openSearch(view: View) {
		val source = viewDataBinding.bottomNavigation.selectedItemId.run {
			when (this) {
				R.id.recruit_fragment -> SearchArgs.Source.RECRUIT
				R.id.task_fragment -> SearchArgs.Source.TASK
				else -> SearchArgs.Source.DASHBOARD
			}
		}
		startActivity(
			Intent(this, SearchActivity::class.java).apply {
				putExtra("KEY_ARGS", SearchArgs(source))
			}
		)
	}
}
