/*
 * Hosts the time-off apply screen. onCreate inflates the layout, sets the toolbar and reads
 * ActivityTimeOffApplyArgs from the launching intent. On a fresh start it then places a
 * TimeOffApplyFragment built from those args into the fcv_timeOffApply container. Callers build
 * that intent with getIntent, which puts the args under the KEY_ARGS extra.
 */
package evvelin.features.timeoff.ui.apply.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.ActivityTimeOffApplyBinding
import evvelin.features.timeoff.ui.apply.model.ActivityTimeOffApplyArgs
import evvelin.features.timeoff.ui.apply.model.FragmentTimeOffApplyArgs
import evvelin.features.timeoff.ui.apply.view.fragment.TimeOffApplyFragment

@AndroidEntryPoint
internal class TimeOffApplyActivity : Hilt_TimeOffApplyActivity() {

    private lateinit var args: ActivityTimeOffApplyArgs
    private lateinit var binding: ActivityTimeOffApplyBinding

    companion object {
        /**
         * Builds the launching intent; initializeExtras later reads the args back through
         * ActivityTimeOffApplyArgs.fromIntent.
         */
        fun getIntent(context: Context, args: ActivityTimeOffApplyArgs): Intent {
            val intent = Intent(context, TimeOffApplyActivity::class.java)
            intent.putExtra("KEY_ARGS", args)
            return intent
        }
    }

    private fun addApplyFragment() {
        // Passes the activity's source and remote-fetch flag through, with false as the second
        // flag, and gives the fragment no TimeOffApplyFragmentListener.
        val fragment =
            TimeOffApplyFragment.getInstance(
                FragmentTimeOffApplyArgs(
                    args.source,
                    false,
                    args.isFetchDataFromRemote
                )
            )
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setReorderingAllowed(true)
        transaction.replace(R.id.fcv_timeOffApply, fragment)
        transaction.commit()
    }

    private fun initializeViews() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.title = getString(R.string.time_off_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimeOffApplyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeViews()
        // Must run before addApplyFragment, which reads args; otherwise the lateinit property
        // would still be uninitialized.
        initializeExtras()
        // After recreation the fragment manager restores the fragment already in the container, so
        // adding only on a fresh start avoids a second copy.
        if (savedInstanceState == null) addApplyFragment()
    }

    private fun initializeExtras() {
        args = ActivityTimeOffApplyArgs.fromIntent(intent)
    }
}
