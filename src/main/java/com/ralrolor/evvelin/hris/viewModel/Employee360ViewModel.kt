/*
 * Extends the name-pronunciation view model and passes every constructor argument straight to it,
 * adding profile-screen state on top. The app value used for the repository and database comes
 * from that superclass, so it must be set before these fields initialise.
 */
package com.ralrolor.evvelin.hris.viewModel

import android.app.Application

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.MutableLiveData

import com.ralrolor.evvelin.db.PersistenceDatabase

import evvelin.features.hris.domain.usecase.DeleteAudioUseCase
import evvelin.features.hris.domain.usecase.NamePronunciationUseCase
import evvelin.features.hris.ui.namepronunciation.viewmodel.EmployeeNamePronunciationViewModel
import evvelin.libraries.common.business.data.model.hris.PhoneNumber
import evvelin.libraries.common.business.domain.usecase.user.GetCurrentUserUseCase

import app.data.entity.SessionState

import hris.repository.EditProfileRepository

class Employee360ViewModel(
    application: Application,
    deleteAudioUseCase: DeleteAudioUseCase,
    getNamePronunciationUseCase: NamePronunciationUseCase,
    stateHandle: SavedStateHandle,
    getCurrentUserUseCase: GetCurrentUserUseCase
) : EmployeeNamePronunciationViewModel(application, deleteAudioUseCase, getNamePronunciationUseCase, stateHandle, getCurrentUserUseCase) {
    /**
     * A plain var rather than LiveData, so changing it notifies no observer.
     */
    var  isEditing = false

    var audioManager: EditProfileRepository = EditProfileRepository(app)
    val uiState = MutableLiveData<SessionState>()
    /**
     * LinkedHashMap iterates in insertion order; putting an existing key replaces its value but
     * keeps its original position.
     */
    val cache = LinkedHashMap<String, app.apimodel.Employee360Field>()
    val phoneNumbers = MutableLiveData<List<PhoneNumber>>()
    val database = PersistenceDatabase.getInstance(app)

    /**
     * Created without a value, so it reads null until first set, and observers receive nothing
     * before then.
     */
    val isLoading = MutableLiveData<Boolean>()

    /**
     * true asks the profile screen to fetch the user again (retry after an error).
     */
    val refreshTrigger = MutableLiveData<Boolean>()
}
