/*
 * Builds the employee landing screen: four LandingPageAdapter sections (me, manager, direct
 * reports, team) are joined in one ConcatAdapter on a vertical RecyclerView. Two view models
 * shared at activity scope supply results, errors and loading state, and onViewCreated routes each
 * to an EmployeeDataObserver by index. The first load is started only once per view model, with
 * the shimmer shown meanwhile. onViewCreated adds a toolbar scroll listener that onDestroyView
 * removes. Name pronunciation recording needs permission request 601, whose granted result opens
 * the recording sheet for the first "me" user.
 */
package com.ralrolor.evvelin.hris.fragment

import app.attachment.pdf.LandingPageAdapter
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrolor.evvelin.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ElementsForEmployeeFragmentBinding
import evvelin.features.hris.ui.common.analytics.HRISAnalyticsEvents
import evvelin.features.hris.util.NamePronunciationUtil
import evvelin.libraries.analytics.core.Analytics
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.ui.helper.extension.android.applySystemBarPaddingInsets
import evvelin.hris.listeners.EmployeeClickListener
import evvelin.hris.listeners.EmployeeDataObserver
import evvelin.hris.listeners.EmployeeViewModel
import evvelin.hris.listeners.OpenEmployeeDetailAction
import evvelin.hris.listeners.OpenSearchAction
import evvelin.hris.listeners.OrgChartClickAction
import evvelin.hris.listeners.RecordAudioPermissionHandler
import evvelin.hris.listeners.SelectTabFourAction
import evvelin.hris.listeners.SelectTabThreeAction
import evvelin.hris.listeners.ShowUpdateFeatureDialog
import evvelin.hris.listeners.ToolbarScrollListener
import javax.inject.Inject
import kotlinx.coroutines.launch
import prefs.AppPreferences
import state.StatusViewModel
import app.data.converter.ViewUtils

@AndroidEntryPoint
class EmployeeFragment : Hilt_EmployeeFragment() {

    @Inject
    lateinit var analytics : Analytics

    /**
     * Kept so onDestroyView can detach the same instance it attached; null until onViewCreated
     * runs.
     */
    private var recyclerViewScrollListener: ToolbarScrollListener? = null

    @JvmField
    var binding: ElementsForEmployeeFragmentBinding? = null

    private val toolbarViewModel: StatusViewModel by lazy {
        // Scoped to the activity, so other fragments of that activity get the same instance.
        ViewModelProvider(requireActivity()).get(StatusViewModel::class.java)
    }

    lateinit var meAdapter: LandingPageAdapter
    lateinit var myManagerAdapter: LandingPageAdapter
    lateinit var myDirectReportsAdapter: LandingPageAdapter
    lateinit var myTeamAdapter: LandingPageAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ElementsForEmployeeFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Detaching happens before binding is set to null, because binding!! would throw after
        // that.
        recyclerViewScrollListener?.let { binding!!.employeeContentLayout.employeeLandingRecyclerView.removeOnScrollListener(it) }
        super.onDestroyView()
        binding = null
    }

    override fun getLayoutId(): Int {
        return R.layout.employee_fragment
    }

    // The form id arrives as a Bundle set as the default value of a navigation graph argument.
    val employeeFormId: String? by lazy {
        // Being lazy, this runs on first read and needs the fragment to sit in a NavHost; the
        // value is then cached for the fragment's lifetime.
        val navArgument = NavHostFragment.findNavController(this).graph.arguments["EmployeeFragment_Key"]
        (navArgument?.defaultValue as? Bundle)?.getString("employee_form_id")
    }

    val employeeViewModel: EmployeeViewModel by lazy {
        // Activity scope lets the view model, and its isInitialLoadDone flag, outlive a recreated
        // view.
        ViewModelProvider(requireActivity()).get(EmployeeViewModel::class.java)
    }

    fun showToolbarSearch() {
        binding!!.employeeContentLayout.employeeToolbarSearchLayout.visibility = View.VISIBLE
        binding!!.employeeContentLayout.employeeTitleMiddleView.visibility = View.VISIBLE
        binding!!.layoutEmployeeToolbar.employeeToolbarViewAll.visibility = View.VISIBLE
        // Any no-internet child fragment is dropped when the search toolbar returns; commit()
        // applies the removal asynchronously.
        childFragmentManager.findFragmentByTag("EmployeeNoInternetErrorFragment")?.let {
            val transactionToRemove = childFragmentManager.beginTransaction()
            transactionToRemove.remove(it)
            transactionToRemove.commit()
        }
    }

    fun showNamePronunciationSheet(user: User) {
        NamePronunciationUtil(requireActivity()).openRecordBottomSheet(
            parentFragmentManager,
            binding!!.root,
            user,
            { userWithPronunciation, isRecorded ->
                employeeViewModel.viewModelScope.launch { employeeViewModel.insertUserCoroutine(userWithPronunciation) }
                // Only a real recording marks the preference and refreshes item 0 of meAdapter,
                // which ConcatAdapter maps to the first row overall.
                if (isRecorded) {
                    AppPreferences.markNamePronunciationAdded(userWithPronunciation.id)
                    meAdapter.notifyItemChanged(0)
                    analytics.track(HRISAnalyticsEvents.editLandingAddedNamePronunciationEvent)
                }
            },
            {
                // This second callback only logs that recording started.
                analytics.track(HRISAnalyticsEvents.employeeLandingStartedPronunciationEvent)
            })
    }

    fun stopShimmerAnimation() {
        ViewUtils.stopShimmer(binding!!.employeeContentLayout.shimmerLayout, true)
    }

    fun loadData() {
        // Guards against reloading when the view is recreated; the shimmer is shown only when a
        // load is actually launched.
        if (!employeeViewModel.isInitialLoadDone) {
            employeeViewModel.viewModelScope.launch { employeeViewModel.loadDataCoroutine() }
            binding!!.employeeContentLayout.shimmerLayout.visibility = View.VISIBLE
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 601 is the request code of the name pronunciation recording permission
        if(requestCode == 601 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            employeeViewModel.resultLiveData.value?.let {
                // Does nothing if no result has arrived yet; otherwise first() expects a non-empty
                // me list.
                showNamePronunciationSheet(it.me.first())
            }
        } else if (requestCode == 601) {
            NamePronunciationUtil(requireActivity()).showPermissionDeniedDialog()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.track(HRISAnalyticsEvents.employeeLandingScreenViewEvent)
        binding!!.employeeContentLayout.employeeToolbarSearchLayout.setOnClickListener(EmployeeClickListener(this, 0))
        binding!!.layoutEmployeeToolbar.employeeToolbarViewAll.setOnClickListener(EmployeeClickListener(this, 1))
        binding!!.root.applySystemBarPaddingInsets()
        val openEmployeeDetail = OpenEmployeeDetailAction(this)
        // Only the me section gets the close, record and org chart callbacks.
        meAdapter = LandingPageAdapter(
            FIRST_TAB,
            openEmployeeDetail,
            showDialogOnCloseClicked = ShowUpdateFeatureDialog(this),
            openRecordFunctionality = RecordAudioPermissionHandler(this),
            onClickOrgChart = OrgChartClickAction(this)
        )
        myManagerAdapter = LandingPageAdapter(
            SECOND_TAB,
            openEmployeeDetail
        )
        myDirectReportsAdapter = LandingPageAdapter(
            THIRD_TAB,
            openEmployeeDetail,
            onClickMore = SelectTabThreeAction(this)
        )
        myTeamAdapter = LandingPageAdapter(
            FOURTH_TAB,
            openEmployeeDetail,
            onClickMore = SelectTabFourAction(this),
            onClickEmptyViewAll = OpenSearchAction(this)
        )

        // Argument order sets section order on screen: me, manager, direct reports, team.
        val concatAdapter = ConcatAdapter(meAdapter, myManagerAdapter, myDirectReportsAdapter, myTeamAdapter)

        val recyclerView: RecyclerView = binding!!.employeeContentLayout.employeeLandingRecyclerView
        recyclerView.adapter = concatAdapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Observers bound to viewLifecycleOwner stop with the view; indices 0, 1 and 2 pick the
        // result, error and loading handlers.
        employeeViewModel.resultLiveData.observe(viewLifecycleOwner, EmployeeDataObserver(this, 0))
        employeeViewModel.errorLiveData.observe(viewLifecycleOwner, EmployeeDataObserver(this, 1))
        toolbarViewModel.isLoading.observe(viewLifecycleOwner, EmployeeDataObserver(this, 2))
        loadData();
        val context = requireContext()
        // For example, 90 from getDimension gives -90; the value is negative.
        val toolbarHeight = resources.getDimension(R.dimen.forty_five) * -1
        // The listener receives the negative toolbar height computed above.
        recyclerViewScrollListener = ToolbarScrollListener(this, toolbarHeight)
        binding!!.employeeContentLayout.employeeLandingRecyclerView.addOnScrollListener(recyclerViewScrollListener!!)
    }

    companion object {
        /**
         * Section ids passed to each LandingPageAdapter, numbered in display order.
         */
        const val FIRST_TAB = 1
        const val SECOND_TAB = 2
        const val THIRD_TAB = 3
        const val FOURTH_TAB = 4
    }
}
