/*
 * Builds the employee edit screen's data for one user and tab. It posts Loading, then either Error
 * or EmployeeSectionViewData to the model's mutableViewState. It reads the stored session, the
 * latest cached form payload and the stored user record. On the files tab it takes the user from
 * the server instead, and stops early with a network error when no connection is reported. That
 * user becomes the model's currentUser, and the form's field groups are narrowed to those for this
 * tab that the user's scopes match.
 */
package com.ralrolor.evvelin.hris.viewModel

import android.app.Application
import app.apimodel.EmployeeBundle
import app.apimodel.EmployeeFormPayload
import com.ralrolor.evvelin.hris.viewModel.EmployeeSectionViewModel.ViewState.EmployeeSectionViewData
import com.ralrolor.evvelin.hris.viewModel.EmployeeSectionViewModel.ViewState.Error
import com.ralrolor.evvelin.hris.viewModel.EmployeeSectionViewModel.ViewState.Loading
import app.hris.customfields.EmployeeEditTab
import app.hris.customfields.EmployeeFormHelper
import evvelin.libraries.common.business.data.model.common.SessionResponse
import evvelin.libraries.common.business.data.model.common.User
import app.errors2.JsonUtils

class EmployeeBundleCoroutine(
    private val model: EmployeeSectionViewModel,
    private val userId: String,
    private val tab: EmployeeEditTab
) {
    /**
     * Loading is posted before any DAO read or network call, so observers can show progress for
     * the whole run.
     */
    suspend fun run() {
        model.mutableViewState.postValue(Loading)

        // The !! throws when no session state is stored, so the run fails with an exception
        // instead of posting Error.
        val sessionData = model.localDataSource.sessionDao.getSessionState()!!

        // This is null when there is no latest cache entry or it has no detail, and that ends in
        // Error(false).
        val formPayload = model.localDataSource.apiCacheDao.latest?.detail?.let {
            JsonUtils.fromJson(it, EmployeeFormPayload::class.java)
        }
        // The stored record is required even on the files tab: if it is null, the result is
        // Error(false) although the server user was fetched.
        val userDetails = model.localDataSource.userDao.getUser(userId)

        // Only the files tab asks the server for the user; every other tab uses the user inside
        // the stored record.
        val user: User? = if (tab == EmployeeEditTab.FILES_TAB) {
            if (!model.networkChecker.isNetworkAvailable()) {
                model.mutableViewState.postValue(Error(isNetworkError = true))
                return
            }
            val userSession =
                model.sessionRepository.getSession() as SessionResponse.Session
            // With as?, any result that is not a User becomes null, which leads to Error(false)
            // below.
            model.employeeRepository.fetchUser(
                userSession.account.fullDomain,
                userId
            ) as? User
        } else {
            userDetails?.user
        }

        // Any one of the three being null gives a non-network Error, with no detail about which
        // one was missing.
        if (formPayload == null || userDetails == null || user == null) {
            model.mutableViewState.postValue(Error(false))
        } else {
            // This is set before posting, so findDocumentsByFieldId works against the same user
            // the screen shows.
            model.currentUser = user
            val session = sessionData.sessionResponse?.session
            val employeeForm = formPayload.employeeForm
            // Subset is null when there is no form or it is marked deleted; a null deleted flag
            // counts as not deleted.
            val subset = if (employeeForm != null && employeeForm.deleted != true) {
                // This runs before the group filter, so the childFields.isNotEmpty check sees
                // employeeForm as this helper leaves it.
                EmployeeFormHelper.filterAndSortChildFields(employeeForm, model.getApplication<Application>())
                // A field group is shown only when the user matches every one of its scopes.
                employeeForm.fieldGroups
                    ?.filter { group ->
                        group.tab == tab.tabId &&
                                !group.deleted &&
                                group.childFields.isNotEmpty() &&
                                group.fieldScopes?.all { scopes ->
                                    when (scopes.scopeableType) {
                                            "levels" -> {
                                                // Inside all(), every scope must match. A scope type
                                                // not listed passes, and a group with null
                                                // fieldScopes is kept. A user with no level fails a
                                                // levels scope.
                                                user.level?.let{
                                                    it.id == (scopes.scopeableId)
                                                } ?: false
                                            }

                                        "teams" -> {
                                            // The comparison is between strings, so scopeableId 7
                                            // matches team id "7". A null team never matches.
                                            user.team?.id == scopes.scopeableId.toString()
                                        }

                                            "branches" -> {
                                                user.branch?.id == scopes.scopeableId.toString()
                                            }

                                            "departments" -> {
                                                user.department?.id == scopes.scopeableId.toString()
                                            }

                                            "sub_departments" -> {
                                                user.subDepartment?.id == scopes.scopeableId.toString()
                                            }

                                            "user_types" -> {
                                                // User types are compared as integers, unlike the
                                                // string ids above; a null userType fails.
                                                user.userType?.let { it == scopes.scopeableId.toInt() } ?: false
                                            }

                                            "job_roles" -> {
                                                user.jobRole?.id == scopes.scopeableId.toString()
                                            }

                                        else -> true
                                    }
                                } ?: true
                    }
            } else {
                null
            }


            // Session may be null here, while user and formPayload are known to be non-null.
            val bundle = EmployeeBundle(
                session,
                user,
                formPayload,
                subset
            )
            // postValue is used because run executes on Dispatchers.IO, off the main thread.
            model.mutableViewState.postValue(EmployeeSectionViewData(bundle))
        }
    }
}
