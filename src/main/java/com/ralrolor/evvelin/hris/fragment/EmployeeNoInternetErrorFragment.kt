/*
 * Shows a full-screen connection error with an image, a title, a description and one action
 * button, and lets the host change the text while the fragment is live. onCreateView checks each
 * required child of layout_network_error and wraps them in a FragmentViewBinding. onViewCreated
 * then reads the title, description and redirect flag from the arguments, falling back to string
 * resources, and paints the views. showError updates the same views and writes the values back
 * into the arguments, so a recreated view shows the latest error. The button reports to the
 * activity-scoped StatusViewModel, either as an error or as a retry request.
 */
package com.ralrolor.evvelin.hris.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.filter.BaseFragment
import androidx.viewbinding.ViewBindings
import com.ralrolor.evvelin.R
import databinding.FragmentViewBinding
import androidx.core.content.ContextCompat
import state.StatusViewModel
import evvelin.hris.listeners.ViewTouchListener2

class EmployeeNoInternetErrorFragment : BaseFragment() {

    /**
     * Holds the views only between onCreateView and onDestroyView, and is null outside that
     * window.
     */
    private var binding: FragmentViewBinding? = null

    /**
     * Assigned in setErrorParams, which must run before showNetworkError reads these fields;
     * otherwise access throws UninitializedPropertyAccessException.
     */
    private lateinit var errorMessageTitle: String
    private lateinit var errorMessageDescription: String
    /**
     * The click listener reads this when the button is clicked, not when the listener is set, so a
     * later showError changes what the existing button does.
     */
    private var redirectToDashboard: Boolean = false

    /**
     * Scoped to the activity, so this StatusViewModel instance is shared with the host and with
     * other fragments of that activity; lazy creation means it is first built on the first click.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(StatusViewModel::class.java)
    }

    /**
     * Updates the visible error in place and records it in the arguments. It must be called while
     * the view exists: binding!! throws NullPointerException before onCreateView or after
     * onDestroyView.
     */
    fun showError(title: String, description: String, shouldRedirectToDashboard: Boolean) {
        binding!!.apply {
            val txtConnectionError = titleView
            val txtConnectionErrorMsg = bodyView as TextView
            val txtConnectionErrorTryAgain = footerView as TextView
            txtConnectionError.setText(title)
            txtConnectionErrorMsg.setText(description)
            redirectToDashboard = shouldRedirectToDashboard
            // The label follows the flag: true shows go_to_dashboard and false shows
            // network_error_try_again, matching what the click listener will do.
            txtConnectionErrorTryAgain.text =
                if (shouldRedirectToDashboard) getString(R.string.go_to_dashboard)
                else getString(R.string.network_error_try_again)

            // Reuses any existing arguments bundle so that unrelated keys are kept, and uses the
            // keys setErrorParams reads, so the error survives view recreation.
            // Fragment.setArguments throws IllegalStateException once the fragment's state has
            // been saved.
            arguments = (arguments ?: Bundle()).apply {
                putString("error_msg_title", title)
                putString("error_msg_desc", description)
                putBoolean("redirect_to_dashboard", shouldRedirectToDashboard)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false; the fragment manager attaches the returned root.
        val view = inflater.inflate(R.layout.layout_network_error, container, false)
        // The root must be a ConstraintLayout; any other root fails here with ClassCastException
        // before any child is checked.
        val layout = view as ConstraintLayout
        // Id of the child view being looked up, reported when it is missing
        var missingId = R.id.no_internet_img
        // Children are checked in a fixed order, and missingId is advanced just before each
        // lookup, so the exception names the first absent view. Example: if the image is present
        // but txt_connection_error is absent, missingId stays at txt_connection_error.
        val noInternetImg =
            ViewBindings.findChildViewById(view, R.id.no_internet_img) as AppCompatImageView?
        if (noInternetImg != null) {
            missingId = R.id.txt_connection_error
            val txtConnectionError =
                ViewBindings.findChildViewById(view, R.id.txt_connection_error) as TextView?
            if (txtConnectionError != null) {
                missingId = R.id.txt_connection_error_msg
                val txtConnectionErrorMsg =
                    ViewBindings.findChildViewById(view, R.id.txt_connection_error_msg) as TextView?
                if (txtConnectionErrorMsg != null) {
                    missingId = R.id.txt_connection_error_try_again
                    val txtConnectionErrorTryAgain =
                        ViewBindings.findChildViewById(view, R.id.txt_connection_error_try_again) as TextView?
                    if (txtConnectionErrorTryAgain != null) {
                        // Built only when all four children were found; the layout root fills the
                        // first two arguments.
                        val binding = FragmentViewBinding(
                            layout,
                            layout,
                            noInternetImg,
                            txtConnectionError,
                            txtConnectionErrorMsg,
                            txtConnectionErrorTryAgain,
                            2
                        )
                        this.binding = binding
                        return binding.rootView()
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its
        // package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references after the view is destroyed; a later showError call then fails
        // at binding!!.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the lateinit fields must be filled before showNetworkError reads them.
        setErrorParams()
        showNetworkError()
    }

    private fun setErrorParams() {
        // With no arguments, as in a newly created fragment, this yields connection_error,
        // no_internet_employee_error_text and redirect false.
        errorMessageTitle = arguments?.getString("error_msg_title")
            ?: getString(R.string.connection_error)
        errorMessageDescription = arguments?.getString("error_msg_desc")
            ?: getString(R.string.no_internet_employee_error_text)
        redirectToDashboard = arguments?.getBoolean("redirect_to_dashboard", false) ?: false
    }

    private fun showNetworkError() {
        // Returns without touching any view when the fragment has no context or activity or is not
        // added.
        if (context == null || !isAdded || activity == null) return

        // Skipped entirely if the binding is null.
        binding?.apply {
            // The casts below expect the binding to expose the image and text views built in
            // onCreateView; a property of another type throws ClassCastException.
            val layoutNetworkErrorContainer: View = containerView
            val noInternetImg = headerView as AppCompatImageView
            val txtConnectionError = titleView
            val txtConnectionErrorMsg = bodyView as TextView
            val txtConnectionErrorTryAgain = footerView as TextView
            layoutNetworkErrorContainer.visibility = View.VISIBLE
            noInternetImg.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_no_internet_emp360
                )
            )
            txtConnectionError.setText(errorMessageTitle)
            txtConnectionErrorMsg.setText(errorMessageDescription)
            txtConnectionErrorTryAgain.text =
                if (redirectToDashboard) getString(R.string.go_to_dashboard)
                else getString(R.string.network_error_try_again)
            txtConnectionErrorTryAgain.isVisible = true
            // On click, redirect true sets StatusViewModel.isError to true and otherwise sets
            // isLoading to true; observers of those values act on the change.
            txtConnectionErrorTryAgain.setOnClickListener {
                if (redirectToDashboard) viewModel.isError.value = true else viewModel.isLoading.value = true
            }
            // The touch listener sits alongside the click listener; whether the click still fires
            // depends on what ViewTouchListener2 returns from onTouch.
            txtConnectionErrorTryAgain.setOnTouchListener(
                ViewTouchListener2(txtConnectionErrorTryAgain, 0)
            )
        }
    }

    /**
     * Must name the same layout that onCreateView inflates.
     */
    override fun getLayoutId(): Int {
        return R.layout.layout_network_error
    }
}
