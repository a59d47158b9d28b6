/*
 * Shows one employee's profile header and reacts to data from the view model, the local user table
 * and a background refresh. onViewCreated reads the employee and form ids from the arguments,
 * attaches observers to those sources, adds the section fragment once, and then starts the
 * UserWorker refresh. populateUserDetails fills the header from a loaded user, sets the
 * pronunciation state and passes the user to the section fragment. A finished refresh either
 * removes the error child fragment or shows it over root_view. The user, domain and avatar-flag
 * fields are shared with the click handlers that run later.
 */
package com.ralrolor.evvelin.hris.fragment

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.api.dispatch.ApiRequests
import androidx.core.content.ContextCompat
import androidx.work.WorkInfo
import app.data.converter.ViewUtils
import app.errors2.JsonUtils
import app.candidate.listeners.ViewModelObserver
import app.data.entity.UserDetails
import app.employee.form.EmployeeFormSections
import app.ui.binding.Employee360Binding
import app.viewmodel.LoadPhoneNumbersTask
import app.viewmodel.UserSessionInfoTask
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.activity.BaseEditActivity
import com.ralrolor.evvelin.hris.activity.EmployeeOrgChartActivity
import com.ralrolor.evvelin.hris.activity.EmployeeProfilePictureActivity
import com.ralrolor.evvelin.hris.viewModel.Employee360ViewModel
import com.ralrolor.evvelin.hris.worker.UserWorker
import dagger.hilt.android.AndroidEntryPoint
import evvelin.features.hris.ui.namepronunciation.viewmodel.EmployeeNamePronunciationViewModel
import evvelin.features.hris.util.NamePronunciationUtil
import evvelin.hris.listeners.Employee360InsetsListener
import evvelin.hris.listeners.Employee360Observer
import evvelin.libraries.actions.hris.model.EmployeeDetailArgs
import evvelin.libraries.analytics.core.Analytics
import evvelin.libraries.common.business.data.model.common.ErrorResponse
import evvelin.libraries.common.business.data.model.common.User
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The employee profile (360): header with avatar, name, designation, name pronunciation, call,
 * email and org chart; the sections below come from Employee360FormFragment. The user is shown
 * from the local table and refreshed through UserWorker.
 */
@AndroidEntryPoint
class Employee360Fragment : Hilt_Employee360Fragment() {

    /**
     * Hilt injects this field, since the class is an AndroidEntryPoint.
     */
    @Inject
    lateinit var analytics: Analytics

    /**
     * Set in onCreateView; as a lateinit property, any read before that throws.
     */
    lateinit var binding: Employee360Binding

    /**
     * Assigned in onViewCreated, so the click handlers and fetchUserDetails rely on the view
     * having been created first.
     */
    lateinit var viewModel: Employee360ViewModel

    /** Whether the avatar may be opened full screen (set once the picture has loaded). */
    var canOpenAvatar: Boolean? = null

    /** The company domain of the signed-in session, used for the API calls. */
    var domainName: String? = null

    /**
     * Both ids come from EmployeeDetailArgs; without fragment arguments they stay null, and then
     * no user is observed or fetched.
     */
    var employeeId: String? = null
    var employeeFormId: String? = null
    /**
     * Holds the last user passed through populateUserDetails. While it is null, the email, org
     * chart and avatar handlers do nothing, and the permission result shows the denied dialog.
     */
    var user: User? = null

    /**
     * Returns the same Employee360ViewModel instance, typed as the pronunciation view model that
     * the tap handler uses.
     */
    val pronunciationViewModel: EmployeeNamePronunciationViewModel
        get() = viewModel

    override fun getLayoutId(): Int = R.layout.fragment_employee360

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching; the fragment manager adds the returned root to the
        // container.
        binding = Employee360Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments?.let { EmployeeDetailArgs.fromBundle(it) }
        employeeId = args?.toUserId
        employeeFormId = args?.employeeFormId
        // ViewModelProvider(this) scopes the view model to the fragment. It survives view
        // recreation, while the observers below are tied to the view's lifecycle and removed with
        // it.
        viewModel = ViewModelProvider(this)[Employee360ViewModel::class.java]
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, Employee360InsetsListener(this))

        // Each LiveData gets its own Employee360Observer, which holds this fragment and a distinct
        // integer.
        viewModel.phoneNumbers.observe(viewLifecycleOwner, Employee360Observer(this, 0))
        viewModel.isDownloadedLiveData.observe(viewLifecycleOwner, Employee360Observer(this, 2))
        viewModel.refreshTrigger.observe(viewLifecycleOwner, Employee360Observer(this, 3))
        viewModel.uiState.observe(viewLifecycleOwner, Employee360Observer(this, 6))
        // The signed-in user's id is read from uiState on each change, so it is null until a
        // session response is there.
        viewModel.audioPlayingUIStateLiveData.observe(viewLifecycleOwner) {
            ViewModelObserver.onAudioPlayingStateChanged(this, viewModel.uiState.value?.sessionResponse?.session?.user?.id, employeeId, it)
        }
        employeeId?.let {
            viewModel.database.userDao().observeUserLiveData(it).observe(viewLifecycleOwner, Employee360Observer(this, 5))
        }

        binding.callButton.setOnClickListener { dialFirstNumber() }
        binding.emailButton.setOnClickListener { sendEmail() }
        binding.orgChartButton.setOnClickListener { openOrgChart() }
        binding.avatar.setOnClickListener { openAvatar() }

        // After recreation, the restored child is found by its tag, so the section fragment is
        // added only once.
        if (childFragmentManager.findFragmentByTag("Employee360FormFragment") == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.employee360_form_container, Employee360FormFragment(), "Employee360FormFragment")
                .commit()
        }

        // Runs in the view's lifecycle scope and is cancelled when the view is destroyed. The user
        // fetch starts only after the session task's run returns.
        viewLifecycleOwner.lifecycleScope.launch {
            UserSessionInfoTask(viewModel).run()
            fetchUserDetails(view)
        }
    }

    /** Asks the server for the user again; the result lands in the local table (observed above). */
    fun fetchUserDetails(view: View?) {
        val id = employeeId
        // A null view, a missing activity or a missing employee id means nothing is enqueued.
        if (view == null || activity == null || id == null) return
        // The stored domain is used first; otherwise the full domain of the current session is
        // used, and that can still be null.
        val domain = domainName ?: viewModel.uiState.value?.sessionResponse?.session?.account?.fullDomain
        val request = OneTimeWorkRequest.Builder(UserWorker::class.java)
            .setInputData(ApiRequests.buildUserParseRequest(domain, id))
            .addTag("UserWorker")
            .build()
        val workManager = WorkManager.getInstance(requireContext().applicationContext)
        // Each call enqueues a new request and adds another observer for it, tied to the view's
        // lifecycle.
        workManager.enqueue(request)
        workManager.getWorkInfoByIdLiveData(request.id)
            .observe(viewLifecycleOwner) { workInfo ->
                // Enqueued and running states are ignored; only finished work updates the screen.
                if (workInfo != null && workInfo.state.isFinished) {
                    if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                        removeErrorFragment()
                    } else {
                        // Failures are read as JSON under the "error" key. With no such key, an
                        // ErrorResponse with an empty code is built, and it counts as a non-404
                        // error.
                        val errorJSON = workInfo.outputData.getString("error")
                        val errorResponse = if (errorJSON != null) {
                            JsonUtils.mapJsonToModel(errorJSON, ErrorResponse::class.java, context) as ErrorResponse
                        } else {
                            ErrorResponse().apply { ErrorCode = "" }
                        }
                        // Example: ErrorCode "404" adds the error fragment with the not-found
                        // texts and nothing more. ErrorCode "" or "500" adds it with no arguments
                        // and also calls showErrorFiltered.
                        showErrorFragment(errorResponse)
                        // A 404 shows only the error fragment; any other code also shows the
                        // filtered error inside root_view.
                        if (errorResponse.ErrorCode != "404") {
                            // view was checked for null on entry and is captured as a parameter,
                            // so the !! cannot throw here.
                            showErrorFiltered(view!!.findViewById<ViewGroup>(R.id.root_view), errorResponse, false)
                        }
                        // Only the failure branch hides the shimmer in this method.
                        ViewUtils.setVisible(binding.shimmerLayout, false)
                    }
                }
            }
    }

    fun populateUserDetails(userDetails: UserDetails?, view: View?) {
        // Without a user or a view nothing changes; the user field is updated only after both
        // checks pass.
        val current = userDetails?.user ?: return
        if (view == null) return
        user = current
        binding.shimmerLayout.visibility = View.GONE
        // Null parts are dropped: firstName "Ana" with a null lastName gives "Ana", and two nulls
        // give an empty name.
        val fullName = listOfNotNull(current.firstName, current.lastName).joinToString(" ")
        binding.name.text = fullName
        binding.designation.text = current.designation ?: ""
        // The load callbacks set canOpenAvatar. Until one of them fires, openAvatar ignores taps
        // on another user's picture.
        binding.avatar.loadUserAvatarImage(
            imageUrl = current.avatar?.expiringUrls?.medium,
            avatarId = current.avatar?.id,
            initialText = fullName,
            height = resources.getDimensionPixelSize(R.dimen.org_chart_hero_icon),
            onSuccess = { canOpenAvatar = true },
            onFailed = { canOpenAvatar = false }
        )
        binding.pronunciationIcon.setOnClickListener {
            // The state is read at tap time. Record-not-available opens the recorder if
            // RECORD_AUDIO is granted; otherwise it requests the permission with code 601. Play
            // starts only for a user with a pronunciation, and any other state ignores the tap.
            when (pronunciationViewModel.audioState) {
                is EmployeeNamePronunciationViewModel.AudioPlayingUIState.RecordNotAvailable ->
                    if (ContextCompat.checkSelfPermission(requireActivity(), "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) openRecorder(current)
                    else requestPermissions(arrayOf("android.permission.RECORD_AUDIO"), 601)
                is EmployeeNamePronunciationViewModel.AudioPlayingUIState.PlayState -> if (current.namePronunciation != null) pronunciationViewModel.startPlayingAudio(current)
                is EmployeeNamePronunciationViewModel.AudioPlayingUIState.PlayingState -> pronunciationViewModel.stopPlayingAudio()
                else -> {}
            }
        }
        // With a stored pronunciation, the audio is downloaded and the initial playing state is
        // set. Without one, the state becomes record-not-available, and the tap handler above
        // turns that into recording.
        if (current.namePronunciation != null) {
            viewModel.downloadAudio(current)
            viewModel.setInitialStateForPlayingAudio()
        } else {
            viewModel.setRecordNotAvailableState()
        }
        // Phone numbers load in the view's scope and stop with the view. The section fragment
        // below is initialized only when it holds a different user, so a repeated row for the same
        // id does not reset it.
        viewLifecycleOwner.lifecycleScope.launch { LoadPhoneNumbersTask(viewModel, current).run() }
        (childFragmentManager.findFragmentByTag("Employee360FormFragment") as? Employee360FormFragment)
            ?.takeIf { it.user?.id != current.id }?.initEmployeeSectionValues(current, employeeFormId)
    }

    fun openRecorder(user: User) {
        // When the record sheet reports back, the user is fetched again using the fragment's view
        // at that moment; if that view is null, the fetch is skipped.
        NamePronunciationUtil(requireActivity()).openRecordBottomSheet(
            parentFragmentManager,
            binding.root,
            user,
            { _, _ -> fetchUserDetails(view) }
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 601 is the request code of the name pronunciation recording permission
        if (requestCode == 601) {
            val current = user
            // An empty result, as after a cancelled request, leads to the denied dialog, as do a
            // refusal and a missing user.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && current != null) {
                openRecorder(current)
            } else {
                NamePronunciationUtil(requireActivity()).showPermissionDeniedDialog()
            }
        }
    }

    /** While in the error state, back leaves the profile for the home screen. */
    fun setHasErrorState(hasErrorState: Boolean) {
        // The error state is stored in the view model's isEditing flag, so it outlives the view.
        viewModel.isEditing = hasErrorState
    }

    fun setAppBarVisibility(visibility: Int) {
        binding.headerLayout.visibility = visibility
    }

    fun showErrorFragment(errorResponse: ErrorResponse?) {
        // Does nothing once detached or before the view exists.
        if (!isAdded || view == null) return
        setHasErrorState(true)
        // The tag check keeps a single error fragment; a second failure leaves the first one and
        // its texts in place.
        if (childFragmentManager.findFragmentByTag("EmployeeNoInternetErrorFragment") == null) {
            val errorFragment = EmployeeNoInternetErrorFragment()
            // A user the server doesn't have (404) reads as not found, not as a connection error
            if (errorResponse?.ErrorCode == "404") errorFragment.arguments = bundleOf(
                "error_msg_title" to getString(R.string.not_found), "error_msg_desc" to getString(R.string.resource_not_found))
            // commitAllowingStateLoss does not throw if the state has already been saved; in that
            // case the change can be lost on restore.
            childFragmentManager.beginTransaction()
                .add(R.id.root_view, errorFragment, "EmployeeNoInternetErrorFragment")
                .commitAllowingStateLoss()
        }
    }

    fun removeErrorFragment() {
        // Also does nothing when no error fragment is present, so repeated successes change
        // nothing.
        if (!isAdded) return
        childFragmentManager.findFragmentByTag("EmployeeNoInternetErrorFragment")?.let {
            childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
    }

    private fun dialFirstNumber() {
        // Only the first number is used, and a missing or empty list opens nothing. ACTION_DIAL
        // fills in the dialer without placing the call.
        val number = viewModel.phoneNumbers.value?.firstOrNull()?.number ?: return
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }

    private fun sendEmail() {
        // Without a shown user or an email, no mail app opens.
        val email = user?.email ?: return
        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")))
    }

    private fun openOrgChart() {
        // The user's id is passed for both id parameters, together with the name, designation,
        // reportee count and medium avatar URL.
        val current = user ?: return
        startActivity(
            EmployeeOrgChartActivity.EmployeeOrgChartIntentFactory().newIntent(
                requireContext(), current.id, current.id, employeeFormId, current.firstName,
                current.lastName, current.designation, current.reporteesCount, current.avatar?.expiringUrls?.medium
            )
        )
    }

    /**
     * The own avatar opens the photo and name pronunciation editor; another user's picture, once
     * loaded, opens full screen.
     */
    private fun openAvatar() {
        val current = user ?: return
        // The launching activity's "user_Id" extra is compared with the shown id to recognise the
        // own profile. For others, a null or false canOpenAvatar makes the tap do nothing.
        if (getActivityExtra("user_Id") == current.id) {
            startActivity(Intent(requireContext(), BaseEditActivity::class.java)
                .putExtra(BaseEditActivity.ARG_FRAGMENT_TYPE, 2).putExtra("viewing_employee_id", current.id))
        } else if (canOpenAvatar == true) {
            startActivity(Intent(requireContext(), EmployeeProfilePictureActivity::class.java)
                .putExtra("image_url", current.avatar?.expiringUrls?.medium).putExtra("image_avatar_id", current.avatar?.id)
                .putExtra("user_name", current.firstName).putExtra("title", binding.name.text.toString()))
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume: with no network connection, the loading shimmer is hidden.
        if (EmployeeFormSections.isNetworkConnected(context).not()) {
            binding.shimmerLayout.visibility = View.GONE
        }
    }
}
