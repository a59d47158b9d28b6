package com.ralrolor.evvelin.hris.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.ralrolor.evvelin.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.Employee360FormFragmentBinding
import evvelin.libraries.analytics.core.Analytics
import evvelin.libraries.common.business.data.model.common.User
import app.viewmodel.AppContextViewModel

@AndroidEntryPoint
class Employee360FormFragment : Hilt_Employee360FormFragment() {

    var binding: Employee360FormFragmentBinding? = null
    @JvmField var analytics: Analytics? = null
    var user: User? = null


    fun setProgressVisible(isVisible: Boolean) {
        // The binding is null outside the view's lifetime, so without this check the non-null
        // assertion below would throw when called before onCreateView or after onDestroyView.
        if (view == null || !isAdded) return
        binding!!.emp360ProgressBar.visibility =
            if (isVisible) View.VISIBLE else View.GONE

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container here because the fragment manager adds the
        // returned root itself.
        binding = Employee360FormFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view hierarchy from being held for as long as
        // the fragment lives.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appContextViewModel = ViewModelProvider(this).get(AppContextViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.employee360_form_fragment
    }

}
