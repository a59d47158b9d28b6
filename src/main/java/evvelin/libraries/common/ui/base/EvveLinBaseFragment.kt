/*
 * Mirrors the activity base for fragments: observeBaseEvents binds a base view model's progress
 * and message events to this fragment. Progress events show or dismiss one ProgressDialogFragment
 * made in onCreate through the parent fragment manager, and message events become styled snackbars
 * on the host activity's content view.
 */
package evvelin.libraries.common.ui.base

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import evvelin.libraries.common.core.ui.base.viewmodel.EvveLinBaseViewModel
import evvelin.libraries.common.ui.helper.extension.kotlin.exhaustive
import evvelin.libraries.common.ui.helper.util.android.SnackBarStyle
import evvelin.libraries.common.ui.helper.util.android.SnackBarUtil
import evvelin.libraries.common.ui.view.fragments.progressdialog.ProgressDialogFragment

private const val TAG = "EvveLinBaseFragment"

abstract class EvveLinBaseFragment : Fragment() {

    /**
     * Null until onCreate runs, so show and hide do nothing before then.
     */
    private var progressDialogFragment: ProgressDialogFragment? = null

    /**
     * The fragment itself, not its view lifecycle, is the lifecycle owner of both observers.
     */
    fun observeBaseEvents(viewModel: EvveLinBaseViewModel) {
        viewModel.run {
            baseProgressEvent.observe(this@EvveLinBaseFragment) {
                handleBaseProgressEvents(it)
            }
            baseToastEvent.observe(this@EvveLinBaseFragment) {
                handleBaseToastEvents(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        initializeViews()
    }

    /**
     * requireActivity throws when the fragment is not attached, so messages must arrive while it
     * is attached; the snackbar sits on the host's content root rather than on this fragment's
     * view.
     */
    fun showSnackBar(message: String, style: SnackBarStyle) =
        SnackBarUtil.showSnackBar(requireActivity().findViewById<View>(android.R.id.content)!!, message, style)

    private fun initializeViews() {
        progressDialogFragment = ProgressDialogFragment()
    }

    fun hideProgressDialog() {
        progressDialogFragment?.takeIf { it.isAdded }?.dismiss()
    }

    /**
     * showNow commits immediately through the parent manager, so a following hide sees isAdded as
     * true.
     */
    fun showProgressDialog() {
        progressDialogFragment?.showNow(parentFragmentManager, TAG)
    }

    private fun handleBaseProgressEvents(event: EvveLinBaseViewModel.ProgressEvent) =
        when (event) {
            is EvveLinBaseViewModel.ProgressEvent.ShowProgress -> showProgressDialog()
            is EvveLinBaseViewModel.ProgressEvent.HideProgress -> hideProgressDialog()
        }.exhaustive

    /**
     * Same mapping as the activity: literal text or a getString-resolved id, with the style set by
     * the event kind.
     */
    private fun handleBaseToastEvents(event: EvveLinBaseViewModel.ToastEvent) =
        when (event) {
            is EvveLinBaseViewModel.ToastEvent.ShowRegularToast -> showSnackBar(
                event.message, SnackBarStyle.REGULAR
            )
            is EvveLinBaseViewModel.ToastEvent.ShowRegularToastId -> showSnackBar(
                getString(event.messageId), SnackBarStyle.REGULAR
            )
            is EvveLinBaseViewModel.ToastEvent.ShowSuccessToast -> showSnackBar(
                event.message, SnackBarStyle.SUCCESS
            )
            is EvveLinBaseViewModel.ToastEvent.ShowSuccessToastId -> showSnackBar(
                getString(event.messageId), SnackBarStyle.SUCCESS
            )
            is EvveLinBaseViewModel.ToastEvent.ShowErrorToast -> showSnackBar(
                event.message, SnackBarStyle.ERROR
            )
            is EvveLinBaseViewModel.ToastEvent.ShowErrorToastId -> showSnackBar(
                getString(event.messageId), SnackBarStyle.ERROR
            )
        }.exhaustive
}
