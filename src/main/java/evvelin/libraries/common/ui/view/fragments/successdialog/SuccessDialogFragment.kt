/*
 * Shows a full-screen dialog with a success message that the user cannot cancel. getInstance packs
 * a FragmentSuccessArgs into the fragment's arguments. onCreate reads them back into args, and
 * onCreateView then inflates the binding and writes the message into it, so the arguments must be
 * attached before the fragment is added.
 */
package evvelin.libraries.common.ui.view.fragments.successdialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import evvelin.libraries.common.ui.R
import evvelin.libraries.common.ui.databinding.FragmentSuccessBinding
import evvelin.libraries.common.ui.view.fragments.successdialog.model.FragmentSuccessArgs

class SuccessDialogFragment() : DialogFragment() {
    private lateinit var binding: FragmentSuccessBinding
    private lateinit var args: FragmentSuccessArgs

    private fun populateViews() {
        binding.tvSuccessMsg.text = args.message
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so args is set by the time populateViews reads it;
        // requireArguments throws if no arguments were attached.
        initializeArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSuccessBinding.inflate(inflater, container, false)
        populateViews()
        return binding.root
    }

    private fun initializeArguments() {
        args = FragmentSuccessArgs.fromBundle(requireArguments())
    }

    override fun getTheme(): Int {
        return R.style.Theme_FullScreenDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return super.onCreateDialog(savedInstanceState)
    }

    companion object {
        /**
         * Use this factory rather than the bare constructor, because fragment arguments are
         * restored when the fragment is recreated.
         */
        fun getInstance(args: FragmentSuccessArgs): SuccessDialogFragment {
            val fragment = SuccessDialogFragment()
            fragment.arguments = args.toBundle()
            return fragment
        }
    }
}
