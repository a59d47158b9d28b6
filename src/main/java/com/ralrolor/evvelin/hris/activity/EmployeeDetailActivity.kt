/*
 * Hosts Employee360Fragment full-screen in android.R.id.content, drawn behind a transparent status
 * bar. start() puts the args under "KEY_ARGS" and launches the activity for a result with request
 * code 1000. onCreate adds the fragment only when none with its tag exists, and otherwise reuses
 * the restored instance, so the detailsFragment field is always set. Back while the fragment's
 * view model is editing clears the error state and relaunches HomeActivity on the dashboard tab in
 * a fresh task. Otherwise the default back behaviour applies.
 */
package com.ralrolor.evvelin.hris.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.commit
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.fragment.Employee360Fragment
import com.ralrolor.evvelin.index.activity.HomeActivity
import app.employee.ui.HiltEmployeeDetailActivity
import evvelin.libraries.actions.hris.model.EmployeeDetailArgs

class EmployeeDetailActivity : HiltEmployeeDetailActivity() {

  /**
   * Assigned in both branches of onCreate; onBackPressed reads it, so it must be set before any
   * back press.
   */
  lateinit var detailsFragment: Employee360Fragment

  companion object {
    fun start(
      activity: Activity,
      args: EmployeeDetailArgs
    ) {
      val intent = Intent(activity, EmployeeDetailActivity::class.java).apply {
        putExtra("KEY_ARGS", args)
      }
      activity.startActivityForResult(intent, 1000)
    }
  }

  override fun getLayoutId(): Int = 0

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    with(window) {
      addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
      statusBarColor = Color.TRANSPARENT
    }
    // After recreation the fragment manager has already restored the tagged fragment, so adding
    // again would create a second copy on top of it.
    if (supportFragmentManager.findFragmentByTag(
        "EmployeeDetailsFragment"
      ) == null
    ) {
      val fragmentArgs = EmployeeDetailArgs.fromIntent(intent)
      detailsFragment = Employee360Fragment().apply {
        arguments = fragmentArgs.toBundle()
      }
      supportFragmentManager.commit {
        add(
          android.R.id.content,
          detailsFragment,
          "EmployeeDetailsFragment"
        )
      }
    } else {
      detailsFragment = supportFragmentManager.findFragmentByTag(
        "EmployeeDetailsFragment"
      ) as Employee360Fragment
    }
  }

  override fun onBackPressed() {
    // A null view model counts as not editing and leads to the default back behaviour.
    if (detailsFragment.viewModel?.isEditing == true) {
      detailsFragment.setHasErrorState(false)
      startActivity(
        Intent(this, HomeActivity::class.java).apply {
          putExtra("default_tab", R.id.dashboard_fragment)
          // CLEAR_TASK together with NEW_TASK removes every activity in the task, this one
          // included, so HomeActivity becomes the only activity in the new task.
          flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
      )
    } else {
      super.onBackPressed()
    }
  }
}
