/*
 * Holds the dashboard's LiveData for API request results and keeps the recruit tab's chosen job
 * filter in app preferences. enqueueRequest hands both LiveData objects to an ApiRequestCallback
 * queued through APIRequestWorkerManager, so observers of successLiveData and errorLiveData see
 * its outcome. The filter methods read and write JOB_FILTER_KEY on the IO dispatcher inside
 * viewModelScope, so pending work is cancelled when the view model is cleared.
 */
package com.ralrolor.evvelin.index.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.ApiRequestCallback
import com.ralrolor.evvelin.worker.APIRequestWorkerManager
import evvelin.libraries.common.business.data.model.common.ErrorResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prefs.AppPreferences
import recruit.filter.JobFilters

class DashboardViewModel(application: Application) : AndroidViewModel(application) {
    val errorLiveData = MutableLiveData<ErrorResponse>()
    val successLiveData = MutableLiveData<Boolean>()

    fun enqueueRequest(requestTag: String, lifecycleHost: LifecycleOwner, ref: String) {
        APIRequestWorkerManager.enqueue(
            ApiRequestCallback(successLiveData, errorLiveData, ref, requestTag),
            lifecycleHost,
            0)
    }

    /**
     * Hands back the job filter chosen last time when it is still in the list, else the default
     * filter, else the first one.
     */
    fun getJobFilterFromDb(jobFilterList: List<JobFilters.JobFilter>, callback: (JobFilters.JobFilter?) -> Unit) {
        viewModelScope.launch {
            val savedId = withContext(Dispatchers.IO) { AppPreferences.getString(JOB_FILTER_KEY, null) }
            // The callback runs back on viewModelScope's main dispatcher. Example: for [A
            // (default), B], a saved id of B gives B, a saved id not in the list or no saved id
            // gives A, with no default the first entry wins, and an empty list gives null.
            callback(jobFilterList.firstOrNull { it.id == savedId }
                ?: jobFilterList.firstOrNull { it.isDefault } ?: jobFilterList.firstOrNull())
        }
    }

    /** Remembers the job filter picked in the recruit tab. */
    fun updateJobFilter(currentFilter: JobFilters.JobFilter) {
        // Saving runs as a separate coroutine, so a getJobFilterFromDb launched right after may
        // still read the previous id.
        viewModelScope.launch(Dispatchers.IO) { AppPreferences.save(JOB_FILTER_KEY, currentFilter.id) }
    }

    companion object {
        const val JOB_FILTER_KEY = "selected_job_filter_id"
    }
}
