/*
 * Holds the employee edit screen's state and starts the helper coroutines that fill it. Public
 * actions launch in viewModelScope. Bundle and user refetch work moves to Dispatchers.IO and
 * reports through viewState or viewEvents with postValue. The helpers use the internal
 * repositories, DAOs, LiveData and currentUser directly. As a result, currentUser is shared state:
 * it is written by EmployeeBundleCoroutine and FetchUserSessionCoroutine and read by
 * findDocumentsByFieldId, and whichever run finishes last wins.
 */
package com.ralrolor.evvelin.hris.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.apimodel.ViewState as BundleData
import app.apimodel.EmployeeBundle
import app.hris.customfields.EmployeeEditTab
import evvelin.features.hris.data.model.UploadFileResult
import evvelin.features.hris.domain.interactor.HRISInteractor
import evvelin.features.hris.domain.usecase.DeleteEmployeeDocumentUseCase
import evvelin.libraries.analytics.core.Analytics
import evvelin.libraries.common.business.data.model.common.Attachment
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.data.model.hris.UserDocuments
import evvelin.libraries.common.business.data.repository.user.SessionRepository
import evvelin.libraries.common.core.ui.lifecycle.SingleLiveEvent
import evvelin.libraries.network.checker.NetworkChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import hris.repository.EditProfileRepository
import hris.repository.RepositoryDaos
import app.viewmodel.EmployeeSectionDeleteDocumentCoroutine
import app.viewmodel.EmployeeSectionUploadTasksCoroutine

class EmployeeSectionViewModel(
    application: Application,
    internal val hrisInteractor: HRISInteractor,
    internal val deleteDocumentUseCase: DeleteEmployeeDocumentUseCase,
    val sessionRepository: SessionRepository,
    internal val networkChecker: NetworkChecker,
    val analytics: Analytics
) : AndroidViewModel(application) {

    /**
     * Although declared lateinit, both repositories are assigned in init, so they are set before
     * any method can run.
     */
    internal lateinit var employeeRepository: EditProfileRepository
    internal lateinit var localDataSource: RepositoryDaos

    val viewEvents = SingleLiveEvent<ViewEvent>()
    /**
     * This is the same SingleLiveEvent object, not a read-only view, so anyone holding it can also
     * post events; the same holds for bundleData and viewState.
     */
    val viewEventsPublic = viewEvents

    internal val mutableBundleData = MutableLiveData<BundleData>()
    val bundleData = mutableBundleData

    internal val mutableViewState = MutableLiveData<ViewState>()
    val viewState = mutableViewState

    /**
     * The two names point to one LiveData; uploadResultMap is a separate plain field and is not
     * kept in sync by this class.
     */
    internal val uploadResults = MutableLiveData<Map<String, UploadFileResult>>()
    internal val uploadResultsLiveData = uploadResults
    /**
     * This stays null until a bundle load or a user refetch succeeds.
     */
    internal var currentUser: User? = null
    internal var uploadResultMap: Map<String, UploadFileResult> = mapOf()

    init {
        employeeRepository =
            EditProfileRepository(application)
        localDataSource =
            RepositoryDaos(application)
    }

    /**
     * The first document with a matching fieldId wins. The result is null when there is no current
     * user, no documents, or no match.
     */
    internal fun findDocumentsByFieldId(fieldId: Long): UserDocuments? {
        return currentUser?.userDocuments?.firstOrNull { it.fieldId == fieldId }
    }

    /**
     * The refetch runs on IO and posts UpdatedUserDocuments; if the server returns no User, no
     * event is posted.
     */
    fun fetchUserAndUpdateDocuments(userId: String, fieldId: Long) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                FetchUserSessionCoroutine(
                    this@EmployeeSectionViewModel,
                    userId,
                    fieldId
                ).run()
            }
        }
    }

    /** Deletes a document of a file field; the result reaches bundleData. */
    fun deleteDocument(category: Long, fieldId: Long, id: Long) {
        // There is no switch to IO here, so the helper starts on viewModelScope's dispatcher and
        // is invoked as a function.
        viewModelScope.launch {
            EmployeeSectionDeleteDocumentCoroutine(this@EmployeeSectionViewModel, category, fieldId, id)()
        }
    }

    /** Follows the employee's uploads in progress; suspends while they keep reporting. */
    suspend fun fetchUserDocuments(employeeId: String) {
        // This runs in the caller's coroutine, so the caller's scope decides how long the tracking
        // lasts.
        EmployeeSectionUploadTasksCoroutine(this, employeeId)()
    }

    fun getEmployeeBundleData(
        userId: String,
        employeeTab: EmployeeEditTab
    ) {

        // The IO context keeps the DAO reads and network fetch in EmployeeBundleCoroutine off the
        // main thread.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                EmployeeBundleCoroutine(
                    this@EmployeeSectionViewModel,
                    userId,
                    employeeTab
                ).run()
            }
        }
    }

    sealed class ViewEvent {
        data class UpdatedUserDocuments(
            @JvmField val viewId: Long,
            @JvmField val attachment: Attachment?
        ) : ViewEvent()

        data class UploadFileFailed(@JvmField val isNetworkError: Boolean) : ViewEvent()

        object Idle : ViewEvent()
    }

    /**
     * Each bundle run posts Loading, then one Error or EmployeeSectionViewData, unless it throws
     * first.
     */
    sealed class ViewState {
        object Loading : ViewState()
        data class Error(val isNetworkError: Boolean) : ViewState()
        data class EmployeeSectionViewData(val employeeBundle: EmployeeBundle) : ViewState()
    }
}
