/*
 * Shows a preview of an image file held in the app's private file storage and uploads it as a
 * user's profile picture. onCreate reads the file name and user id from the extras written by
 * createIntent, decodes the file into the preview, and then requires a non-empty user id. Save
 * decodes the same file again and passes it to the view model along with the "domain_name" extra
 * and the user id. While the upload runs, a progress bar is shown and both buttons are disabled
 * and dimmed. The callback then either finishes with a result or restores the buttons. Discard
 * simply finishes.
 */
package com.ralrolor.evvelin.hris.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.ralrolor.evvelin.R
import databinding.EditProfilePictureBinding
import ui.ErrorHandlingActivity
import app.viewmodel.EditProfileImageViewModel

class EditProfilePictureActivity : ErrorHandlingActivity(),  View.OnClickListener {

  /**
   * Name of a file that openFileInput opens from the app's private files directory; it is empty
   * when the extra is missing, and setProfileImage rejects that case.
   */
  lateinit var filePathName: String
  private lateinit var userId: String
  private val binding by lazy { EditProfilePictureBinding.inflate(layoutInflater) }

  override fun getLayoutId(): Int {
    return 0
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    window.apply {
      clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
      addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      statusBarColor = ContextCompat.getColor(this@EditProfilePictureActivity, R.color.fullpage_profile_pic_background_black)
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // ANDing with the inverted flag clears only the light-status-bar bit, so icons draw light
        // on the dark bar while other visibility flags are kept. The flag exists only from API 23.
        decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
      }
    }

    binding.discard.setOnClickListener(this)
    binding.textSave.setOnClickListener(this)
    // Missing extras become empty strings, so the emptiness checks throw instead of failing later
    // on a null.
    filePathName = intent?.extras?.getString("img_file_path") ?: ""
    userId = intent?.extras?.getString("key_user_id") ?: ""
    setProfileImage()

      if (userId.isEmpty()) {
          throw RuntimeException("Invalid or no data provided for user id")
      }
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.discard -> {
        finish()
      }
      R.id.text_Save -> {
        val domainName = getExtra("domain_name")
        // A null or empty domain throws before any file is read or any upload starts.
        if (domainName == null || domainName.isEmpty()) {
          throw RuntimeException("Exception user info")
        }
        val fileInputStream = openFileInput(filePathName)
        // use closes the stream once decoding finishes, whether decodeStream returns or throws.
        val fullBitmap = fileInputStream.use { BitmapFactory.decodeStream(it) }
        uploadImage(domainName, fullBitmap, userId)
      }
    }
  }

  private fun uploadImage(domain: String, fullBitmap: Bitmap, userId : String) {
    // Disabling both buttons stops a second upload or a discard while the request runs; the
    // failure branch of the callback re-enables them.
    binding.progressBar.root.visibility = View.VISIBLE
    binding.textSave.isEnabled = false
    binding.textSave.alpha = 0.4f
    binding.discard.isEnabled = false
    binding.discard.alpha = 0.4f
    
    // ViewModelProvider scoped to this activity returns the same instance on every Save tap.
    val editProfileImageViewModel: EditProfileImageViewModel = ViewModelProvider(this).get(EditProfileImageViewModel::class.java)

    editProfileImageViewModel.uploadImage(domain, fullBitmap, userId) { isSuccess ->
      binding.progressBar.root.visibility = View.GONE
      // Success reports the save state (result 29, which the editor refreshes on) and closes the
      // screen. Failure undoes the dimming and re-enables Save for a retry.
      if (isSuccess) {
        setResult(29)
        finish()
      } else {
        binding.textSave.alpha = 1F
        binding.discard.alpha = 1F
        binding.textSave.isEnabled = true
        binding.discard.isEnabled = true
      }
    }
  }

  /**
   * Throws when no file name was given; otherwise opens and decodes the file directly into the
   * preview.
   */
  private fun setProfileImage() {
    if (filePathName.isEmpty()) {
      throw RuntimeException("Invalid or no data provided for image file path")
    }
    val fileInputStream = openFileInput(filePathName)
    val fullBitmap = fileInputStream.use { BitmapFactory.decodeStream(it) }
    binding.selectedPic.setImageBitmap(fullBitmap as Bitmap?)
  }

  companion object {
    fun createIntent(context: Context, fullPageImageFilePath: String, userId: String): Intent {
      val intent = Intent(context, EditProfilePictureActivity::class.java)
      intent.putExtra("img_file_path", fullPageImageFilePath)
      intent.putExtra("key_user_id", userId)
      return intent
    }
  }

}
