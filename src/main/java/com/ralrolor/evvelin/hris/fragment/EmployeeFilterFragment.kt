/*
 * Shows employee filter sections in a RecyclerView and returns the chosen filter values to the
 * hosting activity as an activity result. Sections arrive through ItemsObserver, which drops three
 * workspace codes, reorders the rest, and then either builds a FilterAdapter or diffs the changes
 * into the existing one. Tapping a section does one of two things: under
 * EmployeeFilterPopupActivity it expands that section and refreshes the child fragment tagged
 * "EmployeeFilterPopupFragment", and under an EmployeeSearchFragment parent it opens that popup
 * activity. Apply, clear and cancel all end in finishWithResult. viewItems is set in onViewCreated
 * and must be set before fetchFilterItems or onChanged runs.
 */
package com.ralrolor.evvelin.hris.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.activity.EmployeeFilterPopupActivity
import com.ralrolor.evvelin.hris.adapter.CenterLayoutManager
import com.ralrolor.evvelin.hris.worker.FilterWorker
import state.StatusViewModel
import app.viewmodel.EmployeeSearchViewModel
import androidx.work.WorkManager
import app.data.entity.Section
import app.api.dispatch.ApiRequests
import app.attachment.pdf.FilterAdapter
import app.diff.ItemDiffCallback
import app.filter.BaseFragment
import app.query.QueryParam
import evvelin.hris.listeners.EmployeeFilterFragment2
import evvelin.hris.listeners.EmployeeFilterObserver
import app.hris.customfields.FilterQueryHelper
import com.ralrolor.evvelin.hris.listener.FilterUpdateListener
import app.employee.form.EmployeeFormSections
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap

class EmployeeFilterFragment : BaseFragment(), View.OnClickListener, FilterUpdateListener,
    Observer<Any> {
    /**
     * Both are lateinit and never assigned in this class: fetchFilterItems reads domainName and
     * onChanged reads employeeFormId, so either throws UninitializedPropertyAccessException if it
     * is not set from outside first.
     */
    lateinit var domainName: String
    lateinit var employeeFormId: String
    /**
     * Root view saved in onViewCreated, through which fetchFilterItems and onChanged find the
     * shimmer and the list.
     */
    lateinit var viewItems: View
    /**
     * Current selection, possibly null: ItemsObserver applies it to newly loaded sections, and
     * onCancelClicked returns it unchanged.
     */
    var filterValues: HashMap<String, QueryParam>? = null

    @Transient
    @JvmField var isPreviouslySelected = false

    /**
     * Activity-scoped, so it is shared with the other fragments of the activity; onDestroy removes
     * this fragment from its isLoading.
     */
    val filterViewModel: StatusViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            StatusViewModel::class.java
        )
    }

    /**
     * Fragment-scoped, so each instance of this fragment gets its own view model.
     */
    val itemsViewModel: EmployeeSearchViewModel by lazy {
        ViewModelProvider(this).get(EmployeeSearchViewModel::class.java)
    }

    private val itemClickHandler = ItemClickHandler()

    private val itemsObserver = ItemsObserver()

    /**
     * Hands ItemsObserver to the view model as the callback that receives the loaded sections.
     */
    fun loadFilterItems() {
        itemsViewModel.loadFilterItems(itemsObserver)
    }

    /**
     * The shimmer is shown and the list hidden before the null checks, so if activity, fragment or
     * context is null the shimmer stays up and nothing is enqueued; the work status is observed
     * with the view lifecycle, so observation ends with the view.
     */
    fun fetchFilterItems(fragment: View?, userID: String, employeeFormId: String) {
        val shimmerLoad = viewItems.findViewById<ShimmerFrameLayout>(R.id.filterShimmer)!!
        val rvLoad = viewItems.findViewById<RecyclerView>(R.id.filter_list_view)!!
        shimmerLoad.visibility = View.VISIBLE
        rvLoad.visibility = View.GONE
        if (activity != null && fragment != null && context != null) {
            val loadRequest =
                FilterWorker.enqueue(
                    ApiRequests.buildEmployeeFormRequest(
                        domainName,
                        employeeFormId,
                        userID
                    ), context
                )
            WorkManager.getInstance(requireContext())
                .getWorkInfoByIdLiveData(loadRequest.id)
                .observe(
                    viewLifecycleOwner,
                    EmployeeFilterObserver(this, fragment, 0)
                )
        }
    }

    /**
     * Does nothing once detached; otherwise the result, which may be null, goes under
     * "filter_values" with the given code, and finishing the activity also tears down this
     * fragment.
     */
    fun finishWithResult(result: HashMap<String, QueryParam>?, resultCode: Int, fromKeyboard: Boolean = false) {
        if (activity == null) {
            return
        }
        val intent = Intent()
        intent.putExtra("filter_values", result)
        requireActivity().setResult(resultCode, intent)
        requireActivity().finish()
    }

    /**
     * Acts only when the tagged child exists and has a view: it resets the child's search box,
     * sets its hint from the section's workspaceName, and resets filterResultsFlow for the section
     * using the child's filterInitCallback.
     */
    fun showChildFilters(filterItem: Section) {
        val childFragment =
            childFragmentManager.findFragmentByTag("EmployeeFilterPopupFragment") as? EmployeeFilterFragment2
        if (childFragment != null && childFragment.view != null) {
            childFragment.binding.run {
                clearImg.setOnClickListener { childFragment.binding.localSearchFilter.text.clear() }
                clearImg.visibility = View.GONE
                localSearchFilter.hint = childFragment.getString(
                    R.string.filter_search_hint,
                    filterItem.header.workspaceName
                )
                localSearchFilter.setText("")
                filterResultsFlow.clear(
                    filterItem,
                    childFragment.filterInitCallback
                )
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.employee_filter_fragment

    /**
     * Returns an empty map with RESULT_OK, so the caller receives an empty selection rather than
     * the previous values.
     */
    override fun onClearClicked() {
        finishWithResult(
            HashMap(),
            Activity.RESULT_OK
        )
    }

    /**
     * Returns the values this fragment started with, unchanged, with RESULT_CANCELED.
     */
    override fun onCancelClicked() {
        finishWithResult(
            filterValues,
            Activity.RESULT_CANCELED,
            fromKeyboard = false
        )
    }

    /**
     * Inside the popup activity, tapping an expanded section cancels the whole screen, and tapping
     * a collapsed one expands it and collapses the others; outside the popup activity, it acts
     * only under an EmployeeSearchFragment parent.
     */
    private inner class ItemClickHandler : (Section) -> Unit {
        override fun invoke(filterItem: Section) {
            val activity = activity
            if (activity is EmployeeFilterPopupActivity) {
                if (filterItem.expanded) {
                    onCancelClicked()
                } else {
                    filterItem.expanded = true
                    (this@EmployeeFilterFragment.view?.findViewById<RecyclerView>(
                        R.id.filter_list_view
                    )?.adapter as? FilterAdapter)?.run {
                        filterGroups.forEach {
                            // createdAt serves as the section identity, so sections that share a
                            // createdAt stay expanded together.
                            if (it.header.createdAt != filterItem.header.createdAt) {
                                it.expanded = false
                            }
                        }
                        // Rebinds every row, because any number of rows may have changed their
                        // expanded state.
                        notifyDataSetChanged()
                    }
                    showChildFilters(filterItem)
                }
            } else {
                if (parentFragment is EmployeeSearchFragment) {
                    val parentFragment = parentFragment as? EmployeeSearchFragment
                    if (parentFragment != null) {
                        val createdAt = filterItem.header.createdAt
                        parentFragment.hideKeyboard(parentFragment.binding!!.searchPeopleHint)
                        val intent =
                            Intent(
                                parentFragment.requireContext(),
                                EmployeeFilterPopupActivity::class.java
                            )
                        // The popup receives the parent's current values, plus the tapped
                        // section's createdAt so that it opens with that section expanded.
                        intent.putExtra("filter_values", parentFragment.filterValues)
                        intent.putExtra("selectedFilterId", createdAt)
                        // The parent starts the activity, so the result reaches the parent's
                        // onActivityResult with EMPLOYEE_FILTER_FRAG_REQUEST_CODE, not this
                        // fragment.
                        parentFragment.startActivityForResult(intent, EmployeeSearchFragment.EMPLOYEE_FILTER_FRAG_REQUEST_CODE)
                        parentFragment.requireActivity().overridePendingTransition(0, 0)
                    }
                }
            }
        }
    }

    /**
     * Does nothing once the view is gone or the fragment is detached; it mutates the given list in
     * place, so the adapter ends up sharing that list on first load.
     */
    private inner class ItemsObserver : (MutableList<Section>) -> Unit {
        override fun invoke(filterItems: MutableList<Section>) {
            val view = this@EmployeeFilterFragment.view ?: return
            if (isAdded) {
                FilterQueryHelper.applyFilterValues(filterItems, filterValues)
                if (filterItems.isNotEmpty()) {
                    // Walks backwards so that removeAt(i) does not shift the items still to be
                    // visited.
                    for (i in filterItems.size - 1 downTo 0) {
                        val workspaceCode = filterItems[i]?.header?.workspaceCode
                        if (workspaceCode != null && Arrays.asList("reporting_to_id", "hr_incharge_id", "designation")
                                .contains(workspaceCode)
                        ) {
                            filterItems.removeAt(i)
                        }
                    }
                    // Items with a position come first, then the listed fields (sorted), then the rest
                    val creAtts = Arrays.asList("job_role_id", "team_id", "branch_id", "shift_id")
                    val sorted = ArrayList(creAtts)
                    val sortedList: ArrayList<Section> = ArrayList()
                    val positionedItems: ArrayList<Section> = ArrayList()
                    val remainingItems: ArrayList<Section> = ArrayList()
                    // A section whose header workspaceCode is null lands in none of the three
                    // lists and is dropped when the list is rebuilt.
                    for (index in filterItems.indices) {
                        val sortedPos = filterItems[index]?.header?.workspaceCode
                        sortedPos?.let {
                            if (filterItems[index].position > 0) {
                                positionedItems.add(filterItems[index])
                            } else if (sorted.contains(sortedPos)) {
                                sortedList.add(filterItems[index])
                            } else {
                                remainingItems.add(filterItems[index])
                            }
                        }
                    }
                    // Stable sort by index in creAtts; for example, [team_id, x, job_role_id,
                    // branch_id(position 2)] becomes [branch_id, job_role_id, team_id, x].
                    Collections.sort(sortedList, compareBy { creAtts.indexOf(it.header.workspaceCode) })
                    filterItems.clear()
                    filterItems.addAll(positionedItems)
                    filterItems.addAll(sortedList)
                    filterItems.addAll(remainingItems)
                }
                // Runs after reordering, and also when the incoming list is empty.
                FilterQueryHelper.filterAllowedFields(filterItems, isPreviouslySelected)
                view.run {
                    val rv = findViewById<RecyclerView>(R.id.filter_list_view)!!
                    val currentAdapter = rv.adapter
                    val filterAdapter: FilterAdapter
                    // Read from the activity intent, defaulting to 0, so no section matches unless
                    // one has createdAt 0.
                    val selectedFilterId =
                        requireActivity().intent.getLongExtra("selectedFilterId", 0)
                    val selectedFilter =
                        filterItems.find { it.header.createdAt == selectedFilterId }
                    // The diff is computed against the adapter's current groups and dispatched,
                    // then those groups are overwritten in place, which only happens when
                    // filterGroups is an ArrayList.
                    if (currentAdapter is FilterAdapter) {
                        filterAdapter = currentAdapter
                        filterAdapter.run {
                            val diffResult = DiffUtil.calculateDiff(
                                ItemDiffCallback(
                                    filterGroups,
                                    filterItems
                                )
                            )
                            diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(filterAdapter))
                            (this.filterGroups as? ArrayList<Section>)?.clear()
                            (this.filterGroups as? ArrayList<Section>)?.addAll(filterItems)
                        }
                    } else {
                        // First load: a fresh layout manager and adapter, and the child's clear
                        // button is shown only if some group has position > 0.
                        rv.layoutManager = CenterLayoutManager(requireContext())
                        filterAdapter =
                            FilterAdapter(
                                filterItems,
                                requireContext(),
                                FilterAdapter.FilterClickListener(
                                    itemClickHandler
                                )
                            )
                        rv.adapter = filterAdapter
                        val containsSelection =
                            filterAdapter.filterGroups.firstOrNull { it.position > 0 } != null
                        val childFragment =
                            childFragmentManager.findFragmentByTag("EmployeeFilterPopupFragment") as? EmployeeFilterFragment2
                        childFragment?.setClearButtonVisible(containsSelection)
                    }
                    // The preselected section is expanded, the child is refreshed for it, and the
                    // scroll is posted so that it runs after the rebind has been laid out.
                    selectedFilter?.let {
                        filterItems.find { filter -> filter.header.createdAt == selectedFilterId }
                            ?.apply {
                                expanded = true
                            }
                        filterAdapter.notifyDataSetChanged()
                        showChildFilters(it)
                        val position = filterItems.indexOfFirst { item ->
                            item.header.createdAt == it.header.createdAt
                        }
                        if (position >= 0) {
                            rv.post(
                                Runnable { rv.smoothScrollToPosition(position) }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Throws ClassCastException for anything but a Boolean; it reloads only when the value and a
     * live network check both say online, and outside the popup activity it also enqueues a
     * network fetch when the adapter exists and is empty.
     */
    override fun onChanged(o: Any) {
        val isOnline = o as Boolean
        if (view != null && isOnline && EmployeeFormSections.isNetworkConnected(requireActivity())) {
            loadFilterItems()
            val rv = viewItems.findViewById<RecyclerView>(
                R.id.filter_list_view
            )!!
            if (isOnline && requireActivity() !is EmployeeFilterPopupActivity) {
                rv.adapter?.run {
                    if (itemCount == 0) fetchFilterItems(
                        this@EmployeeFilterFragment.view,
                        getActivityExtra("user_Id"),
                        employeeFormId
                    )
                }
            }
        }
    }

    /**
     * The unchecked cast throws if the list has no FilterAdapter yet; otherwise it rebinds the
     * list and updates the child's clear button from whether any group has position > 0.
     */
    override fun onFilterInitialized() {
        val rv = requireView().findViewById<RecyclerView>(R.id.filter_list_view)!!
        val filterAdapter = rv.adapter as FilterAdapter
        filterAdapter.notifyDataSetChanged()
        val containsSelection =
            filterAdapter.filterGroups.firstOrNull { it.position > 0 } != null
        val childFragment =
            childFragmentManager.findFragmentByTag("EmployeeFilterPopupFragment") as? EmployeeFilterFragment2
        childFragment?.setClearButtonVisible(containsSelection)
    }

    /**
     * For request 10000 with RESULT_OK and non-null data, it rebinds the list only while the view
     * exists.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10000) {
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    return
                }
                if (view != null) {
                    val filterAdapter = requireView().findViewById<RecyclerView>(
                        R.id.filter_list_view
                    )!!.adapter as FilterAdapter
                    filterAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Builds a new map from every group; if the view or the adapter is missing, the result is an
     * empty map with RESULT_OK, just as with clear.
     */
    override fun onApplyClicked() {
        val viewO = this.view
        val filterValuesLocal = HashMap<String, QueryParam>()
        if (viewO != null) {
            val rv = viewO.findViewById<RecyclerView>(R.id.filter_list_view)!!
            val filterAdapter = rv.adapter as? FilterAdapter
            filterAdapter?.filterGroups?.let {
                for (filterItem in it) {
                    FilterQueryHelper.putFilterEntry(filterValuesLocal, filterItem)
                }
            }
        }
        finishWithResult(
            filterValuesLocal,
            Activity.RESULT_OK,
            fromKeyboard = false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewItems = view
        if (requireActivity() is EmployeeFilterPopupActivity) {
            childFragmentManager.beginTransaction().apply {
                // The tag check keeps a recreated fragment from adding a second child, and the
                // child is added only inside the popup activity.
                if (childFragmentManager.findFragmentByTag("EmployeeFilterPopupFragment") == null) {
                    add(
                        R.id.child_filter_popup,
                        EmployeeFilterFragment2(),
                        "EmployeeFilterPopupFragment"
                    )
                    // commit is asynchronous, so findFragmentByTag may still return null until the
                    // transaction runs, and showChildFilters then does nothing.
                    commit()
                }
            }
        }
        itemsViewModel.fetchFilterItems()
        // Observes with the view lifecycle, so a recreated view registers a fresh observer.
        itemsViewModel.userSession.observe(viewLifecycleOwner, EmployeeFilterObserver(this, view, 1))
    }

    override fun onClick(view: View) {
        view.id
    }

    companion object {
        fun newInstance() = EmployeeFilterFragment()
    }

    override fun onDestroy() {
        // Needed because the view model outlives this fragment; it is scoped to the activity.
        filterViewModel.isLoading.removeObserver(this)
        super.onDestroy()
    }
}
