/*
 * Shows an org chart centred on one person, whose cached name, designation, reportee count and
 * avatar fill a placeholder shimmer row while that person's reportees are requested. onViewCreated
 * reads the connection details and that profile from the arguments, gives the fragment-scoped view
 * model its two repositories and registers observers on error, chart, reportee and loading data.
 * The row builders append manager rows and a horizontal current-user row to LinearLayouts passed
 * in by callers. A tapped profile either opens the employee detail screen or becomes the new
 * centre: saveUserToArguments updates the cached fields and the arguments before loadOrgChart
 * reads them. The binding is usable only between onCreateView and onDestroyView.
 */
package com.ralrolor.evvelin.hris.fragment

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.activity.EmployeeDetailActivity
import com.ralrolor.evvelin.hris.adapter.OrgChartHorizontalStickLayout
import com.ralrolor.evvelin.index.view.ProfilePictureLayout
import app.filter.BaseFragment
import databinding.OrgChartFragmentBinding
import app.attachment.pdf.EmployeeListClickListener
import app.apimodel.UserGroups2
import evvelin.hris.listeners.OrgChartClickListener
import evvelin.hris.listeners.OrgChartDataObserver
import evvelin.hris.listeners.OrgChartObserver
import evvelin.hris.listeners.OrgChartStickyRowListener
import evvelin.hris.listeners.OrgChartViewModel
import hris.repository.EmployeeRepository
import hris.repository.OrgChartRepository
import state.StatusViewModel
import app.data.converter.ViewUtils
import evvelin.libraries.actions.hris.model.EmployeeDetailArgs
import evvelin.libraries.common.business.data.model.common.User
import kotlinx.coroutines.launch

class OrgChartFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; reading binding outside that window throws
     * NullPointerException.
     */
    var _binding: OrgChartFragmentBinding? = null
    val binding get() = _binding!!
    /**
     * These four are filled only from the arguments in onViewCreated, so arguments must be set
     * before the view is created or the later loadOrgChart(userId) call reads an uninitialized
     * property.
     */
    lateinit var baseURL: String
    lateinit var userId: String
    lateinit var token: String
    lateinit var employeeFormId: String
    lateinit var viewModel: OrgChartViewModel
    var rootView: View? = null
    /**
     * Profile of the person currently in the centre, drawn by loadOrgChart into the shimmer row
     * and replaced by saveUserToArguments.
     */
    var userFullName: String = ""
    var userDesignation: String = ""
    var reporteeCount: Int = 0
    var avatarUrl: String? = null
    var isFirstLoad: Boolean = false
    var shimmerState: OrgChartStickyRowListener? = null

    companion object {}

    override fun getLayoutId(): Int {
        return R.layout.org_chart_fragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The root is not attached here; the fragment framework attaches what this method returns.
        _binding = OrgChartFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing keys fall back to empty strings, so the full name always contains the joining
        // space: first "Ana" with no last name gives "Ana ", and neither name gives " ".
        arguments?.let {
            baseURL = it.getString("base_url", "")
            userId = it.getString("userId", "")
            token = it.getString("token", "")
            employeeFormId = it.getString("employee_form_id", "")
            val firstName = it.getString("key_user_first_name", "")
            val lastName = it.getString("key_user_last_name", "")
            userFullName = "$firstName $lastName"
            userDesignation = it.getString("key_user_designation", "")
            avatarUrl = it.getString("key_user_avatar_url", null)
            reporteeCount = it.getInt("key_user_reportee_count", 0)
        }

        val toolbarTitleTextView = binding.orgChartToolbar.toolbarTitle
        val closeIconImageView = binding.orgChartToolbar.closeButton
        val searchIconImageView = binding.orgChartToolbar.toolbarSearch
        toolbarTitleTextView.setText(R.string.org_chart)
        // Close and search share one listener type, told apart only by the second constructor
        // argument.
        closeIconImageView.setOnClickListener(OrgChartClickListener(this, 0))
        searchIconImageView.setOnClickListener(OrgChartClickListener(this, 1))

        // The view model is scoped to this fragment, but its repositories are reassigned on every
        // view creation, so they always use the current baseURL.
        viewModel = ViewModelProvider(this)[OrgChartViewModel::class.java]
        val applicationContext = requireContext().applicationContext
        viewModel.orgChartRepository = OrgChartRepository(
            baseURL,
            applicationContext
        )
        viewModel.employeeRepository = EmployeeRepository(applicationContext)
        viewModel.viewModelScope.launch { viewModel.initOrgChart() }
        viewModel.orgChartRepository.errorData.observe(viewLifecycleOwner, OrgChartObserver(this, 0))
        // One UserGroups2 instance is handed to both data observers below, so the chart observer
        // and the reportee observer work on the same object.
        val userGroup = UserGroups2()
        viewModel.getOrgChart().observe(
            viewLifecycleOwner,
            OrgChartDataObserver(userGroup, this)
        )
        viewModel.orgChartRepository.reporteesData.observe(
            viewLifecycleOwner,
            OrgChartDataObserver(this, userGroup)
        )
        // Starts the reportee request for the person named in the arguments; the result reaches
        // the reporteesData observer registered above.
        loadOrgChart(userId)
        // isLoading comes from an activity-scoped view model, so its state is shared with anything
        // else in the same activity that uses StatusViewModel.
        ViewModelProvider(requireActivity())[StatusViewModel::class.java].isLoading.observe(
            viewLifecycleOwner,
            OrgChartObserver(this, 1)
        )
    }

    // A tapped reportee is handled like any other profile in the chart.
    fun onOrgChartUserSelected(user: User) = onProfileClicked(user)

    fun onProfileClicked(user: User) {
        // Only a user whose id equals the view model's userId opens the detail screen; when
        // viewModel.userId is null every tap re-centres the chart on the tapped user instead.
        if (viewModel.userId != null && viewModel.userId == user.id) {
            val userId = user.id
            val activity = requireActivity()
            // The first argument is the activity intent's "user_Id" extra, which is null when the
            // intent lacks it.
            val args = EmployeeDetailArgs(
                activity.intent.getStringExtra("user_Id"),
                userId,
                employeeFormId
            )
            EmployeeDetailActivity.start(activity, args)
        } else {
            saveUserToArguments(user)
            loadOrgChart(user.id)
        }
    }

    // True when the view is shown and its bottom edge lies within the root layout's
    // visible area, leaving a small margin at the bottom.
    fun isViewFullyVisible(view: View?): Boolean {
        if (view != null && view.visibility == View.VISIBLE) {
            // The same Rect is reused: top and height are read from the root's rect before the
            // view's rect overwrites it. Example: root top 100 and height 1000 with a 21dp margin
            // of 42px at density 2 gives a limit of 958, so a view bottom of 1050 (950) passes and
            // 1060 (960) fails.
            val rect = Rect()
            binding.rootLayout.getGlobalVisibleRect(rect)
            val top = rect.top
            val height = rect.height()
            if (view.getGlobalVisibleRect(rect) &&
                rect.bottom - top <= height - resources.getDimensionPixelSize(R.dimen.twenty_one_dp)
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Inflates one manager row and appends it to parent before looking up its children, so the row
     * is already added when a missing required child throws NullPointerException naming the
     * resource. isDefault hides the top divider and upper-cases the designation.
     */
    fun addManagerRow(parent: LinearLayout, user: User, isDefault: Boolean) {

        val inflater =
            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rowView: View = inflater.inflate(R.layout.org_chart_row_item_manager, parent, false)
        parent.addView(rowView)


        val includedLayout: View = ViewBindings.findChildViewById<View>(rowView, R.id.org_chart_item_include)
            ?: throw NullPointerException(
                "Missing required view with ID: ${rowView.resources.getResourceName(R.id.org_chart_item_include)}"
            )

        val managerDesignation: TextView = ViewBindings.findChildViewById<TextView>(includedLayout, R.id.org_chart_manager_designation)
            ?: throw NullPointerException(
                "Missing required view with ID: ${includedLayout.resources.getResourceName(R.id.org_chart_manager_designation)}"
            )

        val userNameTextView: TextView = ViewBindings.findChildViewById<TextView>(includedLayout, R.id.org_chart_manager_name)
            ?: throw NullPointerException(
                "Missing required view with ID: ${includedLayout.resources.getResourceName(R.id.org_chart_manager_name)}"
            )

        val userProfilePicture: ProfilePictureLayout = ViewBindings.findChildViewById<ProfilePictureLayout>(includedLayout, R.id.org_chart_manager_profile_pic)
            ?: throw NullPointerException(
                "Missing required view with ID: ${includedLayout.resources.getResourceName(R.id.org_chart_manager_profile_pic)}"
            )

        val reportCountTextView: TextView = ViewBindings.findChildViewById<TextView>(includedLayout, R.id.org_chart_manager_reportee_count)
            ?: throw NullPointerException(
                "Missing required view with ID: ${includedLayout.resources.getResourceName(R.id.org_chart_manager_reportee_count)}"
            )

        val parentLayout = rowView as ConstraintLayout

        val topDividerLine: View = ViewBindings.findChildViewById<View>(rowView, R.id.top_divider_line)
            ?: throw NullPointerException(
                "Missing required view with ID: ${rowView.resources.getResourceName(R.id.top_divider_line)}"
            )

        if(isDefault) {
            topDividerLine.visibility = View.GONE
            managerDesignation.isAllCaps = true
        } else {
            managerDesignation.isAllCaps = false
            topDividerLine.visibility = View.VISIBLE
        }

        // Null name parts become empty, so a user with neither name shows a single space.
        userNameTextView.text = "${user.firstName ?: ""} ${user.lastName ?: ""}"

        if (!user.designation.isNullOrBlank()) {
            managerDesignation.visibility = View.VISIBLE
            managerDesignation.text = user.designation
        } else {
            managerDesignation.visibility = View.GONE
        }

        // The reportee count is shown only when positive, at half opacity.
        if (user.reporteesCount > 0) {
            reportCountTextView.visibility = View.VISIBLE
            reportCountTextView.text = user.reporteesCount.toString()
            reportCountTextView.alpha = 0.5f
        } else {
            reportCountTextView.visibility = View.GONE
        }

        userProfilePicture.bindProfile(
            R.dimen.thirty_two_dp,
            resources.getDimension(R.dimen.fourteen_sp),
            user,
            true
        )

        // Tapping the picture always re-centres on this user; unlike onProfileClicked, it never
        // opens the detail screen.
        userProfilePicture.setOnClickListener { saveUserToArguments(user); loadOrgChart(user.id) }
    }



    /**
     * Adds nothing for an empty list. Otherwise it inflates a horizontal current-user row with the
     * first user selected and tags it "CurrentUserRow" for lookup by tag. The top divider is
     * hidden when a direct manager row sits above it.
     */
    fun addCurrentUserList(parent: LinearLayout, users: List<User>, hasDirectManager: Boolean, cbReportTransfer: Boolean) {
        if (users.isEmpty()) {
            return
        }

        val layoutInflater =
            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var view = layoutInflater.inflate(R.layout.layout_org_chart_current_list, parent, false)
        parent.addView(view)

        var horizontalLayout = ViewBindings.findChildViewById<OrgChartHorizontalStickLayout>(view, R.id.current_list)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.current_list)}"
            )

        val topdDivider = ViewBindings.findChildViewById<View>(view, R.id.current_top_divider_line)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.current_top_divider_line)}"
            )
        val layoutCurrentList = view as ConstraintLayout
        layoutCurrentList.tag = "CurrentUserRow"
        if(hasDirectManager)
            topdDivider.visibility = View.GONE
        else
            topdDivider.visibility = View.VISIBLE
        horizontalLayout.users = users
        horizontalLayout.selectedPosition = 0
        horizontalLayout.bindItems(true)
        horizontalLayout.setUpClickListener(EmployeeListClickListener { user: User -> onProfileClicked(user) })
        // With cbReportTransfer false, the same users are also drawn into the sticky container;
        // the recursive call passes true, so it copies only once and stops. A 13dp spacer with an
        // 8dp bottom margin follows the copy.
        if(!cbReportTransfer) {
            binding.orgChartStickyRowContainer.removeAllViews()
            addCurrentUserList(binding.orgChartStickyRowContainer, users, hasDirectManager, true)
            val v = View(requireActivity())
            val lparams = LinearLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                resources.getDimension(R.dimen.thirteen_dp).toInt()
            )
            lparams.setMargins(0, 0, 0, resources.getDimension(R.dimen.eight_dp).toInt())
            v.layoutParams = lparams
            binding.orgChartStickyRowContainer.addView(v)
        }
    }


    fun loadOrgChart(userId: String) {
        // Clearing the chart data lets observers see null before the new person's data arrives,
        // while the shimmer stays visible.
        viewModel.getOrgChart().value = null
        binding.orgChartShimmerLayout.visibility = View.VISIBLE



        val shimmerBinding = binding.orgChartShimmerInclude.orgChartShimmerUserItem

        val userNameTextView = shimmerBinding.orgChartUserName
        val userDesignationTextView = shimmerBinding.orgChartUserDesignation
        val reporteeCountTextView = shimmerBinding.orgChartUserReporteeCount
        val avatarLayout = shimmerBinding.orgChartUserProfilePic


        // Reads the cached fields, so saveUserToArguments must run before this call for the
        // shimmer row to show a newly tapped person.
        userNameTextView.text = userFullName


        if (userDesignation.isNotEmpty()) {
            userDesignationTextView.visibility = View.VISIBLE
            userDesignationTextView.text = userDesignation
        } else {
            userDesignationTextView.visibility = View.GONE
        }


        if (reporteeCount > 0) {
            reporteeCountTextView.visibility = View.VISIBLE
            reporteeCountTextView.text = reporteeCount.toString()
        } else {
            ViewUtils.setGone(reporteeCountTextView, true)
        }

        val picSize = requireContext().resources.getDimensionPixelSize(R.dimen.org_chart_hero_icon)
        val thumbnail = ""
        // Loads the avatar at the hero icon size with an empty thumbnail and no-op callbacks.
        avatarLayout.loadUserAvatarImage(
            avatarUrl,
            thumbnail,
            userFullName,
            picSize,
            null,
            {},
            {},
            true
        )

        val orgChartRepo = viewModel.orgChartRepository
        // The token is sent in the form "JWTAuth token=<token>"; the response is not returned here
        // but delivered through reporteesData.
        orgChartRepo.getReporteesResponse(userId, true, "JWTAuth token=$token")
    }


    /**
     * Shows the hierarchy again and removes the no-internet child fragment if one is attached
     * under that tag; commit runs asynchronously.
     */
    fun removeNoInternetFragment() {
        binding.orgChartHierarchy.visibility = View.VISIBLE
        val fragmentManager = childFragmentManager
        val fm: Fragment? =
            fragmentManager.findFragmentByTag("EmployeeNoInternetErrorFragment")
        if (fm != null) {
            val ft = fragmentManager.beginTransaction()
            ft.remove(fm)
            ft.commit()
        }
    }

    /**
     * Updates the cached fields, then writes them into the existing arguments bundle, so base_url,
     * token and employee_form_id are kept.
     */
    fun saveUserToArguments(user: User) {
        // Extract user details and set fields
        val firstName = user.firstName ?: ""
        val lastName = user.lastName ?: ""
        userFullName = "$firstName $lastName"
        userId = user.id
        userDesignation = user.designation ?: ""
        reporteeCount = user.reporteesCount
        avatarUrl = user.avatar?.expiringUrls?.medium // Set the avatar URL
        // Create a bundle and save user details
        val bundle = this.arguments ?: Bundle()
        bundle.putString("userId", userId)
        // userFullName always holds at least the joining space, so both name keys are always
        // written.
        if (userFullName.isNotEmpty()) {
            bundle.putString("key_user_first_name", firstName)
            bundle.putString("key_user_last_name", lastName)
        }
        // Designation, reportee count and avatar are written only when non-empty or positive;
        // otherwise the key keeps whatever value the bundle already held.
        if (userDesignation.isNotEmpty()) {
            bundle.putString("key_user_designation", userDesignation)
        }
        if (reporteeCount > 0) {
            bundle.putInt("key_user_reportee_count", reporteeCount)
        }
        if (!avatarUrl.isNullOrEmpty()) {
            bundle.putString("key_user_avatar_url", avatarUrl)
        }

        // Fragment.setArguments throws IllegalStateException once the fragment's state has been
        // saved, so this call must happen while the fragment is in an active state.
        this.arguments = bundle
    }

}
