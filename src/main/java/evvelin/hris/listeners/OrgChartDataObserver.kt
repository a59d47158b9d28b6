/*
 * Observes org chart data in one of two modes and turns it into state and views on the org chart
 * fragment. In mode 0 it takes a user response, stores the user, rebuilds the chain of managers
 * above them in orgChartInfo.selectedUsers and starts loading the manager's reportees. In mode 1
 * it sorts the user list it receives into orgChartInfo.users and redraws the content view: manager
 * rows top first, the user list with the user, a spacer, a horizontal reportees row when there are
 * active reportees, and a bottom spacer. It ends by swapping in a fresh sticky-row scroll listener
 * anchored on the first spacer, drawing from the user and managers that mode 0 fills in
 * orgChartInfo.
 */
package evvelin.hris.listeners

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.apimodel.UserGroups2
import app.apimodel.UserNameComparator
import app.apimodel.UserResponse2
import app.attachment.pdf.EmployeeListClickListener
import app.attachment.pdf.OrgChartAdapter
import app.data.converter.ViewUtils
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.fragment.OrgChartFragment
import evvelin.libraries.common.business.data.model.common.User
import hris.repository.ReporteesCallback

/**
 * mode selects the branch in onChanged and is fixed by which public constructor is used.
 */
class OrgChartDataObserver private constructor(
    private val mode: Int,
    private val orgChartFragment: OrgChartFragment,
    private val orgChartInfo: UserGroups2
): Observer<Any?>{

    /**
     * Argument order picks the mode: orgChartInfo first gives mode 0, which handles a user
     * response.
     */
    constructor(
        orgChartInfo: UserGroups2,
        orgChartFragment: OrgChartFragment,
    ) : this(0, orgChartFragment, orgChartInfo)

    /**
     * Fragment first gives mode 1, which handles a list of users.
     */
    constructor(
        orgChartFragment: OrgChartFragment,
        orgChartInfo: UserGroups2,
    ) : this(1, orgChartFragment, orgChartInfo)

    override fun onChanged(data: Any?) {
        when (mode) {
            0 -> {
                // A null response leaves everything unchanged.
                val userResponse = data as UserResponse2?
                userResponse?.let {
                    userResponse.user?.let { user ->
                        orgChartFragment.saveUserToArguments(user)
                    }
                    // The user is stored even when the response carries none, which then yields an
                    // empty manager chain.
                    orgChartInfo.user = userResponse.user
                    var addNext = true
                    var selectedUser: User? = orgChartInfo.user
                    // Clearing first keeps managers from an earlier response from piling up.
                    orgChartInfo.selectedUsers.clear()
                    // Walks up reportingTo links nearest-first: if A reports to B and B to C,
                    // selectedUsers ends as [B, C]; the loop stops at the first user with no
                    // manager.
                    while (addNext && selectedUser != null) {
                        val manager = selectedUser.reportingTo
                        manager?.let {
                            orgChartInfo.selectedUsers.add(manager)
                        } ?: run {
                            addNext = false
                        }
                        selectedUser = selectedUser.reportingTo
                    }
                    val viewModel = orgChartFragment.viewModel
                    val user = userResponse.user
                    val token = orgChartFragment.token
                    // The view model's userId follows the response's user and is null when there
                    // is none.
                    viewModel.userId = user?.id
                    val orgChartRepository = viewModel.orgChartRepository
                    val peers = ArrayList<User>()
                    val manager = user?.reportingTo
                    // With a manager, the manager's reportees are fetched with the fragment's
                    // token and handed to ReporteesCallback along with the empty peers list and
                    // the user; the return skips the post below.
                    if (manager != null) {
                        val reportingManagerId: String = manager.id
                        orgChartRepository.orgChartApi
                            .getReportees(reportingManagerId, true, "JWTAuth token=$token")
                            .enqueue(ReporteesCallback(orgChartRepository, peers, user))
                        return
                    }
                    // Without a user or a manager, an empty list is posted to reporteesData
                    // straight away.
                    orgChartRepository.reporteesData.postValue(peers)
                }
            }
            else -> {
                orgChartFragment.removeNoInternetFragment()
                // The cast expects this mode to receive only a list of users.
                val userList = data as List<User>
                orgChartInfo.users.clear()
                val userComparator = UserNameComparator()
                // Sorted with UserNameComparator before replacing orgChartInfo.users, so the
                // stored list and everything drawn from it keep that order.
                val sortedUserList = userList.sortedWith(userComparator)
                orgChartInfo.users.addAll(sortedUserList)
                ViewUtils.setShimmerState(
                    orgChartFragment.binding.orgChartShimmerLayout,
                    true
                )
                (orgChartFragment.binding.contentView as LinearLayout).removeAllViews()
                // A visible right group is emptied and hidden; a hidden one is left as it is.
                if ((orgChartFragment.binding.rightGroup as LinearLayout).visibility == View.VISIBLE) {
                    (orgChartFragment.binding.rightGroup as LinearLayout).removeAllViews()
                    (orgChartFragment.binding.rightGroup as LinearLayout).visibility = View.GONE
                }
                // Reverses a copy so the top of the chain is drawn first: [B, C] becomes [C, B].
                // selectedUsers itself keeps its nearest-first order.
                val managersTopFirst = orgChartInfo.selectedUsers.reversed()
                val userListSize = orgChartInfo.selectedUsers.size
                var addedRows = 0
                // Only the first row drawn, which is the topmost manager, is passed true; every
                // row below it gets false. With no managers nothing is added here.
                if (userListSize > 0) {
                    managersTopFirst.forEach { orgUser ->
                        //Add rows for each manager
                        if (addedRows == 0) {
                            orgChartFragment.addManagerRow(
                                orgChartFragment.binding.contentView as LinearLayout,
                                orgUser,
                                true
                            )
                        } else {
                            orgChartFragment.addManagerRow(
                                orgChartFragment.binding.contentView as LinearLayout,
                                orgUser,
                                false
                            )
                        }
                        addedRows++
                    }
                }
                // Fails if the view model is not initialized yet
                orgChartFragment.viewModel
                val selectedUser = orgChartInfo.user
                val userInfoList = orgChartInfo.users.toMutableList()
                if (selectedUser != null) {
                    if (userInfoList.size > 0) {
                        // The user goes second when the list has entries, e.g. [P, Q] becomes [P,
                        // user, Q]; with an empty list it is the only entry.
                        userInfoList.add(1, selectedUser)
                    } else {
                        userInfoList.add(0, selectedUser)
                    }
                }
                // The third argument is true only when there are no managers above the user.
                orgChartFragment.addCurrentUserList(
                    orgChartFragment.binding.contentView as LinearLayout,
                    userInfoList,
                    orgChartInfo.selectedUsers.size == 0,
                    false
                )
                // A one-dp transparent spacer closes the user list; it is kept as rootView and
                // later anchors the sticky-row scroll listener.
                val padding = View(orgChartFragment.requireActivity())
                val param = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    orgChartFragment.resources.getDimensionPixelSize(R.dimen.one_dp)
                )
                padding.layoutParams = param
                padding.setBackgroundColor(
                    ContextCompat.getColor(orgChartFragment.requireContext(), android.R.color.transparent)
                )
                (orgChartFragment.binding.contentView as LinearLayout).addView(padding)
                orgChartFragment.rootView = padding
                // Keeps reportees that are not marked deleted (a null deleted counts as not
                // deleted), whose status is 1 and that are not drafts; the result is null when
                // there is no user or no reportee list.
                val listBasedOnEmail =
                    orgChartInfo.user?.reportees?.let { reporteesList ->
                        reporteesList.filterTo(ArrayList()) { user ->
                            !(user.deleted ?: false) && user.status == 1 && !user.draft
                        }
                    }
                // The reportees row is built only when at least one reportee passes the filter.
                if (listBasedOnEmail != null && listBasedOnEmail.isNotEmpty()) {
                    val recyclerViewRowLayoutView = (orgChartFragment.requireActivity()
                        .getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE
                        ) as LayoutInflater)
                        .inflate(
                            R.layout.layout_org_chart_reportees_list,
                            (orgChartFragment.binding.contentView as LinearLayout),
                            false
                        )
                    (orgChartFragment.binding.contentView as LinearLayout).addView(
                        recyclerViewRowLayoutView
                    )
                    // If the inflated layout lacks the list or the divider view, this throws at
                    // once; the divider is looked up only for this check.
                    val orgChartRowRecyclerView =
                        ViewBindings.findChildViewById<RecyclerView>(recyclerViewRowLayoutView, R.id.reportees_list)
                            ?: throw NullPointerException(
                                "Missing required view with ID: " +
                                    recyclerViewRowLayoutView.resources.getResourceName(R.id.reportees_list)
                            )
                    ViewBindings.findChildViewById<View>(recyclerViewRowLayoutView, R.id.reportees_top_divider_line)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " +
                                recyclerViewRowLayoutView.resources.getResourceName(R.id.reportees_top_divider_line)
                        )
                    (recyclerViewRowLayoutView as ConstraintLayout).tag = "ReporteesRow"
                    // Without an adapter, the list gets a horizontal LinearLayoutManager and a new
                    // OrgChartAdapter whose clicks pass the employee id to onOrgChartUserSelected;
                    // otherwise the existing adapter's users are replaced and it is told to redraw
                    // everything.
                    if (orgChartRowRecyclerView.adapter == null) {
                        val orgChartListClickListener =
                            EmployeeListClickListener { employeeId ->
                                orgChartFragment.onOrgChartUserSelected(employeeId)
                            }
                        val orgChartAdapter = OrgChartAdapter(listBasedOnEmail, orgChartListClickListener)
                        orgChartRowRecyclerView.layoutManager =
                            LinearLayoutManager(
                                orgChartFragment.requireActivity(),
                                LinearLayoutManager.HORIZONTAL,
                                false
                            )
                        orgChartRowRecyclerView.adapter = orgChartAdapter
                    } else {
                        (orgChartRowRecyclerView.adapter as OrgChartAdapter).apply {
                            this.users = listBasedOnEmail
                            notifyDataSetChanged()
                        }
                    }
                    // Fails if the view model is not initialized yet
                    orgChartFragment.viewModel
                    (orgChartFragment.binding.rightGroup as LinearLayout)
                        .getChildAt((orgChartFragment.binding.rightGroup as LinearLayout).childCount - 1)
                        ?.let { dividerView ->
                            dividerView.background = ContextCompat.getDrawable(orgChartFragment.requireActivity(), R.drawable.org_chart_divider_line)
                        }
                } else {
                    // Fails if the view model is not initialized yet
                    orgChartFragment.viewModel
                }

                // A twenty-dp transparent spacer ends the content; making it focusable and
                // requesting focus moves focus onto it after each rebuild.
                val bottomPadding = View(orgChartFragment.requireActivity())
                val bottomPaddingDimen = orgChartFragment.resources.getDimension(R.dimen.twenty_dp).toInt()
                val bottomPaddingParam = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    bottomPaddingDimen
                )
                bottomPadding.layoutParams = bottomPaddingParam
                bottomPadding.setBackgroundColor(
                    ContextCompat.getColor(orgChartFragment.requireContext(), android.R.color.transparent)
                )
                (orgChartFragment.binding.contentView as LinearLayout).addView(bottomPadding)
                bottomPadding.apply {
                    isFocusable = true
                    isFocusableInTouchMode = true
                    requestFocus()
                }
                orgChartFragment.rootView?.let {
                    val scrollView =
                        (orgChartFragment.binding.frameLayout as NestedScrollView)
                    // A listener from an earlier emission is removed before the new one is added,
                    // so rebuilds do not stack scroll listeners; its presence also marks that this
                    // is no longer the first load.
                    orgChartFragment.shimmerState?.let {
                        orgChartFragment.isFirstLoad = false
                        scrollView.viewTreeObserver.removeOnScrollChangedListener(
                            orgChartFragment.shimmerState
                        )
                    }
                    // The new listener gets the scroll view, the fragment and the spacer saved as
                    // rootView, and is stored in shimmerState so the next rebuild can remove it.
                    orgChartFragment.shimmerState =
                        OrgChartStickyRowListener(
                            scrollView,
                            orgChartFragment,
                            it
                        )
                    scrollView.viewTreeObserver.addOnScrollChangedListener(
                        orgChartFragment.shimmerState
                    )
                }
            }
        }
    }
}
