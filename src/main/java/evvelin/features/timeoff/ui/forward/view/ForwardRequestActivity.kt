/*
 * Hosts one of two forward fragments for a leave request, picked by a boolean mode extra. Callers
 * build the Intent with getIntentForForwardList or getIntentForForwardSend, which set the request,
 * the comment and one mode flag. On a first start only, onCreate inflates the layout and adds the
 * chosen fragment to fragmentContainer. Extras are read lazily, so a mode only touches the ones it
 * needs.
 */
package evvelin.features.timeoff.ui.forward.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.commit
import dagger.hilt.android.AndroidEntryPoint
import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.ActivityForwardRequestBinding
import evvelin.features.timeoff.ui.forward.model.ForwardUser
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import evvelin.libraries.common.ui.base.EvveLinBaseFragment

/**
 * These extra keys are shared by the intent builders and the lazy readers, so a key change must be
 * made on both sides.
 */
private const val IS_FORWARD_REQUEST_LIST_ID = "isForwardRequestList"
private const val IS_FORWARD_REQUEST_SEND_ID = "isForwardRequestSend"
private const val FORWARD_USER_ID = "forwardUserId"
private const val LEAVE_REQUEST_ID = "request"
private const val FORWARD_COMMENT_ID = "forwardComment"

@AndroidEntryPoint
class ForwardRequestActivity : Hilt_ForwardRequestActivity() {

    private val isForwardRequestList: Boolean by lazy {
        intent.getBooleanExtra(IS_FORWARD_REQUEST_LIST_ID, false)
    }

    private val isForwardRequestSend: Boolean by lazy {
        intent.getBooleanExtra(IS_FORWARD_REQUEST_SEND_ID, false)
    }

    /**
     * Only send mode reads this. In list mode the check would fail, because
     * getIntentForForwardList never sets the user extra.
     */
    private val forwardUser: ForwardUser by lazy {
        checkNotNull(intent.getParcelableExtra<ForwardUser>(FORWARD_USER_ID)) { "forwardUser must not be null" }
    }

    private val leaveRequest: LeaveRequest by lazy {
        checkNotNull(intent.getParcelableExtra<LeaveRequest>(LEAVE_REQUEST_ID)) { "leaveRequest must not be null" }
    }

    private val forwardComment: String by lazy {
        intent.getStringExtra(FORWARD_COMMENT_ID).orEmpty()
    }

    lateinit var binding: ActivityForwardRequestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForwardRequestBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            setUpFragment()
        }
    }

    private fun setUpFragment(){
        // List mode wins if both flags are set. With neither flag set, the activity throws on
        // start.
        val fragment: EvveLinBaseFragment = when{
            isForwardRequestList -> ForwardRequestListFragment.getInstance(leaveRequest, forwardComment)
            isForwardRequestSend -> ForwardRequestSendFragment.getInstance(leaveRequest, forwardUser, forwardComment)
            else -> throw IllegalStateException("invalid state")
        }
        supportFragmentManager.commit {
            add(R.id.fragmentContainer, fragment)
        }
    }

    companion object {

        /**
         * If the comment is omitted, an empty string is stored, which the reader handles the same
         * way as a missing extra.
         */
        fun getIntentForForwardList(
            context: Context,
            leaveRequest: LeaveRequest,
            forwardComment: String = "",
        ): Intent {
            return Intent(context, ForwardRequestActivity::class.java).apply {
                putExtra(LEAVE_REQUEST_ID, leaveRequest)
                putExtra(IS_FORWARD_REQUEST_LIST_ID, true)
                putExtra(FORWARD_COMMENT_ID, forwardComment)
            }
        }

        fun getIntentForForwardSend(
            context: Context,
            leaveRequest: LeaveRequest,
            forwardUser: ForwardUser,
            forwardComment: String = "",
        ): Intent {
            return Intent(context, ForwardRequestActivity::class.java).apply {
                putExtra(LEAVE_REQUEST_ID, leaveRequest)
                putExtra(FORWARD_USER_ID, forwardUser)
                putExtra(IS_FORWARD_REQUEST_SEND_ID, true)
                putExtra(FORWARD_COMMENT_ID, forwardComment)
            }
        }
    }

}
