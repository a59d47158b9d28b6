/*
 * Shows the screen for an employee's 360 form. The binding exists only between onCreateView and
 * onDestroyView, so UI updates first check that the view is still there. initEmployeeSectionValues
 * builds the form request on the IO dispatcher and dispatches it, falling back to the cached
 * answer for the same request. If a form comes back, it goes to the parent fragment's
 * Employee360ViewModel for field storage and phone loading, and to a session observer that fills
 * the sections. The progress bar is shown before the load starts and hidden as soon as a payload,
 * or null, comes back.
 */
package com.ralrolor.evvelin.hris.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.api.dispatch.ApiDispatcher
import app.api.dispatch.ApiRequests
import app.apimodel.EmployeeFormPayload
import app.errors2.JsonUtils
import app.notification.cacheResponse
import com.google.gson.Gson
import com.ralrolor.evvelin.db.PersistenceDatabase
import com.ralrolor.evvelin.worker.APIRequestWorkerManager
import evvelin.APIResponse
import evvelin.hris.listeners.Employee360SectionsObserver
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.ralrolor.evvelin.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.Employee360FormFragmentBinding
import evvelin.libraries.analytics.core.Analytics
import evvelin.libraries.common.business.data.model.common.User
import app.viewmodel.AppContextViewModel
import app.viewmodel.LoadPhoneNumbersTask
import app.viewmodel.StoreChildFieldsCoroutine
import com.ralrolor.evvelin.hris.viewModel.Employee360ViewModel

@AndroidEntryPoint
class Employee360FormFragment : Hilt_Employee360FormFragment() {

    var binding: Employee360FormFragmentBinding? = null
    @JvmField var analytics: Analytics? = null
    var user: User? = null


    fun setProgressVisible(isVisible: Boolean) {
        // Returns silently once the view is gone or the fragment is detached, so the binding!!
        // below is only reached while onCreateView's binding is still set.
        if (view == null || !isAdded) return
        binding!!.emp360ProgressBar.visibility =
            if (isVisible) View.VISIBLE else View.GONE

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = Employee360FormFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding holds the inflated views, so it is dropped here; the fragment can outlive
        // its view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appContextViewModel = ViewModelProvider(this).get(AppContextViewModel::class.java)
    }

    /**
     * Loads the employee form for the viewed user (api 1077) and keeps it in the api cache, where the
     * section and edit screens read it; its fields fill the profile's field cache (the numbers Call dials
     * are loaded from it), then Employee360SectionsObserver fills the sections list once the session is
     * known. Without an answer the form cached for this same request is used.
     */
    fun initEmployeeSectionValues(toViewUser: User, employeeFormId: String?) {
        val context = activity ?: return
        if (view == null) return
        // Keeps the viewed user on the fragment for later readers.
        user = toViewUser
        val database = PersistenceDatabase.getInstance(context.applicationContext)
        setProgressVisible(true)
        viewLifecycleOwner.lifecycleScope.launch {
            val payload = withContext(Dispatchers.IO) {
                val account = database.sessionDao().getSessionState()?.sessionResponse?.session?.account
                // A null employeeFormId falls back to the form id of the session's account; the
                // domain also comes from that account, and both may be null when no session is
                // stored.
                val request = ApiRequests.buildEmployeeFormRequest(account?.fullDomain, employeeFormId ?: account?.employeeForm?.id, toViewUser.id)
                var loaded: EmployeeFormPayload? = null
                // loaded is read right after dispatch returns, so a success answer is used only if
                // its callback has already run by then; otherwise the cache lookup below decides.
                ApiDispatcher().dispatch(request, object : APIResponse {
                    override fun onSuccessResponse(payload: String) {
                        loaded = JsonUtils.fromJson(payload, EmployeeFormPayload::class.java)
                        // Every parsed success answer is written to the api cache under this
                        // request, which is the entry the fallback below reads.
                        cacheResponse(Gson(), request, context.application, loaded)
                    }

                    override fun onErrorResponse(response: String) {}
                })
                // asFlow().first() suspends until the cache LiveData emits once, then the row's
                // detail JSON is parsed; a missing row or empty detail yields null.
                loaded ?: database.apiCacheDao().getByKey(APIRequestWorkerManager.buildCacheKey(request)).asFlow().first()?.detail?.let { JsonUtils.fromJson(it, EmployeeFormPayload::class.java) }
            }
            setProgressVisible(false)
            // With no form the coroutine stops after hiding the progress, so neither the field
            // cache nor the sections observer is set up.
            if (payload?.employeeForm == null) return@launch
            // The form's fields go into the profile's field cache; then the numbers it enables are loaded for Call.
            val profileViewModel = ViewModelProvider(requireParentFragment())[Employee360ViewModel::class.java]
            // The inner launch runs in this coroutine's scope, so loading the phone numbers is
            // tied to the view lifecycle, like the rest of this work.
            StoreChildFieldsCoroutine(payload, profileViewModel) { launch { LoadPhoneNumbersTask(profileViewModel, toViewUser).run() } }.execute()
            val sessionLiveData = database.sessionDao().observeSession()
            // The observer is bound to the fragment's own lifecycle, not viewLifecycleOwner; it
            // receives the same LiveData it observes, together with an empty string holder.
            sessionLiveData.observe(
                this@Employee360FormFragment,
                Employee360SectionsObserver(payload, this@Employee360FormFragment, sessionLiveData, toViewUser, Ref.ObjectRef<String>(), context)
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.employee360_form_fragment
    }

}
