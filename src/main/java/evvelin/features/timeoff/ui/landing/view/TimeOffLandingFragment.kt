/*
 * Hosts the time-off landing screen: a tab strip over a pager of personal and team time-off pages.
 * Once the view exists, the view model's team-time-off state sets the page count and the tab
 * width, and initViews wires the adapter and tabs on each emission. Optional arguments can ask it
 * to open on the team page after a short delay.
 */
package evvelin.features.timeoff.ui.landing.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.doOnLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.FragmentTimeOffLandingBinding
import evvelin.features.timeoff.ui.landing.adapter.MY_TIME_OFF_POSITION
import evvelin.features.timeoff.ui.landing.adapter.TEAM_TIMEOFF_POSITION
import evvelin.features.timeoff.ui.landing.adapter.TimeOffLandingViewPagerAdapter
import evvelin.features.timeoff.ui.landing.viewmodel.TimeOffLandingViewModel
import evvelin.libraries.common.ui.helper.extension.android.applySystemBarPaddingInsets
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class TimeOffLandingFragment : Hilt_TimeOffLandingFragment() {

    private val viewModel: TimeOffLandingViewModel by viewModels()

    private lateinit var binding: FragmentTimeOffLandingBinding

    /**
     * Null when there are no arguments or they lack "KEY_ARGS"; the team-page check in initViews
     * then reads as false. Being lazy, it is read from the bundle only once.
     */
    private val args by lazy {
        val bundle = arguments
        if (bundle == null || bundle.containsKey("KEY_ARGS").not()) {
            null
        } else {
            TimeOffLandingFragmentArgs.getArgs(bundle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.trackLandingScreenEvent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Both the activity and a cloned inflater are themed, so the views inflate with
        // Theme_EvveLin whatever theme the host uses.
        requireActivity().setTheme(R.style.Theme_EvveLin)
        val contextThemeWrapper = ContextThemeWrapper(activity, R.style.Theme_EvveLin)
        val localInflater = inflater.cloneInContext(contextThemeWrapper)

        binding = FragmentTimeOffLandingBinding.inflate(localInflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    private fun observeViewModel() {
        // Each emission runs initViews again, building a fresh adapter and tab mediator; any state
        // other than Data is treated as team time off being off.
        viewModel.isTeamTimeOffEnabledLiveData.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is TimeOffLandingViewModel.ViewState.Data -> {
                    initViews(teamTimeOffEnabled = viewState.isTeamTimeOffEnabled)
                    binding.timeOffLandingTab.apply {
                        layoutParams = layoutParams.apply {
                            if (viewState.isTeamTimeOffEnabled) {
                                width = ViewGroup.LayoutParams.MATCH_PARENT
                            } else {
                                // Without team time off, the tab takes half of the root width
                                binding.root.doOnLayout { root ->
                                    binding.timeOffLandingTab.layoutParams =
                                        binding.timeOffLandingTab.layoutParams.apply {
                                            // For example, a root 1080 px wide gives a tab 540 px
                                            // wide.
                                            width = root.width / 2
                                        }
                                }
                            }
                        }
                    }
                }
                else -> initViews(teamTimeOffEnabled = false)
            }
        }
    }

    private fun initViews(teamTimeOffEnabled: Boolean) {
        binding.root.applySystemBarPaddingInsets()
        // Swiping is off, so pages change only through tab taps or the delayed switch below.
        binding.timeOffLandingViewPager.isUserInputEnabled = false
        val viewPagerAdapter = TimeOffLandingViewPagerAdapter(this)
        binding.timeOffLandingViewPager.adapter = viewPagerAdapter
        // The mediator builds one tab per adapter item and rebuilds them when the adapter reports
        // changes, so the count set later is reflected in the tabs.
        TabLayoutMediator(
            binding.timeOffLandingTab,
            binding.timeOffLandingViewPager
        ) { tab, position ->
            when (position) {
                MY_TIME_OFF_POSITION -> tab.text = getString(R.string.my_time_off)
                TEAM_TIMEOFF_POSITION -> tab.text = getString(R.string.team_time_off)
            }
        }.attach()
        binding.timeOffLandingTab
            .setScrollPosition(binding.timeOffLandingViewPager.currentItem, 0F, true, true)

        // The adapter starts with the team page enabled (two items), so passing false here removes
        // position 1 and its tab after attach.
        viewPagerAdapter.teamTimeOffEnabled = teamTimeOffEnabled
        // Only switches when the team page exists; otherwise position 1 would be out of range.
        if (teamTimeOffEnabled && args?.navigateToTeamTimeOff == true) {
            lifecycleScope.launch {
                // Runs in lifecycleScope, so it is cancelled if the fragment is destroyed before
                // the 200 ms pass.
                delay(TEAM_TIME_OFF_NAVIGATE_DELAY)
                binding.timeOffLandingViewPager.currentItem = TEAM_TIMEOFF_POSITION
            }
        }
    }

    companion object {

        /**
         * Callers use this to build the fragment's arguments; the result is what the args property
         * reads back.
         */
        fun getBundle(args: TimeOffLandingFragmentArgs) = args.toBundle()

        private const val TEAM_TIME_OFF_NAVIGATE_DELAY = 200L
    }
}
