/*
 * Shows and edits an employee's basic profile: names, designation, department, avatar, name
 * pronunciation and phone numbers. onViewCreated reads the user id and calls loadDataFromDb(true),
 * which loads the field configuration into childFieldMap and refreshes picklists through loadData;
 * the form is built only on a call with false. Each field appears only when childFieldMap has an
 * entry for its key, and each edit reports pending changes through onChangesUpdated. The state
 * shared across calls is childFieldMap, user and editBasicBinding. editBasicBinding is cleared in
 * onDestroyView, so late callbacks reach it only through null checks.
 */
package com.ralrolor.evvelin.hris.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.ralrolor.androidbaselibrary.httpclient.ImageLoader
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.view.CustomTextInputEditText
import com.ralrolor.evvelin.hris.worker.PickListWorker
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.EmployeeFormBinding
import evvelin.hris.listeners.EditBasicResultListener
import evvelin.hris.listeners.EmployeeEditBasicClickListener
import evvelin.hris.listeners.EmployeeEditBasicObserver
import evvelin.hris.listeners.HideKeyboardOnTouchListener
import evvelin.hris.listeners.NamePronunciationClickListener
import evvelin.hris.listeners.PickListSelectionListener2
import app.viewmodel.EmployeeEditViewModel
import extensions.setGone
import evvelin.features.hris.ui.common.analytics.HRISAnalyticsEvents
import evvelin.features.hris.ui.namepronunciation.viewmodel.EmployeeNamePronunciationViewModel
import evvelin.features.hris.util.NamePronunciationUtil
import evvelin.libraries.analytics.core.Analytics
import evvelin.libraries.common.business.data.model.common.ChildField
import evvelin.libraries.common.business.data.model.common.User
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.candidate.listeners.ViewStateObserver
import org.json.JSONObject
import html.HtmlFormatter
import app.employee.form.EmployeeFormSections
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream

/**
 * Hilt generates Hilt_EmployeeEditBasicFragment as a subclass of BaseEditFragment named in the
 * annotation, and injection of analytics happens through that generated base.
 */
@AndroidEntryPoint(BaseEditFragment::class)
class EmployeeEditBasicFragment : Hilt_EmployeeEditBasicFragment() {

  @Inject
  lateinit var analytics: Analytics

  /**
   * Scoped to this fragment by viewModels(). It is separate from the inherited profileViewModel
   * and holds the playback and download state of the name pronunciation.
   */
  val viewModel: EmployeeNamePronunciationViewModel by viewModels()

  companion object {
    // The user id is stored under "key_user_id", the same key onViewCreated reads it back from.
    fun newInstance(userId: String) = EmployeeEditBasicFragment().apply {
      arguments = Bundle().apply { putString("key_user_id", userId) }
    }
  }

  /**
   * Set from EmployeeEditViewModel.currentUser in loadDataFromDb. It is kept so the sheet can be
   * opened for this user once the audio permission is granted.
   */
  var user: User? = null
  lateinit var userId: String
  var editBasicBinding: EmployeeFormBinding? = null
  var displayNameInput: TextInputEditText? = null
  var firstNameInput: TextInputEditText? = null
  var lastNameInput: TextInputEditText? = null
  var middleNameInput: TextInputEditText? = null
  var designationInput: TextInputEditText? = null
  var departmentInput: CustomTextInputEditText? = null
  /**
   * Maps a field key such as "first_name" to its configuration. A missing key hides that field,
   * and a null map hides every configurable field.
   */
  var childFieldMap: HashMap<String, ChildField>? = null

  /**
   * Follows profileViewModel, so it becomes null after onDestroy clears that model.
   */
  override val loadingState: MutableLiveData<Boolean>?
    get() = profileViewModel?.isLoading

  /**
   * After a save, refetches the user only to rebind the avatar. The rebind is skipped if the fetch
   * returns null or the form view is already gone.
   */
  override fun onSaveStateChanged() {
    showMessage(binding.parentLayout, getString(R.string.saved_successfully))
    profileViewModel?.fetchUser(userId) { user ->
      if (user != null) {
        editBasicBinding?.let { bindAvatar(user, it) }
      }
    }
  }

  /**
   * Save is enabled and shown together, or disabled and hidden together.
   */
  override fun setSaveEnabled(z: Boolean) {
    binding.profileEditToolbar.textEditSave.isEnabled = z
    binding.profileEditToolbar.textEditSave.setGone(!z)
  }

  /**
   * Reuses the loading LiveData as the pending-changes signal. bindChildField calls this with true
   * on every text change.
   */
  override fun onChangesUpdated(z: Boolean) {
    profileViewModel?.isLoading?.value = z
  }

  /**
   * Both launchers are created during construction, which the Activity Result API requires before
   * the fragment reaches the created state. The listener's second argument is 0 here and 1 for the
   * capture launcher.
   */
  val pickPhotoLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult(), EditBasicResultListener(this, 0))

  val captureImageLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult(), EditBasicResultListener(this, 1))

  /**
   * Compresses the bitmap to JPEG at quality 100 in memory and writes it to an app-private file
   * with a fixed name, replacing any earlier file. Returns that name, or null if any step throws.
   */
  fun saveProfileImage(bitmap: Bitmap): String? {
    val fileName = "evvelin_my_profile_image"
    try {
      val fileOutputStream: FileOutputStream
      val stream = ByteArrayOutputStream()
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
      fileOutputStream =
        requireActivity().openFileOutput(fileName, Context.MODE_PRIVATE)
      // use closes the file stream even when the write fails.
      fileOutputStream.use { it.write(stream.toByteArray()) }
    } catch (e: Exception) {
      e.printStackTrace()
      return null
    }
    return fileName
  }

  /**
   * For example, if "middle_name" is not in childFieldMap, only its layout is hidden and nothing
   * else happens. Otherwise the container is shown, the value is filled in and the hint gets a
   * required marker. The cast to TextInputLayout assumes callers pass that type.
   */
  fun bindChildField(
    fieldName: String, textInputLayout: View,
    editText: EditText?, value: String
  ) {
    val childField = childFieldMap?.get(fieldName)
    if (childField == null) {
      textInputLayout.setGone(true)
      return
    }

    editBasicBinding?.let {
      it.container.visibility = View.VISIBLE
    }
    // The text is set before the listener below is attached, so the initial value neither marks
    // changes nor shows an error.
    editText?.setText(value)

    var label = "${childField.label}"
    if (childField.required == true) {
      // For example, the label "First name" on a required field becomes "First name <font>*
      // </font>" before HtmlFormatter turns it into the hint.
      label += " <font>* </font>"
    }

    (textInputLayout as TextInputLayout).hint = HtmlFormatter.format(label)
    editText?.doAfterTextChanged {
      onChangesUpdated(true)

      // A null Editable counts as length 0, so a required field then shows the mandatory error.
      val length = it?.length ?: 0
      if (childField.required == true) {
        if (length == 0) {
          textInputLayout.isErrorEnabled = true
          textInputLayout.error = getString(R.string.cf_error_mandatory)
        } else {
          textInputLayout.isErrorEnabled = false
          textInputLayout.error = null
        }
      } else {
        textInputLayout.isErrorEnabled = false
        textInputLayout.error = null
      }
    }
  }

  /**
   * Does nothing if profileViewModel is already null. The coroutine runs in the view lifecycle
   * scope, so it is cancelled when the view is destroyed. If EmployeeEditViewModel.currentUser is
   * null, nothing is bound.
   */
  fun loadDataFromDb(shouldShowShimmer: Boolean) {
    val viewModel = profileViewModel ?: return
    viewLifecycleOwner.lifecycleScope.launch {

      childFieldMap = profileViewModel?.getChildFieldsFromDb(userId)

      EmployeeEditViewModel.currentUser?.let { user ->
        this@EmployeeEditBasicFragment.user = user

        binding.profileEditToolbar.title.text = getString(R.string.edit_toolbar_title)
        binding.profileEditToolbar.subtitle?.text = user.name
        binding.profileEditToolbar.back?.setOnClickListener(
          EmployeeEditBasicClickListener(this@EmployeeEditBasicFragment, 0)
        )

        // Save starts out disabled and hidden, and the Save click is routed through listener code
        // 1.
        setSaveEnabled(false)
        binding.profileEditToolbar.textEditSave.setOnClickListener(
          EmployeeEditBasicClickListener(this@EmployeeEditBasicFragment, 1)
        )

        // The call with true, made from onViewCreated, refreshes picklists and watches the
        // activity loading state. Only the call with false builds the form.
        if (shouldShowShimmer) {
          loadData()
          activityViewModel.isLoading.observe(viewLifecycleOwner, EmployeeEditBasicObserver(this@EmployeeEditBasicFragment, 1))
        } else {
          binding.cardView.visibility = View.VISIBLE
          val context = activity
          // If the fragment is no longer attached to an activity, the form is not built.
          if (context != null) {
            binding.editContainer.let {
              it.setPadding(0, 0, 0, 0)
              it.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
              binding.cardView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
              // The view is inflated without a parent and added to editContainer only after all of
              // its fields are bound.
              val view = View.inflate(getContext(), R.layout.edit_basic_info, null)

              // Throws if a required view of the layout is missing
              val basicInfoForm = EmployeeFormBinding.bind(view)

              editBasicBinding = basicInfoForm

              displayNameInput = basicInfoForm.displayName
              firstNameInput = basicInfoForm.firstName
              middleNameInput = basicInfoForm.middleName
              lastNameInput = basicInfoForm.lastName
              designationInput = basicInfoForm.designation
              departmentInput = basicInfoForm.departmentNameValue

              val nickname = user.personalDetail?.nickName
              // Null profile values become empty text, and fields missing from the configuration
              // are hidden by bindChildField.
              bindChildField("nick_name", basicInfoForm.displayNameLayout, displayNameInput, nickname ?: "")
              bindChildField("first_name", basicInfoForm.firstNameLayout, firstNameInput, user.firstName ?: "")
              bindChildField("middle_name", basicInfoForm.middleNameLayout, middleNameInput, user.middleName ?: "")
              bindChildField("last_name", basicInfoForm.lastNameLayout, lastNameInput, user.lastName ?: "")
              bindChildField("designation", basicInfoForm.designationLayout, designationInput, user.designation ?: "")

              var department = ""
              // The department uses the "job_role_id" configuration and a picklist input instead
              // of bindChildField.
              val jobRoleField = childFieldMap?.get("job_role_id")

              if (jobRoleField != null) {
                editBasicBinding?.container?.visibility = View.VISIBLE

                // Set department field label
                var deptLabel = "${jobRoleField.label}"
                if (jobRoleField.required == true) {
                  deptLabel += " <font>* </font>"
                }
                basicInfoForm.departmentNameLayout.hint = HtmlFormatter.format(deptLabel)

                department = user.jobRole?.name ?: ""

                // Populate department
                jobRoleField.picklistValues?.let { picklistValues ->
                  val list = picklistValues.toMutableList()
                  // Picklist items with a null value are skipped. For example, with labels
                  // ["Sales", "HR"] and department "HR", the selection index is 1. A name not in
                  // the list gives -1.
                  val labels = list.flatMap { item -> listOfNotNull(item.value) }

                  departmentInput!!.setClearItemEnabled(jobRoleField.required)
                  departmentInput!!.setType(1)
                  departmentInput!!.setSimpleFieldItems(list)
                  departmentInput!!.setItemSelection(labels.indexOf(department))
                  departmentInput!!.setListener(
                    PickListSelectionListener2(labels, department, jobRoleField, this@EmployeeEditBasicFragment)
                  )
                  departmentInput!!.setOnTouchListener(HideKeyboardOnTouchListener(this@EmployeeEditBasicFragment))
                }
              } else {
                basicInfoForm.departmentNameLayout.setGone(true)
              }

              // The avatar editor is shown only when an "avatar" entry is configured.
              val avatarField = childFieldMap?.get("avatar")
              if (avatarField == null) {
                basicInfoForm.editProfilePictureLayout.setGone(true)
              } else {
                editBasicBinding?.container?.visibility = View.VISIBLE
                basicInfoForm.editProfilePictureLayout.visibility = View.VISIBLE
                bindAvatar(user, basicInfoForm)
              }

              // The container is shown whichever fields were configured, and the name
              // pronunciation row is bound regardless of configuration.
              editBasicBinding?.container?.visibility = View.VISIBLE

              bindNamePronunciation(user, editBasicBinding!!)

              // The form goes into editContainer first. The phone sections below are then passed
              // the same container.
              it.addView(view)

              val workNumbersField = childFieldMap?.get("work_numbers")
              if (workNumbersField != null) {
                // Each phone section is added only when its key is configured. Work numbers and
                // personal phone numbers use different type lists and flag values.
                addPhoneNumberSection(workNumbersField, user.additionalDetail?.work_numbers, it, workPhoneTypes, false, true)
              }

              val phoneNumbersField = childFieldMap?.get("phone_numbers")
              if (phoneNumbersField != null) {
                addPhoneNumberSection(phoneNumbersField, user.personalDetail?.phoneNumbers, it, phoneTypes, true, true)
              }
            }
          }
        }
      }
    }
  }

  /**
   * Stops any playing pronunciation before recording starts. Request code 601 is matched in
   * onRequestPermissionsResult.
   */
  fun checkAudioPermissionAndRecord(user: User) {
    if (viewModel.audioState is EmployeeNamePronunciationViewModel.AudioPlayingUIState.PlayingState) {
      viewModel.stopPlayingAudio()
    }
    if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
      openNamePronunciationSheet(user)
    } else {
      // 601: request code of the audio recording permission
      requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 601)
    }
  }

  /**
   * If no app can handle the capture intent, the call does nothing.
   */
  fun launchImageCapture() {
    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    if (intent.resolveActivity(requireContext().packageManager) != null) {
      captureImageLauncher.launch(intent)
    }
  }

  /**
   * Without a network connection it shows the error and returns without showing progress.
   * Otherwise it shows progress and enqueues the picklist worker for the domain passed in the
   * activity extras.
   */
  fun loadData() {
    if (!EmployeeFormSections.isNetworkConnected(requireContext())) {
      showNoInternetError()
      return
    }

    showProgress()
    lifecycleScope.launch {
      val workRequest = PickListWorker.enqueue(getActivityExtra("domain_name"), "846666", requireContext())
      // Work progress is observed with listener code 0 and only while the view exists.
      WorkManager.getInstance(requireContext()).getWorkInfoByIdLiveData(workRequest.id)
        .observe(viewLifecycleOwner, EmployeeEditBasicObserver(this@EmployeeEditBasicFragment, 0))
    }
  }

  /**
   * When the sheet reports a result, the pronunciation row is rebound if the view still exists.
   * The updated user is stored through insertUser, and an added or deleted event is tracked
   * depending on isAdded.
   */
  fun openNamePronunciationSheet(user: User) {
    NamePronunciationUtil(requireActivity()).openRecordBottomSheet(parentFragmentManager, binding.root,
      user, { updatedUser: User, isAdded: Boolean ->
        editBasicBinding?.let { bindNamePronunciation(updatedUser, it) }
        profileViewModel?.insertUser(updatedUser)
        if (isAdded) {
          analytics.track(HRISAnalyticsEvents.editProfileAddedNamePronunciationEvent)
        } else {
          analytics.track(HRISAnalyticsEvents.editProfileDeletedPronunciationEvent)
        }
      })
  }

  /**
   * Affects only the department layout, setting or clearing the same mandatory message that
   * bindChildField uses.
   */
  fun setMandatoryError(shouldShow: Boolean) {
    if (shouldShow) {
      editBasicBinding?.departmentNameLayout?.isErrorEnabled = true
      editBasicBinding?.departmentNameLayout?.error = getString(R.string.cf_error_mandatory)
    } else {
      editBasicBinding?.departmentNameLayout?.isErrorEnabled = false
      editBasicBinding?.departmentNameLayout?.error = null
    }
  }

  /**
   * Resets the playback state. When a pronunciation exists, it starts the download, wires retry
   * and shows the download state on the error image. With no original URL the record button is
   * shown and the listen row hidden; with a URL it is the reverse.
   */
  fun bindNamePronunciation(user: User, basicInfoForm: EmployeeFormBinding) {
    val audioUrl: String? = user.namePronunciation?.expiringUrls?.original
    val floatingActionButton = basicInfoForm.recordRowEmployee.recordNew
    val progressBar = basicInfoForm.recordRowEmployee.listenRow
    val listenNamePronunciationButton = basicInfoForm.recordRowEmployee.editRecordIcon

    viewModel.setInitialStateForPlayingAudio()

    if (user.namePronunciation != null) {
      viewModel.downloadAudio(user)
      basicInfoForm.recordRowEmployee.retry.setOnClickListener(
        NamePronunciationClickListener(this, user, 0))
      val viewStateImageView = basicInfoForm.recordRowEmployee.downloadError
      viewModel.isDownloadedLiveData.observe(
        viewLifecycleOwner, ViewStateObserver(viewStateImageView, 5)
      )
    }

    floatingActionButton.visibility = if (audioUrl == null)
      View.VISIBLE
    else
      View.GONE

    progressBar.visibility = if (audioUrl != null)
      View.VISIBLE
    else
      View.GONE

    // Listener codes 2, 1 and 3 tell record, listen and edit apart for the same listener class.
    floatingActionButton.setOnClickListener(
      NamePronunciationClickListener(this, user, 2)
    )
    progressBar.setOnClickListener(
      NamePronunciationClickListener(this, user, 1)
    )
    listenNamePronunciationButton.setOnClickListener(
      NamePronunciationClickListener(this, user, 3)
    )

  }

  /**
   * pendingChanges is shared state on EmployeeEditViewModel, so it is reset to an empty object
   * here for the next edit session.
   */
  override fun onDestroy() {
    super.onDestroy()

    profileViewModel = null
    EmployeeEditViewModel.pendingChanges = JSONObject()
  }

  /**
   * After this, the save and pronunciation callbacks skip rebinding because they reach the form
   * only through editBasicBinding?.let.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    editBasicBinding = null
  }

  /**
   * Code 1000 is the camera permission and leads to launchImageCapture. Code 601 opens the sheet
   * for the stored user or shows the denial dialog. An empty result array gives null from
   * firstOrNull and counts as denied.
   */
  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    if (requestCode == 1000 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
      launchImageCapture()
    } else {
      if (requestCode == 601) {
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
          user?.let { openNamePronunciationSheet(it) }
        } else {
          NamePronunciationUtil(requireActivity()).showPermissionDeniedDialog()
        }
      }
    }
  }

  /**
   * Playback is stopped whenever the fragment stops, so audio does not continue off screen.
   */
  override fun onStop() {
    super.onStop()
    if (viewModel.audioState is EmployeeNamePronunciationViewModel.AudioPlayingUIState.PlayingState) {
      viewModel.stopPlayingAudio()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    arguments?.let {
      // A missing key yields an empty id.
      userId = it.getString("key_user_id", "")
    }

    // The playback state is observed before loading starts, with listener code 2.
    viewModel.audioPlayingUIStateLiveData.observe(viewLifecycleOwner, EmployeeEditBasicObserver(this@EmployeeEditBasicFragment, 2))
    loadDataFromDb(shouldShowShimmer = true)
  }

  /**
   * The thumb URL is stored in the view's tag. Progress is hidden at once when there is no URL,
   * and otherwise when the image load succeeds or fails.
   */
  fun bindAvatar(user: User?, basicInfoForm: EmployeeFormBinding) {
    val avatarUrl: String? = user?.avatar?.expiringUrls?.thumb
    basicInfoForm.userProfilePic.let {
      it.tag = avatarUrl
      it.setDefaultImageResId(R.drawable.ic_avatar)
      if (avatarUrl == null) {
        hideProgress()
      }
      it.loadImage(
        avatarUrl, R.drawable.ic_avatar, R.drawable.ic_avatar,
        object : ImageLoader.Callback {
          override fun onSuccess() {
            hideProgress()
          }

          override fun onFailure() {
            hideProgress()
          }
        })
    }

    // Shows the add icon when there is no avatar and the edit icon when there is one. Both route
    // clicks through listener code 2.
    basicInfoForm.imgEditPic.also {
      if (avatarUrl == null) {
        it.setImageResource(R.drawable.ic_add_plus)
      } else {
        it.setImageResource(R.drawable.ic_edit_interview_icon)
      }
    }
    basicInfoForm.imgEditLayout.setOnClickListener(EmployeeEditBasicClickListener(this, 2))
  }
}
