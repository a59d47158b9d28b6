/*
 * Gives activities a shared way to react to a base view model's progress and message events. A
 * subclass passes its view model to observeBaseEvents. Each progress event then shows or dismisses
 * one ProgressDialogFragment made in onCreate, and each message event becomes a styled snackbar on
 * the content view. setActionBar turns on the toolbar's up arrow, whose clicks
 * onOptionsItemSelected turns into back navigation.
 */
package evvelin.libraries.common.ui.base

import android.os.Bundle
import android.view.View
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.heapanalytics.android.internal.HeapInternal

import evvelin.libraries.common.core.ui.base.viewmodel.EvveLinBaseViewModel
import evvelin.libraries.common.ui.helper.extension.kotlin.exhaustive
import evvelin.libraries.common.ui.helper.util.android.SnackBarStyle
import evvelin.libraries.common.ui.helper.util.android.SnackBarUtil
import evvelin.libraries.common.ui.view.fragments.progressdialog.ProgressDialogFragment

private const val TAG = "EvveLinBaseActivity"

abstract class EvveLinBaseActivity : AppCompatActivity() {

    /**
     * Created once in onCreate and reused for every show and hide; while it is still null, both
     * dialog calls do nothing.
     */
    private var progressDialogFragment: ProgressDialogFragment? = null

    /**
     * Binds both event streams with this activity as the lifecycle owner; call it from onCreate or
     * later so that progress events find the dialog already created.
     */
    fun observeBaseEvents(viewModel: EvveLinBaseViewModel) {
        viewModel.run {
            baseProgressEvent.observe(this@EvveLinBaseActivity) {
                handleBaseProgressEvents(it)
            }
            baseToastEvent.observe(this@EvveLinBaseActivity) {
                handleBaseToastEvents(it)
            }
        }
    }

    override fun onCreate(currentState: Bundle?) {
        super.onCreate(currentState)
        initializeViews()
    }

    /**
     * The up arrow (android.R.id.home) acts as back and reports the item as consumed, while every
     * other item goes to the default handling; the selection is handed to HeapInternal first.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        HeapInternal.capture_android_app_Activity_onOptionsItemSelected(this, item)
        return item.run {
            when (itemId) {
                android.R.id.home -> {
                    onBackPressed()
                    true
                }
                else -> super.onOptionsItemSelected(this)
            }
        }
    }

    /**
     * Enabling home-as-up is what makes android.R.id.home clicks reach onOptionsItemSelected.
     */
    fun setActionBar(toolBar: Toolbar) {
        setSupportActionBar(toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * The snackbar is attached to the window's content root, so it shows over whatever layout the
     * subclass set.
     */
    fun showSnackBar(message: String, style: SnackBarStyle) =
        SnackBarUtil.showSnackBar(findViewById<View>(android.R.id.content)!!, message, style)

    private fun initializeViews() {
        progressDialogFragment = ProgressDialogFragment()
    }

    fun hideProgressDialog() {
        progressDialogFragment?.takeIf { it.isAdded }?.dismiss()
    }

    fun showProgressDialog() {
        // showNow commits at once, so a hide that follows finds the dialog added; a hide whose
        // show never arrived (posts collapse) finds none and dismisses nothing.
        progressDialogFragment?.showNow(supportFragmentManager, TAG)
    }

    private fun handleBaseProgressEvents(event: EvveLinBaseViewModel.ProgressEvent) =
        when (event) {
            is EvveLinBaseViewModel.ProgressEvent.ShowProgress -> showProgressDialog()
            is EvveLinBaseViewModel.ProgressEvent.HideProgress -> hideProgressDialog()
        }.exhaustive

    /**
     * Each message kind comes as literal text or as a string resource id that getString resolves,
     * and the kind chooses the style; for example, ShowErrorToastId becomes the resolved text in
     * ERROR style.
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
