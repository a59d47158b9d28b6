/*
 * Hosts the time off request details screen: it sets a toolbar titled as a time off request with a
 * back button, and on a fresh start places a TimeOffDetailsFragment, built from the arguments
 * carried by the launching intent, into its container.
 */
package evvelin.features.timeoff.ui.details.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.commit

import dagger.hilt.android.AndroidEntryPoint

import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.ActivityTimeoffRequestDetailsBinding
import evvelin.libraries.actions.timeoff.model.TimeOffDetailArgs

@AndroidEntryPoint
class TimeOffDetailsActivity : Hilt_TimeOffDetailsActivity() {

    /**
     * Read from the intent only on first use, which happens in onCreate on a fresh start.
     */
    private val args: TimeOffDetailArgs by lazy {
        TimeOffDetailArgs.fromIntent(intent)
    }

    private lateinit var binding: ActivityTimeoffRequestDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimeoffRequestDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpToolBar()
        // After recreation the fragment manager restores the fragment it already holds, so adding
        // another here would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = TimeOffDetailsFragment.getInstance(args)
            supportFragmentManager.commit {
                add(R.id.fcv_timeOffHistory, fragment)
            }
        }
    }

    private fun setUpToolBar() {
        with(binding.toolbar) {
            customTitle.text = getString(R.string.time_off_request)
            backIcon.setOnClickListener {
                onBackPressed()
            }
        }
    }

    companion object {
        fun getIntent(context: Context, args: TimeOffDetailArgs): Intent {
            val intent = Intent(context, TimeOffDetailsActivity::class.java)
            // Extras key under which the args travel with the intent returned to the caller.
            intent.putExtra("KEY_ARGS", args)
            return intent
        }
    }
}
