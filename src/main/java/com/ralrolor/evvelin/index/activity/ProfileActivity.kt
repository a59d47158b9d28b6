/*
 * Shows the signed-in user's profile screen and routes its buttons to other screens, in-app chat
 * support, the rating prompt and logout. onCreate sets the layout, hides the debugger row and
 * observes the session DAO's live data through a ProfileObserver, and bindUserDetails fills in
 * name, email and avatar. Each public method taking a View is a click handler. openUserProfile
 * reads the lateinit sessionResponse, so that field must be assigned before the click, or the read
 * throws UninitializedPropertyAccessException.
 */
package com.ralrolor.evvelin.index.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.rating.RatingPrompt
import app.ui.ProfileObserver
import app.ui2.DialogHelper
import navigation.AppNavigator
import com.freshchat.consumer.sdk.ConversationOptions
import com.freshchat.consumer.sdk.Freshchat
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.db.PersistenceDatabase
import com.ralrolor.evvelin.hris.activity.EmployeeDetailActivity
import com.ralrolor.evvelin.notification.activity.NotificationSettingsActivity
import evvelin.libraries.actions.hris.model.EmployeeDetailArgs
import evvelin.libraries.common.business.data.model.common.SessionResponse
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.ui.view.components.view.useravatar.UserAvatarLayout
import java.util.ArrayList
import java.util.Objects
import ui.ErrorHandlingActivity

class ProfileActivity : ErrorHandlingActivity() {

  /**
   * Built on first use, which is the observe call in onCreate, from the application context rather
   * than the activity.
   */
  private val database: PersistenceDatabase by lazy { PersistenceDatabase.getInstance(applicationContext) }
  lateinit var sessionResponse : SessionResponse

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_profile)
    // The debugger row is hidden on every create, so openDebugger cannot be reached from it.
    findViewById<LinearLayout>(R.id.ll_debugger)!!.visibility = View.GONE
    // The observation is tied to this activity's lifecycle, so session updates stop arriving once
    // it is destroyed.
    database.sessionDao().getLiveData().observe(this, ProfileObserver(this, 0))
  }

  fun bindUserDetails(user: User) {
    findViewById<TextView>(R.id.user_name)!!.text = user.name
    findViewById<TextView>(R.id.user_email)!!.text = user.getUserEmail()
    // The avatar URL and id go through safe calls and may be null when the user has no avatar; the
    // size is the dimension resource converted to pixels.
    findViewById<UserAvatarLayout>(R.id.profile_pic_id)!!.loadUserAvatarImage(user.avatar?.expiringUrls?.medium, user.avatar?.id, user.name, applicationContext.resources.getDimensionPixelSize(R.dimen.seventy_five_dp))
  }

  fun openAbout(view: View) {
    startActivity(Intent(this, AboutActivity::class.java))
  }

  fun openInAppSupport(view: View) {
    // Throws NullPointerException if no Freshchat instance is returned, before any conversation
    // screen opens.
    Objects.requireNonNull(Freshchat.getInstance(applicationContext))
    val filterTags = ArrayList<String>()
    filterTags.add("mobilesupport")
    // Limits the conversation list to the "mobilesupport" tag, with "Support" as the filtered
    // view's title.
    val config = ConversationOptions().filterByTags(filterTags, "Support")
    Freshchat.showConversations(this, config)
  }

  fun openSettings(view: View) {
    startActivity(Intent(this, NotificationSettingsActivity::class.java))
  }

  fun openUserProfile(view: View) {
    // The user id fills both of the first two arguments; any of the three may be null when the
    // session, user, account or employee form is absent.
    val args = EmployeeDetailArgs(
            sessionResponse.session?.user?.id,
            sessionResponse.session?.user?.id,
            sessionResponse.session?.account?.employeeForm?.id)
    val intent = Intent(this, EmployeeDetailActivity::class.java)
    intent.putExtra("KEY_ARGS", args)
    // Any result from the detail screen comes back under request code 1000.
    startActivityForResult(intent, 1000)
  }

  /**
   * The dialog cannot be dismissed by back or by an outside touch, so it closes only through
   * "yes", which logs out, or "no", which dismisses it.
   */
  fun showLogoutDialog(view: View) {
    val dialog = DialogHelper.getInstance()
            .showTwoButtonDialog(this,
                    R.string.logout_message,
                    R.string.dialog_yes,
                    R.string.dialog_no,
                    object : DialogHelper.DialogCallback {
                      override fun onPositive2(dialog: Dialog) {
                        // Logout is given the application context rather than the activity.
                        AppNavigator.logout(this@ProfileActivity.applicationContext.applicationContext)
                      }

                      // Left empty because the cancel paths are disabled below.
                      override fun onCancel(dialog: Dialog) {}

                      override fun onNegative2(dialog: Dialog) {
                        dialog.dismiss()
                      }
                    }
            )
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
  }

  fun closeActivity(view: View) {
    finish()
  }

  fun openDebugger(view: View) {

  }

  fun openRatingDialog(view: View) {
    RatingPrompt.showRatingDialog(this)
  }

  companion object {
  }

}
