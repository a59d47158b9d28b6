/*
 * Routes LiveData changes for many unrelated screens through one Observer, choosing a branch by
 * the integer type fixed at construction. Each branch casts owner, extra and the emitted value to
 * the types it expects, so the three must match or the first change fails with a cast exception.
 * Branches 0, 1 and 10 run one-time setup from a session and then detach the owner's observers
 * from the session LiveData held in extra. Branches 2, 6 and 12 act on WorkInfo only once the work
 * has finished, and branch 5 draws an employee section from a view state. Any type outside 0 to 13
 * falls through to the task list avatar branch.
 */
package app.candidate.listeners

import adapter.PeopleListPageAdapter
import adapter.UserListPageAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgument
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import androidx.work.WorkInfo
import ui.ErrorHandlingActivity
import candidate.attachments.CandidateDetailsViewModel
import app.candidate.callbacks.ActionClickListener
import androidx.core.content.ContextCompat
import evvelin.features.timeoff.ui.upcomingHolidays.view.StickyScrollView
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.candidate.activity.CandidateDetailActivity
import com.ralrolor.evvelin.deeplink.activity.DeeplinkActivity
import com.ralrolor.evvelin.hris.activity.EmployeeOrgChartActivity
import com.ralrolor.evvelin.hris.fragment.Employee360Fragment
import com.ralrolor.evvelin.hris.fragment.EmployeeSearchFragment
import com.ralrolor.evvelin.hris.fragment.EmployeeSectionFragment
import com.ralrolor.evvelin.hris.fragment.OrgChartFragment
import com.ralrolor.evvelin.hris.fragment.PeopleFilterFragment
import com.ralrolor.evvelin.hris.fragment.PeopleSearchFragment
import com.ralrolor.evvelin.hris.viewModel.EmployeeSectionViewModel
import com.ralrolor.evvelin.index.activity.HomeActivity
import com.ralrolor.evvelin.index.fragment.RecruitFragment
import com.ralrolor.evvelin.search.activity.SearchActivity
import com.ralrolor.evvelin.task.fragment.TaskListFragment
import com.ralrolor.evvelin.timeoff.fragment.NoInternetErrorFragment
import com.ralrolor.evvelin.worker.APIRequestWorkerManager
import app.ui.binding.EmployeeFormSectionHeaderBinding
import app.ui.binding.ToolbarHeaderBinding
import app.ui2.DialogHelper
import app.filter.DispatchingClickListener
import app.employee.form.EmployeeFormSections
import evvelin.features.hris.databinding.LayoutEmployeeProgressBarBinding
import evvelin.libraries.common.business.data.model.common.ErrorResponse
import evvelin.libraries.common.business.data.model.common.getEditableEnum
import evvelin.libraries.common.ui.databinding.LayoutCommonErrorBinding
import evvelin.libraries.common.ui.helper.extension.evvelin.setError
import evvelin.libraries.common.ui.view.components.view.useravatar.UserAvatarLayout
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import app.errors2.JsonUtils
import kotlinx.coroutines.launch
import listener.FilePrimaryCallback
import listener.FileSecondaryCallback
import listener.RetryAction
import listener.SearchTextWatcher
import listener.SectionDataObserver
import listener.UserDataObserver
import startup.SessionManager
import login.VendorLoginCallback
import state.LoadMoreState
import filters.AdvancedFilterHelper
import login.LoginRequest
import app.employee.ui.SearchEditorActionListener
import app.employee.ui.StaticFieldInitializer
import app.data.entity.SessionState
import state.LoadingViewState
import app.hris.customfields.EmployeeEditTab
import viewmodel.LiveDataForwarder
import app.data.converter.ViewUtils
import androidx.appcompat.app.AppCompatActivity

/**
 * Observer shared by several screens; [type] selects which screen callback handles a change,
 * [owner] is the screen and [extra] the additional captured value.
 */
class SessionChangeObserver : Observer<Any?> {
    /**
     * Picks the branch in onChanged. Values 0 to 13 each have their own branch, and every other
     * value runs the final else branch, which expects a TaskListFragment owner and a
     * UserAvatarLayout extra.
     */
    val type: Int
    /**
     * Payload for the branch: a LiveData to detach from (0, 1, 10, 13), the fragment's root view
     * (2, 3, 6), a page adapter (4, 7), the tab to bind (5), an observer to attach (8, 9), an
     * avatar layout (11 and else) or an activity (12).
     */
    val extra: Any?
    val owner: Any?

    constructor(data: LiveData<*>, activity: ErrorHandlingActivity, type: Int) {
        // Stores the LiveData as extra and the activity as owner. The branch later casts the
        // activity to a concrete screen, so for type 0 it must be a CandidateDetailActivity, for
        // type 1 an EmployeeOrgChartActivity and for type 10 a HomeActivity.
        this.type = type
        extra = data
        owner = activity
    }

    /**
     * General form with no checks. A mismatch between type and the runtime classes of owner or
     * extra only shows up as a ClassCastException when the first value arrives.
     */
    constructor(owner: Any?, extra: Any?, type: Int) {
        this.type = type
        this.owner = owner
        this.extra = extra
    }

    /**
     * Dispatches on type. No branch checks the value's class before casting it, so each LiveData
     * this observer is attached to must emit the type its branch casts to.
     */
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // Session branch for the candidate detail screen. A null state does nothing and
                // leaves the observer attached, so a later emission can still run the setup.
                val it = value as SessionState?
                val liveData = extra as LiveData<*>
                val candidateDetailActivity = owner as CandidateDetailActivity

                if (it != null) {
                    // The setup needs both account and user. If either is missing, nothing is
                    // registered and the session observer stays in place until a complete session
                    // arrives.
                    val account = it.sessionResponse?.session?.account
                    val user = it.sessionResponse?.session?.user
                    if (user != null && account != null) {
                        // A ViewModelProvider scoped to the activity returns the same
                        // CandidateDetailsViewModel instance each time, so this one and the
                        // provider call further down refer to the same LiveData.
                        val candidateDetailsViewModel = ViewModelProvider(candidateDetailActivity).get(CandidateDetailsViewModel::class.java)
                        val attachmentsLiveData = candidateDetailsViewModel.attachmentsLiveData
                        // The ApplicantObserver is created once, from the account and user of the
                        // first complete session. Later runs reuse that instance and do not
                        // rebuild it with newer values.
                        if (candidateDetailActivity.applicantObserver == null) {
                            candidateDetailActivity.applicantObserver = candidateDetailActivity.ApplicantObserver(account, user)
                        }
                        // Removing before observing keeps exactly one registration of this
                        // observer on the attachments LiveData, even if this branch runs more than
                        // once.
                        attachmentsLiveData.removeObserver(candidateDetailActivity.applicantObserver!!)
                        attachmentsLiveData.observe(candidateDetailActivity, candidateDetailActivity.applicantObserver!!)
                        val errorLiveData = candidateDetailsViewModel.errorLiveData
                        // Same remove-then-observe step for the error LiveData, so
                        // stageSelectListener is registered once for this activity.
                        errorLiveData.removeObserver(candidateDetailActivity.stageSelectListener)
                        errorLiveData.observe(candidateDetailActivity, candidateDetailActivity.stageSelectListener)
                        candidateDetailActivity.findViewById<Toolbar>(R.id.candidate_detail_toolbar).setNavigationOnClickListener { candidateDetailActivity.onBackPressed() }
                        // The progress indicator is shown and the applicant name is filled from
                        // the navigation args before the request is queued. The header therefore
                        // has text while the data loads.
                        candidateDetailActivity.showProgress()
                        val applicantName = candidateDetailActivity.args.applicantName
                        candidateDetailActivity.findViewById<TextView>(R.id.lead_name).text = applicantName
                        val applicantId = candidateDetailActivity.args.applicantId
                        val candidateDetailsViewModel2 = ViewModelProvider(candidateDetailActivity).get(CandidateDetailsViewModel::class.java)
                        val domainName = candidateDetailActivity.getExtra("domain_name")
                        // The request carries both LiveData of the same ViewModel together with
                        // the domain extra and the applicant id, so the work's results reach the
                        // two observers registered above.
                        val loginRequest = LoginRequest(candidateDetailsViewModel2.attachmentsLiveData, candidateDetailsViewModel2.errorLiveData, domainName, applicantId)

                        APIRequestWorkerManager.enqueue(loginRequest, candidateDetailActivity, 0)

                        // LiveData.removeObservers(owner) drops every observer the activity has on
                        // the session LiveData, this one included. The setup above therefore runs
                        // for only one complete session.
                        liveData.removeObservers(candidateDetailActivity)
                    }
                }
            }
            1 -> {
                // Org chart branch. The cast is to a non-null type, so a null emission fails here
                // rather than being skipped.
                val sessionEntity = value as SessionState
                val sessionLiveData = extra as LiveData<*>
                val activity = owner as EmployeeOrgChartActivity

                // Only the login response is checked. Without one, no fragment is added, yet the
                // observer is still removed below, so this screen gets no second try from the same
                // LiveData.
                val loginReponse = sessionEntity.loginResponse
                if (loginReponse != null) {
                    val userId = activity.intent.getStringExtra("viewing_employee_id")
                    val employeeFormId = activity.intent.getStringExtra("employee_form_id")
                    // Both the employee id and the form id extras are required. If either is null
                    // or empty, a RuntimeException ends the callback before any fragment work.
                    if (userId.isNullOrEmpty() || employeeFormId.isNullOrEmpty()) {
                        throw RuntimeException("Required params employee id and form id can not be null or empty")
                    }
                    val baseURL = "https://" + activity.getExtra("domain_name")
                    val token = loginReponse.token
                    val firstName = activity.intent.getStringExtra("key_user_first_name")
                    val lastName = activity.intent.getStringExtra("key_user_last_name")
                    val designation = activity.intent.getStringExtra("key_user_designation")
                    // getIntExtra never returns null. A missing extra gives 0, which the check
                    // below treats the same as having no reportees, so the key is left out.
                    val reporteeCount: Int? = activity.intent.getIntExtra("key_user_reportee_count", 0)
                    val avatarUrl = activity.intent.getStringExtra("key_user_avatar_url")
                    val supportFragmentManager = activity.supportFragmentManager
                    val transaction = supportFragmentManager.beginTransaction()
                    // The tag lookup stops a second OrgChartFragment from being added when one is
                    // already in the manager, for example one restored after the activity was
                    // recreated.
                    if (supportFragmentManager.findFragmentByTag("OrgChartFragment") == null) {
                        val fragment: Fragment = OrgChartFragment()
                        // A newly built fragment has no arguments yet, so a fresh Bundle is used
                        // in practice.
                        val bundle = fragment.arguments ?: Bundle()
                        bundle.putString("base_url", baseURL)
                        bundle.putString("userId", userId)
                        bundle.putString("token", token)
                        bundle.putString("employee_form_id", employeeFormId)
                        // The optional name, designation and avatar keys are put only when they
                        // are non-empty. The fragment then sees a missing key rather than an empty
                        // string.
                        if (!firstName.isNullOrEmpty()) {
                            bundle.putString("key_user_first_name", firstName)
                        }
                        if (!lastName.isNullOrEmpty()) {
                            bundle.putString("key_user_last_name", lastName)
                        }
                        if (!designation.isNullOrEmpty()) {
                            bundle.putString("key_user_designation", designation)
                        }
                        if (reporteeCount != null && reporteeCount > 0) {
                            bundle.putInt("key_user_reportee_count", reporteeCount)
                        }
                        if (!avatarUrl.isNullOrEmpty()) {
                            bundle.putString("key_user_avatar_url", avatarUrl)
                        }
                        fragment.arguments = bundle
                        // The fragment is added into android.R.id.content, which is the activity's
                        // whole content area, under the same tag that was checked above.
                        transaction.add(android.R.id.content, fragment, "OrgChartFragment")
                        transaction.commit()
                    }
                }
                // This runs whether or not a fragment was added, so the org chart setup is
                // one-shot for this session LiveData.
                sessionLiveData.removeObservers(activity)
            }
            2 -> {
                // Work result branch for the 360 screen. A null WorkInfo, or work still enqueued,
                // blocked or running, is ignored. WorkInfo.State.isFinished is true only for
                // SUCCEEDED, FAILED and CANCELLED.
                val workInfo = value as WorkInfo?
                val it = extra as View?
                val employee360Fragment = owner as Employee360Fragment

                if (workInfo != null && workInfo.state.isFinished) {
                    val output = workInfo.outputData
                    if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                        employee360Fragment.removeErrorFragment()
                    } else {
                        // The error is read as JSON from the work output's "error" key. When the
                        // key is absent, an ErrorResponse with an empty ErrorCode stands in, so
                        // the steps below always have an object to work with.
                        val errorJSON = output.getString("error")
                        val errorResponse = if (errorJSON != null) {
                            JsonUtils.mapJsonToModel(errorJSON, ErrorResponse::class.java, employee360Fragment.context) as ErrorResponse
                        } else {
                            ErrorResponse().apply {
                                ErrorCode = ""
                            }
                        }
                        employee360Fragment.showErrorFragment(errorResponse)
                        // The error fragment is shown for every failure. Any code other than "404"
                        // also shows the filtered error inside root_view, and that step needs the
                        // view passed as extra to be non-null.
                        if (errorResponse.ErrorCode != "404") {
                            employee360Fragment.showErrorFiltered(it!!.findViewById<ViewGroup>(R.id.root_view), errorResponse, false)
                        }
                        // The shimmer layout is made visible on every non-success finish, whatever
                        // the error code.
                        ViewUtils.setVisible(employee360Fragment.binding.shimmerLayout, true)
                    }
                }
            }
            3 -> {
                // Search screen setup from the session. A null state or a null session skips the
                // whole block, including the listeners.
                val it = value as SessionState?
                val employeeSearchFragment = owner as EmployeeSearchFragment
                val view = extra as View

                if (it != null) {
                    val session = it.sessionResponse?.session
                    if (session != null) {
                        val user = session.user
                        if (user != null) {
                            // currentUserId is stored before it is read back, so the DAO query
                            // below uses this session's user id.
                            employeeSearchFragment.currentUserId = user.id
                            AdvancedFilterHelper.hasPermission("advanced_filters", user)
                            val currentUserId = employeeSearchFragment.currentUserId
                            val viewModel = employeeSearchFragment.viewModel
                            // The current user is watched from the local database through a
                            // UserDataObserver with its own type 2, tied to the fragment's view
                            // lifecycle.
                            val userLiveData = viewModel.persistenceDatabase.userDao().getUserLiveData(currentUserId)
                            userLiveData.observe(employeeSearchFragment.viewLifecycleOwner, UserDataObserver(employeeSearchFragment, 2))
                        }
                        // The form id is overwritten only when the account has one. Otherwise any
                        // earlier value on the fragment is kept.
                        val employeeFormId = session.account.employeeForm?.id
                        if (employeeFormId != null) {
                            employeeSearchFragment.employeeFormId = employeeFormId
                        }
                        // Filter values come from the host activity's intent. When the extra is
                        // absent the field becomes null, which later decides whether selected
                        // users are computed.
                        employeeSearchFragment.filterValues = employeeSearchFragment.requireActivity().intent.getSerializableExtra("filter_values") as HashMap<String, Any>?
                        view.findViewById<View>(R.id.results_label).setVisibility(8)
                        view.findViewById<View>(R.id.back_button).setOnClickListener(employeeSearchFragment)
                        val searchBox = view.findViewById<EditText>(R.id.search_people_hint)
                        searchBox.setOnEditorActionListener(SearchEditorActionListener(searchBox, employeeSearchFragment))
                        searchBox.addTextChangedListener(SearchTextWatcher(employeeSearchFragment))
                        // The search button clears the box, sets searchCleared and searches at
                        // once. Clearing the text also fires the SearchTextWatcher added just
                        // above.
                        employeeSearchFragment.binding.searchButton.setOnClickListener { searchBox.text.clear(); employeeSearchFragment.searchCleared = true; employeeSearchFragment.performSearch() }
                        if (employeeSearchFragment.isAdded) {
                            // LoadingViewState is scoped to the activity, so the loading flag
                            // observed here is shared with any other fragment of the same
                            // activity. The isAdded check guards requireActivity.
                            val viewState = ViewModelProvider(employeeSearchFragment.requireActivity()).get(LoadingViewState::class.java)
                            viewState.isLoading.observe(employeeSearchFragment.viewLifecycleOwner, employeeSearchFragment.onChangeObserver)
                        }
                        // When the intent asks for the recently visited card, only that card is
                        // refreshed. Otherwise results are drawn, provided the fragment still has
                        // a context and a view.
                        if (employeeSearchFragment.requireActivity().intent.getBooleanExtra("show_recently_visited_card", false)) {
                            employeeSearchFragment.updateRecentlyVisitedCard()
                        } else if (employeeSearchFragment.context != null && employeeSearchFragment.view != null) {
                            // Without filter values, an empty list is passed as the selection, so
                            // updateSearchResults runs with the current key and no selected users.
                            val selectedUsers = if (employeeSearchFragment.filterValues != null) employeeSearchFragment.getSelectedUsers() else ArrayList()
                            employeeSearchFragment.updateSearchResults(selectedUsers, employeeSearchFragment.currentSearchKey)
                        }
                    }
                }
            }
            4 -> {
                // Paging state for the employee list. The network state is derived from the
                // state's error and written into the state before the adapter sees it.
                val loadMoreListNetworkState = value as LoadMoreState
                val it = extra as UserListPageAdapter
                val employeeSearchFragment = owner as EmployeeSearchFragment

                loadMoreListNetworkState.networkState = employeeSearchFragment.computeNetworkState(loadMoreListNetworkState.error)
                it.setNetworkState(loadMoreListNetworkState)
                // Status 4 additionally shows the fragment's no-internet error with the same
                // error. For other statuses only the adapter is updated.
                if (loadMoreListNetworkState.status == 4) {
                    employeeSearchFragment.showNoInternetError(loadMoreListNetworkState.error)
                }

            }

            5 -> {
                // Section screen branch. Only the ViewData, Loading and Error subclasses are
                // handled; any other ViewState is ignored.
                val viewState = value as EmployeeSectionViewModel.ViewState
                val toBind = extra as EmployeeEditTab
                val employeeSectionFragment = owner as EmployeeSectionFragment

                val requireBinding = employeeSectionFragment.binding
                // In the data state the toolbar title is built from the viewed user's first and
                // last name, and the form groups are then drawn into sectionContainer.
                if (viewState is EmployeeSectionViewModel.ViewState.EmployeeSectionViewData) {
                    val bundle = viewState.employeeBundle
                    val sessionUser = bundle.session?.user
                    val toViewUser = bundle.user
                    (requireBinding.toolbar as ToolbarHeaderBinding).titleText.text = employeeSectionFragment.requireContext().getString(evvelin.features.ats.R.string.user_name_employee,
                        toViewUser.firstName, toViewUser.lastName)

                    // Only the files tab gets the document fetch, the file callbacks and the
                    // shared document sections. Every other tab skips straight to the groups.
                    when (toBind) {
                        EmployeeEditTab.FILES_TAB -> {
                            val viewModel = employeeSectionFragment.viewModel
                            val userId = toViewUser.id
                            // The fetch is launched in viewModelScope and is not awaited. The
                            // sections below are drawn from the documents the user already holds,
                            // and the coroutine is cancelled if the ViewModel is cleared.
                            viewModel.viewModelScope.launch {
                                viewModel.fetchUserDocuments(userId)
                            }
                            // Both file callbacks are set on the file helper before any file item
                            // is added through it.
                            employeeSectionFragment.getFileHelper().primaryCallback = FilePrimaryCallback(employeeSectionFragment)
                            employeeSectionFragment.getFileHelper().secondaryCallback = FileSecondaryCallback(employeeSectionFragment)
                            val userDocuments = toViewUser.userDocuments
                            if (userDocuments != null) {
                                val activity: Context = employeeSectionFragment.requireActivity()
                                val parent = employeeSectionFragment.binding.sectionContainer as LinearLayout
                                // Each category header is created on first use, so there is at
                                // most one per category. For example, documents in categories 1, 1
                                // and 4 give an onboarding header with two items and a
                                // pre-onboarding header with one, and no offboarding header.
                                // Documents without a shared attachment, or in any other category,
                                // are skipped.
                                var onboardingSection: EmployeeFormSectionHeaderBinding? = null
                                var exitingSection: EmployeeFormSectionHeaderBinding? = null
                                var preOnboardingSection: EmployeeFormSectionHeaderBinding? = null
                                // Shared documents are grouped by category: 1 onboarding, 2 offboarding, 4 pre-onboarding
                                for (fileAttachment in userDocuments) {
                                    val sharedAttachment = fileAttachment.sharedAttachment
                                    if (sharedAttachment != null) {
                                        val category = fileAttachment.category
                                        if (category == 1L) {
                                            if (onboardingSection == null) {
                                                val setHeaderText = activity.resources.getString(R.string.on_boarding)
                                                onboardingSection = employeeSectionFragment.addFileSection(parent, setHeaderText, null)
                                            }
                                            employeeSectionFragment.getFileHelper().addFileItem(employeeSectionFragment, onboardingSection, sharedAttachment.attachment, employeeSectionFragment.analytics)
                                        } else if (category == 2L) {
                                            if (exitingSection == null) {
                                                val setHeaderText = activity.resources.getString(R.string.off_boarding)
                                                exitingSection = employeeSectionFragment.addFileSection(parent, setHeaderText, null)
                                            }
                                            employeeSectionFragment.getFileHelper().addFileItem(employeeSectionFragment, exitingSection, sharedAttachment.attachment, employeeSectionFragment.analytics)
                                        } else if (category == 4L) {
                                            if (preOnboardingSection == null) {
                                                val setHeaderText = activity.resources.getString(R.string.pre_on_boarding)
                                                preOnboardingSection = employeeSectionFragment.addFileSection(parent, setHeaderText, null)
                                            }
                                            employeeSectionFragment.getFileHelper().addFileItem(employeeSectionFragment, preOnboardingSection, sharedAttachment.attachment, employeeSectionFragment.analytics)
                                        }
                                    }
                                }
                            }

                        }
                        else -> {}
                    }
                    // Each field group is drawn according to the tab. The files tab turns it into
                    // a file section, and other tabs build a header with one view per field.
                    val groups = bundle.groups
                    if (groups != null) {
                        for (fieldGroup in groups) {
                            when (toBind) {
                                EmployeeEditTab.FILES_TAB -> {
                                    val sectionContent = employeeSectionFragment.binding.sectionContainer as LinearLayout
                                    // On the files tab a group is drawn only when the session user
                                    // is known, because the edit check compares the viewed user
                                    // with the session user.
                                    if (sessionUser != null) {
                                        val isEditable = AdvancedFilterHelper.canEdit(toViewUser, sessionUser,
                                            fieldGroup.getEditableEnum(), ViewUtils.getEditableBy(fieldGroup))
                                        (employeeSectionFragment.binding.scrollView as StickyScrollView)
                                            .setBackgroundColor(ContextCompat.getColor(employeeSectionFragment.requireContext(), R.color.grey_ec))
                                        val childFields = fieldGroup.childFields
                                        // A section header is added for every group, even if all
                                        // of its child fields turn out to be deleted.
                                        val parentFileSection = employeeSectionFragment.addFileSection(sectionContent, fieldGroup.label, fieldGroup)
                                        for (field in childFields) {
                                            if (!field.deleted) {
                                                val userDocuments = toViewUser.userDocuments
                                                if (userDocuments != null) {
                                                    var isEmpty = true
                                                    // The first document whose fieldId matches the field
                                                    // is used, and the break stops a second match from
                                                    // adding a duplicate. pendingUploads is keyed by
                                                    // field id, so a later put for the same id replaces
                                                    // the earlier one.
                                                    for (doc in userDocuments) {
                                                        if (doc.fieldId == field.id) {
                                                            val fileSection = employeeSectionFragment.getFileHelper().addFileField(employeeSectionFragment, parentFileSection, doc.attachment, field.label, field.id, isEditable, employeeSectionFragment)
                                                            employeeSectionFragment.pendingUploads.put(field.id, fileSection)
                                                            isEmpty = false
                                                            break
                                                        }
                                                    }
                                                    // With no matching document, an editable field still
                                                    // gets an empty upload slot that is registered in
                                                    // pendingUploads. A read-only field instead gets a
                                                    // static placeholder showing "no files added".
                                                    if (isEmpty) {
                                                        if (isEditable) {
                                                            val fileSection = employeeSectionFragment.getFileHelper().addFileField(employeeSectionFragment, parentFileSection, null, field.label, field.id, isEditable, employeeSectionFragment)
                                                            employeeSectionFragment.pendingUploads.put(field.id, fileSection)
                                                        } else {
                                                            val childSectionContainer = parentFileSection.childSectionContainer as LinearLayout
                                                            val label = field.label
                                                            val emptyChildView = employeeSectionFragment.layoutInflater
                                                                .inflate(R.layout.employee_form_file_section_empty_child, null, false)
                                                            // If the inflated layout lacks emptyText or
                                                            // headerText, these lookups throw a
                                                            // NullPointerException naming the missing resource
                                                            // id rather than returning null.
                                                            val emptyText = ViewBindings.findChildViewById<TextView>(emptyChildView, R.id.emptyText)
                                                                ?: throw NullPointerException("Missing required view with ID: " + emptyChildView.resources.getResourceName(R.id.emptyText))
                                                            val headerText = ViewBindings.findChildViewById<TextView>(emptyChildView, R.id.headerText)
                                                                ?: throw NullPointerException("Missing required view with ID: " + emptyChildView.resources.getResourceName(R.id.headerText))
                                                            headerText.text = label
                                                            emptyText.text = employeeSectionFragment.getString(R.string.no_files_added)
                                                            emptyText.visibility = View.VISIBLE
                                                            // The cast requires the root of
                                                            // employee_form_file_section_empty_child to be a
                                                            // LinearLayout.
                                                            childSectionContainer.addView(emptyChildView as LinearLayout)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                else -> {
                                    // Non-file tabs: each group gets a freshly inflated header
                                    // with a title, an edit button, a lock icon and its child
                                    // field views.
                                    val sectionContent = employeeSectionFragment.binding.sectionContainer as LinearLayout
                                    val activity: Activity = employeeSectionFragment.requireActivity()
                                    val analytics = employeeSectionFragment.analytics
                                    val headerBinding = EmployeeFormSectionHeaderBinding.inflate(activity.layoutInflater)
                                    val sectionName = headerBinding.sectionHeaderId
                                    val editButton = headerBinding.editSection
                                    val lockButton = headerBinding.lockIcon

                                    val isEditable = AdvancedFilterHelper.canEdit(toViewUser, sessionUser,
                                        fieldGroup.getEditableEnum(), ViewUtils.getEditableBy(fieldGroup))
                                    // The edit button follows canEdit, but the "basic_info" group
                                    // always hides it, even when the user could edit it.
                                    editButton.visibility = if (isEditable) View.VISIBLE else View.GONE
                                    if (fieldGroup.name.equals("basic_info")) {
                                        editButton.visibility = View.GONE
                                    }
                                    sectionName.text = fieldGroup.label
                                    val viewableBy = fieldGroup.viewableBy
                                    // Only a viewableBy of exactly 1 shows the green unlock icon.
                                    // A null or any other value shows the red lock.
                                    if (viewableBy == null || viewableBy != 1) {
                                        lockButton.setImageResource(R.drawable.ic_lock_red)
                                    } else {
                                        lockButton.setImageResource(R.drawable.ic_unlock_green)
                                    }
                                    // The lock icon's click is handled by a
                                    // DispatchingClickListener that gets the analytics, the
                                    // activity, this group and the value 8.
                                    lockButton.setOnClickListener(DispatchingClickListener(analytics, activity, fieldGroup, 8))
                                    sectionContent.addView(headerBinding.root)

                                    // The header root is tagged with the group id as a string, and
                                    // its edit button is wired to an ActionClickListener for this
                                    // header, group and viewed user.
                                    headerBinding.root.tag = fieldGroup.id.toString()
                                    headerBinding.editSection.setOnClickListener(ActionClickListener(employeeSectionFragment, headerBinding, fieldGroup, toViewUser, 2))
                                    for (child in fieldGroup.childFields) {
                                        if (!child.deleted) {
                                            // Child names listed in the
                                            // employee_form_special_child_fields array go through
                                            // addSpecialField, which also receives the group. All
                                            // other children go through addField, and deleted
                                            // children are skipped.
                                            val specialFields = Arrays.asList(*employeeSectionFragment.requireContext().resources.getStringArray(R.array.employee_form_special_child_fields))
                                            if (specialFields.contains(child.name)) {
                                                val container = headerBinding.childSectionContainer as LinearLayout
                                                EmployeeFormSections.addSpecialField(container, child, toViewUser, employeeSectionFragment.requireActivity(), fieldGroup)
                                            } else {
                                                val container = headerBinding.childSectionContainer as LinearLayout
                                                EmployeeFormSections.addField(container, child, employeeSectionFragment.requireActivity(), toViewUser)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The employee LiveData is observed only when the fragment's arguments contain
                    // a viewing_employee_id. After drawing, the loading bar and the error layout
                    // are hidden.
                    if (employeeSectionFragment.requireArguments().getString("viewing_employee_id") != null) {
                        val viewModel = employeeSectionFragment.viewModel
                        viewModel.employeeLiveData.observe(employeeSectionFragment.viewLifecycleOwner, SectionDataObserver(employeeSectionFragment, 2))
                    }
                    (requireBinding.loadingBar as LayoutEmployeeProgressBarBinding).root.setVisibility(View.GONE)
                    (requireBinding.error as LayoutCommonErrorBinding).root.setVisibility(View.GONE)
                } else if (viewState is EmployeeSectionViewModel.ViewState.Loading) {
                    (requireBinding.loadingBar as LayoutEmployeeProgressBarBinding).root.setVisibility(View.VISIBLE)
                    (requireBinding.error as LayoutCommonErrorBinding).root.setVisibility(View.GONE)
                } else if (viewState is EmployeeSectionViewModel.ViewState.Error) {
                    (requireBinding.loadingBar as LayoutEmployeeProgressBarBinding).root.setVisibility(View.GONE)
                    (requireBinding.error as LayoutCommonErrorBinding).root.setVisibility(View.VISIBLE)
                    (requireBinding.error as LayoutCommonErrorBinding).tvTryAgain.setTextColor(ContextCompat.getColor(employeeSectionFragment.requireContext(), R.color.color_blue))
                    // In the error state the loading bar is hidden and the error layout is shown
                    // with a blue retry label. setError then receives the network-error flag and a
                    // RetryAction that holds this fragment and the same tab.
                    val bindingError = requireBinding.error as LayoutCommonErrorBinding
                    val isError = viewState.isNetworkError
                    val retryAction = RetryAction(employeeSectionFragment, toBind)
                    val context = employeeSectionFragment.requireContext()
                    bindingError.setError(isError, retryAction, context)
                }
            }
            6 -> {
                // Work result branch for the people filter, handled like the 360 branch: only
                // finished work is acted on, and a missing "error" key gives an empty ErrorCode.
                val workInfo = value as WorkInfo?
                val it = extra as View?
                val peopleFilterFragment = owner as PeopleFilterFragment

                if (workInfo != null && workInfo.state.isFinished) {
                    val output = workInfo.outputData
                    if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                        peopleFilterFragment.hideNoInternetError()
                    } else {
                        val err = output.getString("error")
                        val errorResponse: ErrorResponse? = if (err != null) {
                            // Unlike the 360 branch, the mapped result is kept nullable, so a
                            // mapping that returns null skips the error-code check but still
                            // reaches loadFilterOptions.
                            JsonUtils.mapJsonToModel(err, ErrorResponse::class.java, peopleFilterFragment.context)
                        } else {
                            ErrorResponse().apply {
                                ErrorCode = ""
                            }
                        }
                        if (errorResponse != null) {
                            val errorCode = errorResponse.ErrorCode
                            // Code "10001" with the fragment attached and its view present hides
                            // the content and adds a NoInternetErrorFragment into root_view, but
                            // only if none is already tagged. commitAllowingStateLoss lets this
                            // commit go through even after the state is saved.
                            if (errorCode != null && errorCode == "10001" && peopleFilterFragment.view != null && peopleFilterFragment.isAdded) {
                                peopleFilterFragment.setContentVisibility(8)
                                val childFragmentManager = peopleFilterFragment.childFragmentManager
                                val beginTransaction = childFragmentManager.beginTransaction()
                                if (childFragmentManager.findFragmentByTag("NoInternetErrorFragment") == null) {
                                    beginTransaction.add(R.id.root_view, NoInternetErrorFragment(), "NoInternetErrorFragment")
                                    beginTransaction.commitAllowingStateLoss()
                                }
                            }
                        }
                        // Filter options are loaded for every failure, including the "10001" case.
                        // This step needs the root view passed as extra to be non-null.
                        peopleFilterFragment.loadFilterOptions(it!!.findViewById<ViewGroup>(R.id.root_view), errorResponse)
                    }
                    // The swipe refresh indicator is stopped for any finished work, success or
                    // failure, as long as the view is present.
                    if (it != null) {
                        (it.findViewById<View>(R.id.employee_filter_swipe) as SwipeRefreshLayout).setRefreshing(false)
                    }
                }
            }
            7 -> {
                // Paging state for the people list, handled like branch 4. Status 4 instead shows
                // the no-results text for the computed state and the error parsed into the
                // fragment's view.
                val it = value as LoadMoreState
                val loadMoreListNetworkState = extra as PeopleListPageAdapter
                val peopleSearchFragment = owner as PeopleSearchFragment

                it.networkState = peopleSearchFragment.computeNetworkState(it.error)
                loadMoreListNetworkState.setNetworkState(it)
                if (it.status == 4) {
                    peopleSearchFragment.showNoResultsText(it.networkState)
                    peopleSearchFragment.showErrorFromJson(peopleSearchFragment.view as ViewGroup?, it.error)
                }
            }
            8 -> {
                // The emitted value is ignored. Each change attaches the stored observer to the
                // forwarder's source under the forwarder's lifecycle owner.
                val observer = extra as Observer<Any?>
                val forwarder = owner as LiveDataForwarder

                forwarder.source.observe(forwarder.lifecycleOwner, observer)
            }
            9 -> {
                // Same as branch 8: each change attaches the stored observer to the forwarder's
                // source under the forwarder's lifecycle owner.
                val observer = extra as Observer<Any?>
                val forwarder = owner as LiveDataForwarder

                forwarder.source.observe(forwarder.lifecycleOwner, observer)
            }
            10 -> {
                // Home screen setup. The nav graph, the bottom tabs and deep link forwarding are
                // all built from the first non-null session.
                val it = value as SessionState?
                val liveData = extra as LiveData<*>
                val homeActivity = owner as HomeActivity

                if (it != null) {
                    val session = it.sessionResponse?.session
                    if (session != null) {
                        // The home graph is inflated and given dashboard as its start destination
                        // before it is set. The tabs below then refer to destinations of this
                        // graph.
                        val navController = Navigation.findNavController(homeActivity, R.id.fragment_container)
                        // The !! requires a fragment in fragment_container, and the cast requires
                        // it to be a NavHostFragment.
                        val navHostFragment = homeActivity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
                        val navInflater = (navHostFragment as NavHostFragment).navController.navInflater
                        val navGraph = navInflater.inflate(R.xml.navigation_home)
                        navGraph.setStartDestination(R.id.dashboard_fragment)
                        navController.setGraph(navGraph, null)
                        val account = session.account
                        val user = session.user
                        // Feature flags come from the account and permissions from the user.
                        // canManageAts and canUpdateJobs are stored on the activity, and the rest
                        // are local to this setup.
                        val tasksListEnabled = AdvancedFilterHelper.isFeatureEnabled(account, "tasks_list")
                        val timeOffEnabled = AdvancedFilterHelper.isFeatureEnabled(account, "time_off_enabled")
                        val employeeEnabled = AdvancedFilterHelper.isFeatureEnabled(account, "hris_management")
                        homeActivity.canManageAts = AdvancedFilterHelper.hasPermission("manage_ats", user)
                        val viewAtsData = AdvancedFilterHelper.hasPermission("view_applicants", user)
                        val viewAllJobs = AdvancedFilterHelper.hasPermission("view_all_jobs", user)
                        val advancedFilters = AdvancedFilterHelper.hasPermission("advanced_filters", user)
                        homeActivity.canUpdateJobs = AdvancedFilterHelper.hasPermission("update_jobs", user)
                        val employeeFormId = account.employeeForm?.id
                        val bottomNavigation = homeActivity.viewDataBinding.bottomNavigation
                        val manageAts = homeActivity.canManageAts
                        val updateJobs = homeActivity.canUpdateJobs
                        val menu = bottomNavigation.menu
                        val tabNavController = homeActivity.viewDataBinding.fragmentContainer.getFragment<NavHostFragment>().navController
                        // Home and Recruit are always added. Employee, Time off and Tasks are
                        // added, in that order, only when their flags are on, so an account with
                        // only hris_management enabled shows Home, Recruit and Employee.
                        val jobsTabItem = menu.add(0, R.id.dashboard_fragment, 0, R.string.home_tab_home)
                        jobsTabItem.setIcon(R.drawable.ic_home)
                        val recruitTabItem = menu.add(0, R.id.recruit_fragment, 0, R.string.home_tab_recuit)
                        recruitTabItem.setIcon(R.drawable.ic_recruit)
                        // The recruit permissions are stored as the default value of a
                        // "RecruitFragment_KEY" argument on the tab graph. The employee tab gets
                        // its own bundle with the form id and the advanced filter permission.
                        tabNavController.graph.addArgument("RecruitFragment_KEY", NavArgument.Builder().setDefaultValue(Bundle().apply {
                            putBoolean("view_applicants", viewAtsData)
                            putBoolean("view_all_jobs", viewAllJobs)
                            putBoolean("update_jobs", updateJobs)
                            putBoolean("manage_ats", manageAts)
                        }).build())
                        if (employeeEnabled) {
                            val employeeTabItem = menu.add(0, R.id.employee_fragment, 0, R.string.home_tab_employee)
                            employeeTabItem.setIcon(R.drawable.ic_people)
                            tabNavController.graph.addArgument("EmployeeFragment_Key", NavArgument.Builder().setDefaultValue(Bundle().apply {
                                putString("employee_form_id", employeeFormId)
                                putBoolean("advanced_filters", advancedFilters)
                            }).build())
                        }
                        if (timeOffEnabled) {
                            val timeOffItem = menu.add(0, R.id.timeOff_v2_fragment, 0, R.string.home_tab_time_off)
                            timeOffItem.setIcon(R.drawable.ic_timeoff)
                        }
                        if (tasksListEnabled) {
                            val taskListTabItem = menu.add(0, R.id.task_fragment, 0, R.string.home_tab_task)
                            taskListTabItem.setIcon(R.drawable.ic_tasks_tab)
                        }
                        // The bottom navigation is linked to the controller only after every menu
                        // item exists. The default_tab extra then picks the selected tab, falling
                        // back to the dashboard.
                        NavigationUI.setupWithNavController(bottomNavigation, tabNavController)
                        bottomNavigation.setSelectedItemId(homeActivity.intent.getIntExtra("default_tab", R.id.dashboard_fragment))
                        // Notification handling gets the view_all_jobs permission and the stored
                        // update permission, before any deep link is forwarded.
                        homeActivity.handleNotificationIntent(homeActivity.intent, viewAllJobs, homeActivity.canUpdateJobs)
                        val intent = homeActivity.intent
                        val updateJobsPermission = homeActivity.canUpdateJobs
                        // An intent with a data URI that has a path is forwarded to
                        // DeeplinkActivity, together with the job permissions and the employee
                        // form id.
                        if (intent != null && intent.data != null) {
                            val data: Uri? = intent.data
                            if (data?.path != null) {
                                val deeplinkIntent = Intent(homeActivity, DeeplinkActivity::class.java)
                                deeplinkIntent.putExtra("view_all_jobs", viewAllJobs)
                                deeplinkIntent.putExtra("update_jobs", updateJobsPermission)
                                deeplinkIntent.putExtra("employee_form_id", employeeFormId)
                                deeplinkIntent.setData(intent.data)
                                homeActivity.startActivity(deeplinkIntent)
                            }
                        }
                    }
                }
                // Observers are removed even when the state or the session was null, so the home
                // setup only ever gets one chance from this LiveData.
                liveData.removeObservers(homeActivity)
            }
            11 -> {
                // Recruit avatar branch. The image URL and key are used only when the avatar has
                // expiring URLs; otherwise both stay null and the layout gets just the user's
                // name.
                val it = value as SessionState?
                val userAvatarLayout = extra as UserAvatarLayout
                val recruitFragment = owner as RecruitFragment

                if (it != null) {
                    val user = it.sessionResponse?.session?.user
                    if (user != null) {
                        val avatar = user.avatar
                        var image: String? = null
                        var imageKey: String? = null
                        val expiringUrls = avatar?.expiringUrls
                        if (avatar != null && expiringUrls != null) {
                            imageKey = avatar.id
                            image = expiringUrls.medium
                        }
                        // The size comes from the thirty_five_dp dimension, and the
                        // recruit-specific initializers are passed to the layout. The !! requires
                        // the fragment to still have a context.
                        userAvatarLayout.loadUserAvatarImage(
                            image,
                            imageKey,
                            user.name,
                            recruitFragment.context!!.resources.getDimensionPixelSize(R.dimen.thirty_five_dp),
                            null,
                            StaticFieldInitializer.recruitInit,
                            StaticFieldInitializer.recruitInitAlt,
                            true
                        )
                    }
                }
            }
            12 -> {
                // Login work branch. Only finished work is handled, and the activity in extra is
                // used for JSON mapping, the network check and the dialogs.
                val workInfo = value as WorkInfo?
                val activity = extra as AppCompatActivity
                val sessionManager = owner as SessionManager

                if (workInfo != null) {
                    val state = workInfo.state
                    if (state.isFinished) {
                        val output = workInfo.outputData
                        if (state != WorkInfo.State.SUCCEEDED) {
                            val err = output.getString("error")
                            val errorResponse: ErrorResponse? = if (err != null) {
                                JsonUtils.mapJsonToModel(err, ErrorResponse::class.java, activity)
                            } else {
                                ErrorResponse().apply {
                                    ErrorCode = ""
                                }
                            }
                            // Failure paths: a null mapping gives onLoginFailed(-2). Code "10001"
                            // gives handleNetworkError when the network is available and
                            // onLoginFailed(-1) when it is not. Any other code gives
                            // onLoginFailed(-2).
                            if (errorResponse == null) {
                                sessionManager.listener.onLoginFailed(-2)
                            } else if ("10001" == errorResponse.ErrorCode) {
                                if (EmployeeFormSections.isNetworkAvailable(activity)) {
                                    JsonUtils.handleNetworkError(activity)
                                } else {
                                    sessionManager.listener.onLoginFailed(-1)
                                }
                            } else {
                                sessionManager.listener.onLoginFailed(-2)
                            }
                        } else {
                            // On success the user id and domain are read from the output. The
                            // vendor flag defaults to false, and a vendor login shows a message
                            // dialog instead of calling onLoginSuccess.
                            val userId = output.getString("user_id")
                            val isVendor = output.getBoolean("vendor", false)
                            val domainName = output.getString("domain_name")
                            if (isVendor) {
                                DialogHelper.getInstance().showMessage(activity, R.string.vendor_login_message, VendorLoginCallback(activity))
                            } else {
                                sessionManager.listener.onLoginSuccess(userId, domainName)
                            }
                        }
                    }
                }
            }
            // The search screen's setup is entirely delegated to SearchActivity.setupFromSession,
            // which receives the screen, the session LiveData and the nullable state.
            13 -> SearchActivity.setupFromSession(owner as SearchActivity, extra as LiveData<SessionState>, value as SessionState?)

            else -> {
                // Task list avatar branch, used for any type not matched above. It works like
                // branch 11 but passes the profile picture initializers.
                val it = value as SessionState?
                val userAvatarLayout = extra as UserAvatarLayout
                val taskListFragment = owner as TaskListFragment

                if (it != null) {
                    val user = it.sessionResponse?.session?.user
                    if (user != null) {
                        val avatar = user.avatar
                        var image: String? = null
                        var imageKey: String? = null
                        val expiringUrls = avatar?.expiringUrls
                        if (avatar != null && expiringUrls != null) {
                            imageKey = avatar.id
                            image = expiringUrls.medium
                        }
                        userAvatarLayout.loadUserAvatarImage(
                            image,
                            imageKey,
                            user.name,
                            taskListFragment.context!!.resources.getDimensionPixelSize(R.dimen.thirty_five_dp),
                            null,
                            StaticFieldInitializer.profilePictureInit,
                            StaticFieldInitializer.profilePictureInitAlt,
                            true
                        )
                    }
                }
            }
        }
    }
}
