/*
 * Shows a card holding a recently visited list under a title, and opens a screen for whichever
 * user is picked from it. onCreateView inflates and checks the layout, then onViewCreated gets
 * CoverImageViewModel, loads its session from PersistenceDatabase, observes its state and the
 * image repository's live data, and asks for the recently visited fetch. A picked user goes to
 * userSelectionHandler, which opens the org chart or the employee detail screen depending on a
 * flag read from the fragment arguments.
 */
package com.ralrolor.evvelin.hris.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.db.PersistenceDatabase
import com.ralrolor.evvelin.hris.activity.EmployeeDetailActivity
import com.ralrolor.evvelin.hris.activity.EmployeeOrgChartActivity
import databinding.RecentlyVisitedFragmentBinding
import evvelin.features.hris.ui.common.analytics.HRISAnalyticsEvents
import evvelin.libraries.actions.hris.model.EmployeeDetailArgs
import evvelin.libraries.analytics.core.Analytics
import evvelin.libraries.common.business.data.model.common.User
import javax.inject.Inject
import evvelin.hris.listeners.RecentlyVisitedObserver
import app.viewmodel.CoverImageViewModel

class RecentlyVisitedFragment :
    Hilt_RecentlyVisitedFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so it must not be read outside that
     * window.
     */
    var binding: RecentlyVisitedFragmentBinding? = null
    lateinit var viewModel: CoverImageViewModel
    lateinit var employeeFormId: String
    /**
     * Stays false until onViewCreated reads the "is_opened_from_org_chart" argument, and also when
     * that argument is absent.
     */
    private var isOpenedFromOrgChart= false

    @Inject
    lateinit var analytics: Analytics

    /**
     * Takes the picked User; the org chart branch passes the user's display fields and medium
     * avatar URL, while the detail branch first records the user in viewModel.
     */
    val userSelectionHandler: (User) -> Unit = {
        if(isOpenedFromOrgChart){
            val userId=getActivityExtra("user_Id")
            startActivity(
                EmployeeOrgChartActivity.intentFactory.newIntent(
                requireActivity(),
                it.id,
                userId,
                employeeFormId,
                it.firstName,
                it.lastName,
                it.designation,
                it.reporteesCount,
                it.avatar?.expiringUrls?.medium))
        }else {
            viewModel.update(it)
            val userId = getActivityExtra("user_Id")
            // Picking the user that matches the "user_Id" extra, the current viewer, is not
            // tracked as viewing another profile.
            if (it.id != userId) {
                analytics.track(HRISAnalyticsEvents.employeeDirectoryViewedOtherProfileEvent)
            }
            val args = EmployeeDetailArgs(userId, it.id, employeeFormId)
            EmployeeDetailActivity.start(
                requireActivity(),
                args
            )
        }
    }

    val userObserver = RecentlyVisitedObserver(this, 1)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.recently_visited_fragment, container, false)
        // missingId names the view being looked up, the list first and then the title, so the
        // exception reports the first one not found.
        var missingId = R.id.recently_visited_list
        val recentlyVisitedList =
            ViewBindings.findChildViewById<RecyclerView>(view, R.id.recently_visited_list)
        if (recentlyVisitedList != null) {
            missingId = R.id.title_recently_visited
            val titleRecentlyVisited =
                ViewBindings.findChildViewById<TextView>(view, R.id.title_recently_visited)
            if (titleRecentlyVisited != null) {
                // Assumes the layout root is a CardView; any other root type throws
                // ClassCastException here.
                val root = view as CardView
                binding = RecentlyVisitedFragmentBinding(root, recentlyVisitedList, titleRecentlyVisited, 8)
                return root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment keeps no views after its view is destroyed; the fragment itself
        // can outlive it.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel =
            ViewModelProvider(this).get(CoverImageViewModel::class.java)

        // The session is loaded before the observers are attached and the fetch is requested; both
        // observers are bound to viewLifecycleOwner, so they stop with the view.
        val dataBase = PersistenceDatabase.getInstance(requireContext())
        viewModel.loadSession(dataBase)
        viewModel.state.observe(viewLifecycleOwner, RecentlyVisitedObserver(this, 0))
        viewModel.fetchRecentlyVisited()
        viewModel.imageRepository.liveData.observe(viewLifecycleOwner, userObserver)

        arguments?.let {
            isOpenedFromOrgChart=it.getBoolean("is_opened_from_org_chart", false);
        }
    }

    override fun getLayoutId() = R.layout.recently_visited_fragment
}
