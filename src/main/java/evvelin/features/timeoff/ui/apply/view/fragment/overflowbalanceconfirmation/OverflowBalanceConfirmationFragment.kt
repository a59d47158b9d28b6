/*
 * Shows a titleless confirmation dialog for a leave type's overflow balance and reports the user's
 * choice to a listener. Arguments are parsed from the fragment's Bundle in onCreate. The view is
 * then inflated, filled from those arguments and wired to two buttons in onCreateView. Use it
 * reports a confirmation, while Discard or cancelling the dialog reports a decline, and both
 * buttons also dismiss the dialog.
 */
package evvelin.features.timeoff.ui.apply.view.fragment.overflowbalanceconfirmation

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.FragmentOverflowBalanceConfirmationBinding
import evvelin.features.timeoff.ui.apply.view.fragment.overflowbalanceconfirmation.model.FragmentOverflowBalanceConfirmationArgs
import evvelin.libraries.common.ui.helper.extension.android.setupWidthToMatchParent
import evvelin.libraries.common.ui.helper.extension.kotlin.format1F
import evvelin.libraries.common.ui.helper.extension.kotlin.parseColor

class OverflowBalanceConfirmationFragment : DialogFragment() {

    companion object {
        fun getInstance(
            args: FragmentOverflowBalanceConfirmationArgs
        ): OverflowBalanceConfirmationFragment = OverflowBalanceConfirmationFragment().apply {
            arguments = args.toBundle()
        }
    }

    private lateinit var args: FragmentOverflowBalanceConfirmationArgs
    private lateinit var binding: FragmentOverflowBalanceConfirmationBinding
    /**
     * Held only in this field, so a recreated fragment has no listener until setListener is called
     * again. Every call through it is null-safe.
     */
    private var listener: OverflowBalanceConfirmationListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Parsing here ensures args is set before onCreateView reads it in populateView. A missing
        // argument makes this throw.
        initializeArguments()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        // Window features must be requested before the dialog's content is set, which is why this
        // runs while the dialog is being created.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOverflowBalanceConfirmationBinding.inflate(inflater, container, false)
        // Runs only after binding is assigned above, because both helpers read it.
        populateView()
        addListeners()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWidthToMatchParent()
    }

    /**
     * A back press or a touch outside the dialog counts as a decline. Button presses close the
     * dialog through dismiss(), which does not call onCancel, so each choice is reported once.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onUserDeclined()
    }

    private fun populateView() {
        binding.vColorIndicator.backgroundTintList =
            ColorStateList.valueOf(args.leaveTypeBalanceUIModel.color.parseColor())
        binding.tvName.text = args.leaveTypeBalanceUIModel.name
        binding.tvBalance.text =
            getString(R.string.balance_available, args.leaveTypeBalanceUIModel.overflowBalanceAvailable.format1F())
    }

    private fun addListeners() {
        binding.btnUseIt.setOnClickListener(::onUseItButtonClicked)
        binding.btnDiscard.setOnClickListener(::onDiscardButtonClicked)
    }

    private fun onUseItButtonClicked(view: View) {
        sendResultAndFinish(true)
    }

    private fun onDiscardButtonClicked(view: View) {
        sendResultAndFinish(false)
    }

    private fun sendResultAndFinish(userConfirmed: Boolean) {
        if (userConfirmed) {
            listener?.onUserConfirmed()
        } else {
            listener?.onUserDeclined()
        }
        dismiss()
    }

    private fun initializeArguments() {
        args = FragmentOverflowBalanceConfirmationArgs.fromBundle(requireArguments())
    }

    fun setListener(listener: OverflowBalanceConfirmationListener) {
        this.listener = listener
    }
}
