package com.ralrolor.evvelin.index.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import api.ApiRequestCallback
import com.ralrolor.evvelin.worker.APIRequestWorkerManager
import evvelin.libraries.common.business.data.model.common.ErrorResponse
import helper.AdvancedFilterHelper

class DashboardViewModel(application: Application) : AndroidViewModel(application) {
    val errorLiveData = MutableLiveData<ErrorResponse>()
    val successLiveData = MutableLiveData<Boolean>()
    /**
     * Hands the callback both LiveData fields together with ref and requestTag, tied to
     * lifecycleHost.
     */
    val requestExecutor: AdvancedFilterHelper = AdvancedFilterHelper()

    fun enqueueRequest(requestTag: String, lifecycleHost: LifecycleOwner, ref: String) {
        APIRequestWorkerManager.getRequestQueue(
            ApiRequestCallback(successLiveData, errorLiveData, ref, requestTag),
            lifecycleHost,
            0)
    }
}
