/*
 * Shows one employee's details screen. The employee id comes from the hosting activity's intent.
 * The screen observes that employee's stored row in the local database. At the same time it
 * enqueues a UserWorker through WorkManager to refresh the row. When the worker finishes, a
 * failure shows an error or the offline view, and a success removes the offline view. Each
 * database emission is rendered by showUserDetails. The fragment also lets the viewer call, email,
 * open the org chart, and view, replace or remove the profile picture through
 * EmployeeEditViewModel. The shared `user` field ties these actions to the last employee rendered.
 */
package com.ralrolor.evvelin.hris.fragment

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.ralrolor.androidbaselibrary.httpclient.FDNetworkImageView
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.db.PersistenceDatabase
import com.ralrolor.evvelin.hris.activity.EmployeeOrgChartActivity
import com.ralrolor.evvelin.hris.activity.EmployeeProfilePictureActivity
import com.ralrolor.evvelin.hris.worker.UserWorker
import com.ralrolor.evvelin.timeoff.fragment.NoInternetErrorFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.snackbar.Snackbar

import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.launch

import main.app.core.access.AccessChecker
import app.filter.BaseFragment
import main.app.core.common.fragment.OptionsBottomSheetDialog
import main.app.core.common.model.CalendarItem
import main.app.core.common.model.ErrorResponse
import main.app.core.connectivity.viewmodel.RetryViewModel
import main.app.core.data.entity.UserEntity
import main.app.core.helper.parse.ParseHelper
import main.app.core.hris.model.PhoneNumber
import main.app.core.hris.util.PhoneNumberHelper
import main.app.core.hris.viewmodel.EmployeeEditViewModel
import main.app.core.hris.viewmodel.RequestState

import main.app.library.AppUtils
import main.app.library.dialog.DialogHelper
import main.app.library.image.listener.NetworkImageViewListener
import main.app.library.util.AvatarColorUtil
import main.app.library.util.EmailUtils

/**
 * The fragment is its own app bar offset listener, its own click handler for the header icons and
 * contact rows, and its own observer of the employee's database LiveData.
 */
class EmployeeDetailsFragment : BaseFragment(), AppBarLayout.OnOffsetChangedListener, View.OnClickListener, Observer<UserEntity?> {
    /**
     * The employee currently shown. It is set from each database emission in onChanged and
     * replaced by the item returned after a picture change. It stays null until the first row
     * arrives, and the phone, email and picture actions read it.
     */
    private var user: CalendarItem? = null
    /**
     * Created lazily by showProgressDialog and reused for later uploads or removals. It is
     * dismissed when the avatar loads, fails to load, is absent, or the picture request fails.
     */
    private var progressDialog: Dialog? = null
    /**
     * Database query for the viewed employee. It stays null when the intent has no non-blank
     * employee id, and then the switchMap in fetchUserData has no source to emit from.
     */
    private var userLiveData: LiveData<UserEntity>? = null
    /**
     * Latest user given to loadProfileImage. The one-time api request observer reads this field
     * instead of capturing a parameter, so later calls change which user it refreshes.
     */
    private var profileImageUser: CalendarItem? = null
    /**
     * Makes sure the api request observer is attached only once per view. onDestroyView resets it
     * so the next view attaches its own observer.
     */
    private var apiRequestObserved = false

    /**
     * Kept as a field so onDestroyView can remove this exact instance from the activity-scoped
     * RetryViewModel. A true value clears the offline view, shows the content again and restarts
     * the fetch. A false value is ignored.
     */
    private val refreshObserver = Observer<Boolean> { result ->
        if (result) {
            hideNoInternetFragment()
            setContentVisibility(View.VISIBLE)
            val rootView = view
            setRefreshing2(true)
            fetchUserData(rootView)
        }
    }

    /**
     * Launchers are registered as field initializers because registration has to happen before the
     * fragment is started. This one receives the result of the gallery picker.
     */
    private val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The returned intent's data is the content Uri of the chosen image. It is decoded
            // into a full-size Bitmap, and the upload only happens when an employee is already
            // loaded.
            result.data?.let { resultIntent ->
                val selectedImage: Uri? = resultIntent.data
                try {
                    val bitmap: Bitmap =
                        MediaStore.Images.Media.getBitmap(
                            requireContext().contentResolver,
                            selectedImage
                        )
                    user?.id?.let { userID ->
                        val domainName = getUserInfo("domain_name")
                        uploadProfilePicture(bitmap, domainName, userID)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The capture intent is launched without an output Uri, so the camera app returns a small
     * Bitmap in the "data" extra. The safe cast yields null for anything else, and
     * uploadProfilePicture ignores a null bitmap.
     */
    private val launchCamera: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.extras?.let { extras ->
                val capturedImage = extras.get("data") as? Bitmap
                user?.id?.let { userID ->
                    val domainName = getUserInfo("domain_name")
                    uploadProfilePicture(capturedImage, domainName, userID)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_employee_detail
    }

    /**
     * The offset listener is attached here and removed in onStop. Returning on a null view keeps
     * findViewById from running without a layout.
     */
    override fun onResume() {
        super.onResume()

        view ?: return
        requireView().findViewById<AppBarLayout>(R.id.appbar_layout).addOnOffsetChangedListener(
            this,
        )
    }

    /**
     * Removing the listener stops the toolbar restyling while the fragment is not visible.
     */
    override fun onStop() {
        super.onStop()

        val appbar = requireView().findViewById<AppBarLayout>(R.id.appbar_layout)
        appbar.removeOnOffsetChangedListener(this)
    }

    /**
     * The RetryViewModel is scoped to the activity, so its LiveData outlives this view. Both the
     * owner-bound observers and the refreshObserver instance are removed. Clearing
     * apiRequestObserved lets a recreated view register its api request observer again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        removeLiveDataObservers()
        apiRequestObserved = false

        if (activity == null) {
            return
        }
        val ptrExecutionModel = ViewModelProvider(requireActivity()).get(RetryViewModel::class.java)
        ptrExecutionModel.networkAvailable.removeObservers(this)
        ptrExecutionModel.networkAvailable.removeObserver(refreshObserver)
    }

    /**
     * Sets the view to 35% of the full screen height, read from the system display metrics. For
     * example, 2000 px gives 700. The height is 0 when detached. The same value sizes both the
     * image container and the picture.
     */
    private fun setViewHeight(resId: Int, rootView: View) {
        val view = rootView.findViewById<View>(resId)
        val height = if (activity == null)
            0
        else
            (Resources.getSystem().displayMetrics.heightPixels * 0.35f).toInt()
        val params = view.layoutParams
        params.height = height
        view.layoutParams = params
    }

    /**
     * The steps run in this order: size the header, wire the icons, hide the manager section, set
     * up pull-to-refresh, subscribe to network recovery, attach the database observer, then start
     * the network fetch. userLiveData must already be assigned when fetchUserData builds its
     * switchMap.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setViewHeight(R.id.emp_image_container, view)
        setViewHeight(R.id.emp_pic, view)

        view.findViewById<View>(R.id.close_icon).setOnClickListener(this)
        view.findViewById<View>(R.id.back_icon).setOnClickListener(this)
        // The lookup is null-safe, so the manager section is only hidden when that child fragment
        // already exists.
        val mgrFragment: EmployeeManagerFragment? =
            childFragmentManager.findFragmentByTag("EmployeeManagerFragment") as EmployeeManagerFragment?
        mgrFragment?.setViewVisibility(View.GONE)

        val swipeRefreshLayout =
            view.findViewById<View>(R.id.employee_details_pull_down) as SwipeRefreshLayout
        swipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_blue_bright,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light
        )

        // Every pull-to-refresh enqueues another worker request and adds fresh observers bound to
        // the view lifecycle.
        swipeRefreshLayout.setOnRefreshListener {
            setRefreshing2(true)
            fetchUserData(view)
        }

        // The empty view is given half the screen height. For example, 2000 px gives 1000.
        val emptyView: View = view.findViewById<View>(R.id.empty_view)
        var height = Resources.getSystem().displayMetrics.heightPixels
        emptyView.layoutParams = LinearLayout.LayoutParams(
            emptyView.width, (height / 2)
        )

        if (activity != null) {
            val ptrExecutionModel = ViewModelProvider(requireActivity()).get(RetryViewModel::class.java)
            ptrExecutionModel.networkAvailable.observe(viewLifecycleOwner, refreshObserver)
        }
        if (activity != null) {
            setRefreshing2(true)
            val localDatabase = PersistenceDatabase.getInstance(requireContext().applicationContext)
            val employeeId = getIntentExtra("viewing_employee_id")
            // Old observers are detached before userLiveData is reassigned, so the previous
            // query's LiveData stops calling onChanged.
            removeLiveDataObservers()
            // The trim removes every leading and trailing character up to a space. An id such as "
            // " therefore counts as empty, and no database row is observed.
            if (employeeId != null && employeeId.trim { it <= ' ' }
                    .isNotEmpty()) {
                userLiveData = localDatabase.userDao().getUserEntity(employeeId)
                userLiveData?.observe(viewLifecycleOwner, this)
            }
        }
        // The fetch runs even without an employee id. In this callback the fragment's view is
        // already set, so this.view is non-null.
        fetchUserData(this.view)
    }

    /**
     * The database LiveData is observed with viewLifecycleOwner, not this fragment.
     * removeObservers(this) therefore does not reach that registration, and removeObserver(this)
     * is the call that detaches it.
     */
    private fun removeLiveDataObservers() {
        if (userLiveData != null) {
            userLiveData!!.removeObservers(this)
            userLiveData!!.removeObserver(this)
        }
    }

    /**
     * The worker input carries the domain name and employee id, and the request is tagged
     * "UserWorker". Its WorkInfo feeds handleWorkInfo. The switchMap subscribes to userLiveData
     * once the first WorkInfo arrives; later emissions switch to the same instance and change
     * nothing. Each call adds new observers that last until the view is destroyed.
     */
    private fun fetchUserData(nullableView: View?) {
        if (activity == null || nullableView == null) {
            return
        }

        val employeeId = getIntentExtra("viewing_employee_id")
        val applicationContext = requireContext().applicationContext
        val inputData = AppUtils.createUserWorkerInput(getUserInfo("domain_name"), employeeId)
        val oneTimeWorkRequest = OneTimeWorkRequest.Builder(UserWorker::class.java)
            .setInputData(inputData)
            .addTag("UserWorker")
            .build()
        WorkManager.getInstance(applicationContext).enqueue(oneTimeWorkRequest)
        val workInfoLiveData = WorkManager.getInstance(requireContext().applicationContext)
            .getWorkInfoByIdLiveData(oneTimeWorkRequest.id)
        workInfoLiveData.observe(viewLifecycleOwner, Observer { workInfo ->
            handleWorkInfo(workInfo, nullableView)
        })
        // Once the worker reports back, keep rendering the locally stored user.
        val userEntityLiveData = Transformations.switchMap(workInfoLiveData) { _: WorkInfo? -> userLiveData }
        // The fragment's view is read when each value arrives, and showUserDetails returns when it
        // is null.
        userEntityLiveData.observe(viewLifecycleOwner, Observer { userEntity ->
            showUserDetails(userEntity, view)
        })
    }

    /**
     * Emissions before a finished state are ignored, so the refresh indicator stays on while the
     * work is enqueued or running. Finished means SUCCEEDED, FAILED or CANCELLED. Every
     * non-success is treated as an error, and its details are read from the worker's "error"
     * output as JSON.
     */
    private fun handleWorkInfo(workInfo: WorkInfo?, rootView: View) {
        if (workInfo == null) {
            return
        }
        val state = workInfo.state
        if (!state.isFinished) {
            return
        }
        val outputData = workInfo.outputData
        if (state != WorkInfo.State.SUCCEEDED) {
            val errorString = outputData.getString("error")
            val errorResponse: ErrorResponse
            if (errorString != null) {
                errorResponse =
                    ParseHelper.mapJsonToModel(errorString, ErrorResponse::class.java, context) as ErrorResponse
            } else {
                AppUtils.logEvent(
                    requireContext(), "employee_details_screen", "verifyInternetFail Response",
                    "errorString is null"
                )
                // With no error string, the code is set to empty. The null-code log below then
                // stays silent, and the offline check fails, so only the generic error is shown.
                errorResponse = ErrorResponse()
                errorResponse.code = ""
            }
            if (errorResponse.code == null) {
                AppUtils.logEvent(
                    requireContext(), "employee_details_screen", "verifyInternetFail Error code",
                    errorString
                )
            }
            // Only a non-null code can match the offline case. The view and isAdded checks keep
            // the child transaction from running on a detached fragment.
            val errorCode = errorResponse.code
            // Error code 10001 switches the screen to the offline view.
            if (errorCode != null && errorCode == "10001" && view != null && isAdded) {
                setContentVisibility(View.GONE)
                val childFm = childFragmentManager
                val transaction = childFm.beginTransaction()
                // The NoInternetErrorFragment is added only when none is present, so repeated
                // failures do not stack copies. commitAllowingStateLoss lets the add go through
                // even after state was saved.
                if (childFm.findFragmentByTag("NoInternetErrorFragment") == null) {
                    transaction.add(R.id.root_view, NoInternetErrorFragment(), "NoInternetErrorFragment")
                    transaction.commitAllowingStateLoss()
                }
            }
            // The error response is shown on every failure, including the offline case.
            showErrorResponse(rootView.findViewById<ViewGroup>(R.id.root_view), errorResponse)
        } else {
            hideNoInternetFragment()
        }
        // The indicator is turned off only after a finished state, success or failure.
        setRefreshing2(false)
    }

    /**
     * A null emission also clears `user`, which disables the actions that depend on it. The form
     * fragment is loaded only when a user is present, using the form id from the intent.
     */
    override fun onChanged(result: UserEntity?) {
        val userResult = result
        user = userResult?.user
        showUserDetails(userResult, view)
        if (userResult?.user != null) {
            val employeeFormId = getIntentExtra("employee_form_id")
            getEmployeeFormFragment()?.loadForm(userResult.user, employeeFormId)
        }
    }

    /**
     * Does nothing when no fragment carries the tag. It is called both on success and whenever
     * data is rendered.
     */
    private fun hideNoInternetFragment() {
        val childFm = childFragmentManager
        val fragment = childFm.findFragmentByTag("NoInternetErrorFragment")
        if (fragment != null) {
            childFm.beginTransaction().remove(fragment).commit()
        }
    }

    /**
     * The app bar and content container are toggled together, while the offline fragment sits in
     * root_view. With the content gone, only the offline view remains.
     */
    private fun setContentVisibility(visibility: Int) {
        if (view == null) {
            return
        }
        val appBarLayoutView = requireView().findViewById<View>(R.id.appbar_layout)
        val fragmentContainer = requireView().findViewById<View>(R.id.fragment_container)
        appBarLayoutView.visibility = visibility
        fragmentContainer.visibility = visibility
    }

    /**
     * Guards calls that arrive from asynchronous callbacks after the view has been destroyed.
     */
    private fun setRefreshing2(isRefreshing: Boolean) {
        if (view != null && isAdded) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.employee_details_pull_down).isRefreshing =
                isRefreshing
        }
    }

    private fun getEmployeeFormFragment(): EmployeeFormFragment? {
        return childFragmentManager.findFragmentByTag("EmployeeFormFragment") as EmployeeFormFragment?
    }

    /**
     * Reads from the hosting activity's intent. It returns null when detached or when the extra is
     * missing.
     */
    private fun getIntentExtra(key: String): String? {
        return activity?.let { it.intent.getStringExtra(key) }
    }

    /**
     * Returns true only if some entry has a non-empty number. A null list, an empty list, or one
     * holding only null or empty numbers gives false.
     */
    private fun hasPhoneNumber(phoneNumbers: List<PhoneNumber>?): Boolean {
        if (phoneNumbers != null && phoneNumbers.isNotEmpty()) {
            for (phoneNumber in phoneNumbers) {
                val number = phoneNumber.number
                if (number != null && number.isNotEmpty()) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * The back icon finishes without a result. The close icon sets RESULT_OK before finishing, so
     * the caller can tell the two apart.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.back_icon -> if (activity != null) {
                requireActivity().finish()
            }
            R.id.close_icon -> {
                if (activity == null) {
                    return
                }
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }
            // The org chart screen receives the same three intent extras, plus the user info added
            // by addUserInfo.
            R.id.org_chart_title -> {
                val context = requireContext()
                val employeeId = getIntentExtra("viewing_employee_id")
                val userId = getIntentExtra("user_Id")
                val employeeFormId = getIntentExtra("employee_form_id")
                val activityIntent =
                    Intent(context, EmployeeOrgChartActivity::class.java)
                        .apply {
                            putExtra(
                                "viewing_employee_id",
                                employeeId
                            )
                            putExtra(
                                "employee_form_id",
                                employeeFormId
                            )
                            putExtra("user_Id", userId)
                        }

                addUserInfo(activityIntent, "user_Id", "domain_name")
                startActivity(activityIntent, null)
            }
            // loadProfileImage stores the avatar URL in the tag. A null tag means there is no
            // picture, so tapping offers the picture options instead of the full-screen viewer.
            R.id.emp_pic -> {
                val imageUrl = view.tag as? String
                if (imageUrl == null) {
                    showPictureOptions()
                    return
                }
                val activityIntent =
                    Intent(
                        activity,
                        EmployeeProfilePictureActivity::class.java
                    )
                activityIntent.putExtra("image_url", imageUrl)
                addUserInfo(activityIntent, "user_Id", "domain_name")
                startActivity(activityIntent, null)
            }

            // A first quick check looks at both lists. Only if either has a number does the
            // coroutine build the list. A section is added only when its form field exists, is not
            // hidden and has a number. The recorded index marks where that section's header sits.
            R.id.phone_title -> {
                val currentUser = user
                if (!hasPhoneNumber(currentUser?.personalDetails?.phoneNumbers) &&
                    !hasPhoneNumber(currentUser?.workDetails?.phoneNumbers)
                ) {
                    DialogHelper.getInstance().showMessage(context, R.string.no_phone_calls) {}
                    return
                }
                val personalInfo = user?.personalDetails
                val workInfo = user?.workDetails
                val phoneNumbers = ArrayList<PhoneNumber>()
                // -1 matches no list position, so the adapter stays enabled everywhere for a
                // section that was not added.
                var personalListIndex: Int = OUT_OF_RANGE_INDEX
                var workListIndex: Int = OUT_OF_RANGE_INDEX

                val personalString = getString(R.string.personal)
                val workString = getString(R.string.work)
                val viewModel = ViewModelProvider(this).get(EmployeeEditViewModel::class.java)

                viewModel.viewModelScope.launch {
                    if (user?.id != null) {

                        val personalNumbers = viewModel.getFormField("phone_numbers")
                        if (personalNumbers != null && personalNumbers.hidden != true && hasPhoneNumber(
                                personalInfo?.phoneNumbers
                            )
                        ) {
                            personalListIndex = phoneNumbers.size
                            addPhoneEntries(
                                phoneNumbers,
                                personalString,
                                personalInfo?.phoneNumbers
                            )
                        }

                        val workNumbers = viewModel.getFormField("work_numbers")
                        if (workNumbers != null && workNumbers.hidden != true && hasPhoneNumber(workInfo?.phoneNumbers)) {
                            workListIndex = phoneNumbers.size
                            addPhoneEntries(
                                phoneNumbers,
                                workString,
                                workInfo?.phoneNumbers
                            )
                        }

                        // The list holds one header per section followed by its numbers. For
                        // example, one personal number and no work section gives [Personal, n1]:
                        // size 2, so n1 is dialled directly. Two personal numbers give size 3 and
                        // open the chooser.
                        when (phoneNumbers.size) {
                            0 -> {
                                activity?.let {
                                    val view =
                                        it.findViewById<View>(R.id.root_view) ?: return@let
                                    val hostActivity = activity
                                    val message = getString(R.string.no_phone_numbers_available)
                                    Snackbar.make(
                                        view,
                                        Html.fromHtml(
                                            "<font color='#FFFFFF'>${message}</font>"
                                        ),
                                        Snackbar.LENGTH_SHORT
                                    ).also {
                                        // The snackbar is skipped if the host activity is
                                        // finishing. Allowing four lines keeps a long message from
                                        // being cut off.
                                        if (!(hostActivity as AppCompatActivity).isFinishing) {
                                            it.view.findViewById<TextView>(R.id.snackbar_text).maxLines =
                                                4
                                            it.show()
                                        }
                                    }
                                }
                            }
                            // A single section header followed by its only number.
                            2 -> {
                                dialNumber(phoneNumbers[1].number)
                            }
                            else -> {
                                AlertDialog.Builder(view.context).apply {
                                    setIcon(R.drawable.ic_phone_line)
                                    setTitle(R.string.select_number)

                                    val dialogAdapter = object : ArrayAdapter<String>(
                                        view.context,
                                        android.R.layout.select_dialog_item
                                    ) {
                                        // Section headers are not selectable.
                                        override fun isEnabled(position: Int): Boolean {
                                            // For [Personal, n1, Work, w1], personalListIndex is 0
                                            // and workListIndex is 2, so only positions 1 and 3
                                            // can be tapped.
                                            return position != personalListIndex && position != workListIndex
                                        }
                                    }
                                    // Every entry in phoneNumbers has a non-null number, headers
                                    // included. Adapter positions therefore line up with the
                                    // indices recorded above.
                                    phoneNumbers.forEach { phoneNumberItem ->
                                        phoneNumberItem.number?.let { phone ->
                                            dialogAdapter.add(phone)
                                        }
                                    }

                                    setNegativeButton(R.string.cancel) { dialog, _ ->
                                        dialog.dismiss()
                                    }
                                    setAdapter(dialogAdapter) { _, which ->
                                        val selectedNumber = dialogAdapter.getItem(which)
                                        // As a second guard, a tapped string equal to a section
                                        // title is never dialled.
                                        if (selectedNumber != null && selectedNumber != personalString &&
                                            selectedNumber != workString
                                        ) {
                                            dialNumber(selectedNumber)
                                        }
                                    }
                                }.show()
                            }
                        }
                    }
                }
            }

            R.id.email_title -> {
                // The email app opens only when an address is non-empty. Null or empty shows a
                // message instead.
                if (user?.userEmail?.isNotEmpty() != true) {
                    DialogHelper.getInstance().showMessage(context, R.string.no_email) {}
                } else {
                    EmailUtils.sendEmail(activity, user?.userEmail)
                }
            }

            R.id.edit_profile_picture -> {
                showPictureOptions()
            }

        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
     * call permission is needed.
     */
    private fun dialNumber(phoneNumber: String) {
        val activityIntent =
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
        addUserInfo(activityIntent, "user_Id", "domain_name")
        startActivity(activityIntent, null)
    }

    private fun dismissProgressDialog() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * An existing dialog is shown again. Otherwise a new one comes from DialogHelper, and the
     * shown code does not call show() on it.
     */
    private fun showProgressDialog() {
        progressDialog = progressDialog?.apply {
            show()
        } ?: DialogHelper.getInstance().createProgressDialog(
            requireContext(),
            R.string.dialog_progress,
            false
        )
    }

    /**
     * The option array that includes removal is used only when the user has an avatar. Without
     * one, there is no position 2.
     */
    private fun showPictureOptions() {
        val dialog = OptionsBottomSheetDialog()
        val resourceId = if (user?.avatar != null) R.array.edit_picture_options
        else R.array.edit_picture_options_without_remove

        val optionList = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_list_item_1,
            resources.getStringArray(resourceId)
        )
        // Options: 0 = pick from gallery, 1 = take a photo, 2 = remove the current photo.
        dialog.itemClickListener = object : OptionsBottomSheetDialog.OnItemClickListener {
            override fun onItemClick(position: Int, view: View) {
                dialog.dismiss()
                if (position == 0) {
                    // Failures while starting the picker, such as no app handling ACTION_PICK, are
                    // shown as a long toast.
                    try {
                        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        pickImageLauncher.launch(intent)
                    } catch (e: Exception) {
                        Toast.makeText(requireContext(), e.message, Toast.LENGTH_LONG).show()
                    }
                } else if (position == 1) {
                    // Without camera permission, the request goes out with code 1000, and
                    // onRequestPermissionsResult launches the camera once it is granted.
                    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(
                            arrayOf(Manifest.permission.CAMERA),
                            1000
                        )
                    } else {
                        launchCamera()
                    }
                } else if (position == 2) {
                    // Removal needs both a loaded user and an avatar id. The result goes through
                    // onProfilePictureResult, which ends the progress dialog.
                    user?.let { currentUser ->
                        currentUser.avatar?.id?.let { avatarId ->
                            val domainName = getUserInfo("domain_name")
                            val userId = currentUser.id
                            showProgressDialog()
                            val viewModel =
                                ViewModelProvider(this@EmployeeDetailsFragment).get(EmployeeEditViewModel::class.java)
                            viewModel.removeProfilePicture(domainName, userId, avatarId) { message, isSuccess, data ->
                                onProfilePictureResult(message, isSuccess, data)
                            }
                        }
                    }

                }
            }
        }
        val dialogTitle = getString(R.string.profile_photo)

        dialog.apply {
            adapter = optionList
            title = dialogTitle
            show(childFragmentManager, tag)
        }
    }


    /**
     * The camera is launched only when some app can handle the capture intent. Otherwise nothing
     * happens.
     */
    private fun launchCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(requireContext().packageManager) != null) {
            launchCamera.launch(takePictureIntent)
        }
    }


    /**
     * The request code is not checked. A grant of the first permission launches the camera, while
     * a denial or an empty result does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            launchCamera()
        }
    }

    private fun setClickListener(viewId: Int, rootView: View) {
        rootView.findViewById<View>(viewId).setOnClickListener(this)
    }

    /**
     * Returns without changes when there is no entity, no view, no user, or the fragment is
     * detached. Any rendered data, cached ones included, brings the content back and removes the
     * offline view.
     */
    private fun showUserDetails(userEntity: UserEntity?, rootView: View?) {
        if (userEntity == null || rootView == null || !isAdded) {
            return
        }
        val currentUser = userEntity.user ?: return
        setContentVisibility(View.VISIBLE)
        hideNoInternetFragment()

        val toolbarTitle = rootView.findViewById<TextView>(R.id.toolbar_title)
        toolbarTitle.text = currentUser.name
        val employeeName = rootView.findViewById<TextView>(R.id.emp_name)
        employeeName.text = currentUser.name

        val jobDesignationTeam = rootView.findViewById<TextView>(R.id.job_destination_team)
        // The designation and department name are joined with " | " only when both are non-empty.
        // For example, "Engineer" and "Platform" give "Engineer | Platform", and only "Platform"
        // gives "Platform".
        val builder = StringBuilder()
        val designation = currentUser.designation
        if (designation != null && designation.isNotEmpty()) {
            builder.append(currentUser.designation)
        }
        val department = currentUser.department
        if (department != null) {
            val departmentName = department.name
            if (departmentName != null && departmentName.isNotEmpty()) {
                if (builder.isNotEmpty()) {
                    builder.append(" | ")
                }
                builder.append(departmentName)
            }
        }
        jobDesignationTeam.text = builder.toString()

        loadProfileImage(currentUser, rootView)
        setClickListener(R.id.phone_title, rootView)
        setClickListener(R.id.email_title, rootView)
        setClickListener(R.id.org_chart_title, rootView)

        val reporteeCount = rootView.findViewById<TextView>(R.id.reportee_count)
        val count = currentUser.reporteeCount
        reporteeCount.text = resources.getQuantityString(R.plurals.reportee, count, count)
        // The plural text is built for any count but is hidden when the count is zero or less.
        reporteeCount.visibility = if (currentUser.reporteeCount <= 0) View.GONE else View.VISIBLE

        val managerFragment =
            childFragmentManager.findFragmentByTag("EmployeeManagerFragment") as EmployeeManagerFragment?
        if (managerFragment != null) {
            val employeeFormId = getIntentExtra("employee_form_id")
            val currentEmployeeId = getUserInfo("user_Id")
            // Receives the stored `user` field, the form id and the signed-in user's id.
            managerFragment.loadManagerDetails(user, employeeFormId, currentEmployeeId)
        }

        getEmployeeFormFragment()?.updateUser(currentUser, getIntentExtra("employee_form_id"))

        // The org chart entry is only shown to users allowed to see it.
        val orgChartView = requireView().findViewById<View>(R.id.org_chart_title)
        val accessChecker = AccessChecker(requireContext())
        // Visibility changes only when the check reports back through the callback. Until then the
        // row keeps its current state.
        accessChecker.check("view1OrgChart", viewLifecycleOwner, { hasAccess: Boolean ->
            orgChartView.visibility = if (hasAccess) View.VISIBLE else View.GONE
        }, requireContext())
    }

    /**
     * Sets up the edit button and registers the api request observer once per view. It then draws
     * the initials on a coloured circle and loads the avatar. Every exit, whether no URL, load
     * error or load success, dismisses the progress dialog, which is how uploads and removals end
     * it.
     */
    private fun loadProfileImage(user: CalendarItem, view: View) {
        val button: ImageView = view.findViewById(R.id.edit_profile_picture)
        button.setOnClickListener(this)
        val viewMode = ViewModelProvider(this).get(EmployeeEditViewModel::class.java)

        // 1077 is the request type of a profile picture change.
        profileImageUser = user
        if (!apiRequestObserved) {
            apiRequestObserved = true
            viewMode.repository.apiRequestDao.getApiRequest(1077)
                .observe(viewLifecycleOwner, Observer { apiRequest ->
                    val currentUser = profileImageUser
                    // When a matching request exists and a user is set, the view model is asked to
                    // refresh that user's details, and the request is marked handled.
                    if (apiRequest != null && apiRequest.requestType == 1077 && currentUser != null) {
                        val userId = currentUser.id
                        val userTableId = getUserInfo("user_Id")
                        val profileInfo = HashMap<String, Any>()
                        // The refresh request carries only "avatar" under the "profile_info" key.
                        profileInfo["profile_info"] = listOf("avatar")
                        viewMode.updateUserDetails(
                            userId,
                            { message, isSuccess, data -> onProfilePictureResult(message, isSuccess, data) },
                            userTableId,
                            profileInfo
                        )
                        viewMode.setRequestState(RequestState.HANDLED)
                    }
                })
        }

        val empInitial = view.findViewById<TextView>(R.id.emp_initial)
        // emp_initial's background must be a GradientDrawable in the layout, or this cast throws.
        val backgroundGradient = empInitial.background as GradientDrawable

        backgroundGradient.setColor(AvatarColorUtil.getColor(user.name))

        empInitial.text = AppUtils.getInitials(user.name)

        val imageView = view.findViewById<View>(R.id.emp_pic) as FDNetworkImageView

        imageView.setOnClickListener(this)

        val image = user.avatar
        // A missing avatar, image or URL at any step gives a null URL.
        val imageURL = if (image == null) null else image.image
        val avatarUrl = if (imageURL == null) null else imageURL.url

        // With no URL, the old image and tag are cleared, so tapping the picture offers the
        // options instead, and the initials are shown.
        if (avatarUrl == null) {
            imageView.setImageDrawable(null)
            imageView.tag = null
            empInitial.visibility = View.VISIBLE
            dismissProgressDialog()
            return
        }
        imageView.tag = avatarUrl
        // The initials stay visible until the image has loaded. After a failed load they remain as
        // the fallback.
        imageView.setNetworkImageViewListenerListener(object : NetworkImageViewListener {
            override fun onError() {
                dismissProgressDialog()
            }

            override fun onSuccess() {
                empInitial.text = ""
                empInitial.visibility = View.GONE
                dismissProgressDialog()
            }
        })
        imageView.setImageUrl(avatarUrl)
    }

    /**
     * verticalOffset is 0 when the app bar is fully expanded and negative as it collapses.
     * Pull-to-refresh works only at 0, so a downward swipe expands the bar rather than refreshing.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val rootView = view
        activity ?: return; rootView ?: return

        val toolbar = rootView.findViewById<Toolbar>(R.id.emp_detail_toolbar)
        val toolBarTitle = rootView.findViewById<TextView>(R.id.toolbar_title)
        val backIcon = rootView.findViewById<AppCompatImageView>(R.id.back_icon)
        val closeIcon = rootView.findViewById<AppCompatImageView>(R.id.close_icon)

        val whiteColor =
            ContextCompat.getColor(requireActivity(), android.R.color.white)
        val transparent =
            ContextCompat.getColor(requireActivity(), android.R.color.transparent)

        val collapsingToolBar =
            rootView.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)

        rootView.findViewById<View>(R.id.employee_details_pull_down).isEnabled = verticalOffset == 0

        // scrollRange is the visible height of the collapsing toolbar. For example, height 700,
        // minimum 150 and offset -450 give 250, below 300, so the collapsed style applies. An
        // offset of -300 gives 400, so the expanded style applies.
        val scrollRange = collapsingToolBar.height + verticalOffset
        val scrollRangeMultiplier = 2

        when {
            (scrollRange < (collapsingToolBar.minimumHeight * scrollRangeMultiplier)) -> {
                toolBarTitle.setTextColor(whiteColor)
                toolbar.setBackgroundResource(R.drawable.gradient_background)
                closeIcon.setImageResource(R.drawable.ic_close_small_white)
                rootView.findViewById<View>(R.id.employee_details_pull_down).isEnabled = false
                backIcon.setImageResource(R.drawable.ic_arrow_back_white)
            }
            else -> {
                // While expanded, the toolbar title is transparent and grey icons are used.
                toolbar.setBackgroundColor(transparent)
                toolBarTitle.setTextColor(transparent)

                closeIcon.setImageResource(R.drawable.ic_cancel_grey_22)
                backIcon.setImageResource(R.drawable.arrow_back_grey)
            }
        }
    }

    /**
     * A failure dismisses the progress dialog and shows the message. A success replaces `user`
     * with the returned item and reloads its image, and loadProfileImage then dismisses the
     * dialog.
     */
    private fun onProfilePictureResult(message: String?, isSuccess: Boolean, data: Any?) {
        if (!isSuccess) {
            dismissProgressDialog()
            showErrorMessage(
                requireView().findViewById<ViewGroup>(android.R.id.content),
                message,
            )
        } else if (data is CalendarItem) {
            user = data
            loadProfileImage(data, requireView())
        }
    }

    /**
     * A null bitmap is ignored: no dialog is shown and no request is made.
     */
    private fun uploadProfilePicture(
        bitmap: Bitmap?,
        domainName: String,
        userId: String
    ) {
        if (bitmap != null) {
            showProgressDialog()
            val viewModel = ViewModelProvider(this).get(EmployeeEditViewModel::class.java)
            viewModel.uploadProfilePicture(bitmap, domainName, userId) { message, isSuccess, data ->
                onProfilePictureResult(message, isSuccess, data)
            }
        }
    }

    /**
     * A null list adds nothing, not even the header. The header is a PhoneNumber whose number
     * holds the section title. Numbers are added only when non-empty and not skipped by
     * PhoneNumberHelper. For example, a list [empty, "555"] under "Work" adds [Work, 555].
     */
    private fun addPhoneEntries(
        phoneNumbers: MutableList<PhoneNumber>,
        title: String?,
        phoneInfoList: List<PhoneNumber>?,
    ) {
        phoneInfoList?.let { phoneList ->
            // The section title is added as its own entry ahead of its numbers.
            phoneNumbers.add(PhoneNumber().apply {
                number = title
            })
            phoneList.forEach {
                it.number?.let { number ->
                    if (number.isNotEmpty() && !PhoneNumberHelper.shouldSkip(it)
                    ) {
                        phoneNumbers.add(it)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * No valid list position equals -1, so an unused section index never disables an adapter
         * row.
         */
        private const val OUT_OF_RANGE_INDEX = -1
    }
}
