/*
 * Shows AppMigrationFragment in android.R.id.content and passes it the EXTRA_IS_DISMISSIBLE intent
 * flag, which defaults to true, as an argument. When the flag is false, back presses are
 * swallowed.
 */
package com.dorvalin.migration.views

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.migration2.AppMigrationFragment

class EvveLinAppMigrationActivity : AppCompatActivity() {

  var isDismissible: Boolean = true

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This is re-read from the intent on every onCreate, including after recreation.
    isDismissible = intent.getBooleanExtra(EXTRA_IS_DISMISSIBLE, true)

    // After recreation, the fragment manager restores the tagged fragment by itself, so adding it
    // again would stack a duplicate.
    val fragmentManager = supportFragmentManager
    // dont recreate the fragment if already present
    if (fragmentManager.findFragmentByTag(APP_MIGRATION_FRAGMENT_TAG) != null) return
    val transaction = fragmentManager.beginTransaction()
    transaction.add(android.R.id.content, AppMigrationFragment().apply {
      arguments = Bundle().apply {
        putBoolean(EXTRA_IS_DISMISSIBLE, isDismissible)
      }
    }, APP_MIGRATION_FRAGMENT_TAG)
    transaction.commit()
  }

  override fun onBackPressed() {
    // prevent activity from dismissing if dismiss is not required.
    if (isDismissible) {
      super.onBackPressed()
    }
  }

  companion object {
    const val EXTRA_IS_DISMISSIBLE = "EXTRA_IS_DISMISSIBLE"
    const val APP_MIGRATION_FRAGMENT_TAG = "APP_MIGRATION_FRAGMENT"
  }
}
