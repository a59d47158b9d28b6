/*
 * Hosts the employee form layout and ties it to the activity-scoped StatusViewModel. onCreate
 * registers a ViewStateObserver on isLoading with this fragment as owner, and onDestroy removes
 * every observer this fragment owns there. setLoadingVisible toggles the loading bar, and
 * removeNoInternetFragment drops a child fragment by its tag.
 */
package com.ralrolor.evvelin.hris.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.databinding.FragmentEmployeeFormBinding
import state.StatusViewModel
import app.attachment.pdf.OnSelectionListener
import app.filter.BaseFragment
import app.candidate.listeners.ViewStateObserver

class EmployeeFormFragment : BaseFragment(), OnSelectionListener {

    override fun getLayoutId(): Int {
        return R.layout.fragment_employee_form
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is not kept, so the other methods look views up by id.
        return FragmentEmployeeFormBinding.inflate(inflater, container, false).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer uses the fragment lifecycle, not the view lifecycle, so it stays registered
        // until onDestroy; without an activity nothing is observed.
        activity?.run {
            ViewModelProvider(this).get(StatusViewModel::class.java)
                .isLoading?.observe(
                    this@EmployeeFormFragment,
                    ViewStateObserver(this@EmployeeFormFragment, 6)
                )
        }
    }

    /**
     * A no-op without a view or once detached; a missing loading_bar is skipped by the safe call.
     */
    fun setLoadingVisible(isVisible: Boolean) {
        view?.run {
            if (isAdded) {
                val lLLoader = this.findViewById<ProgressBar>(R.id.loading_bar)
                lLLoader?.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
        }
    }

    fun removeNoInternetFragment() {
        val fragManager = childFragmentManager
        // Removes the child only if one with this tag exists; commit is asynchronous, so the
        // removal takes effect later.
        fragManager.findFragmentByTag("NoInternetErrorFragment")?.let {
            fragManager.beginTransaction().remove(it).commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.run {
            ViewModelProvider(this).get(StatusViewModel::class.java)
                .isLoading?.removeObservers(this@EmployeeFormFragment)
        }

    }

    override fun onSelected(sectionId: String, itemId: String) {
        requireContext()
        // Throws if the activity extra lookup fails, before reaching the throw below.
        val userId: String = getActivityExtra("user_Id")
        // No employee is known to this fragment, so opening the editor always fails here.
        throw NullPointerException()
    }

    companion object {
         const val DEFAULT_SECTION_INDEX = 0
    }
}
