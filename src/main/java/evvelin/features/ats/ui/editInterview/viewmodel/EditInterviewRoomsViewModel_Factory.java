/*
 * Creates EditInterviewRoomsViewModel for Dagger from three providers: a SavedStateHandle, the
 * EditInterviewRoomsMapper and the room availability use case. get asks each provider once, in
 * constructor order, and passes the results to newInstance, which calls the ViewModel constructor,
 * so every call yields a fresh ViewModel. create builds the factory from the providers, and
 * newInstance serves callers that already hold the dependencies.
 */
package evvelin.features.ats.ui.editInterview.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import evvelin.features.ats.domain.usecase.GetRoomsMeetingAvailabilityUseCase;
import evvelin.features.ats.ui.editInterview.mapper.EditInterviewRoomsMapper;

import javax.inject.Provider;

public final class EditInterviewRoomsViewModel_Factory implements Provider {
	private final Provider<SavedStateHandle> stateHandleProvider;

	private final Provider<EditInterviewRoomsMapper> editInterviewRoomsMapperProvider;

	private final Provider<GetRoomsMeetingAvailabilityUseCase> getRoomsMeetingAvailabilityUseCaseProvider;

	/**
	 * Only stores the providers; nothing is fetched until get runs.
	 */
	public EditInterviewRoomsViewModel_Factory(Provider<SavedStateHandle> stateHandleProvider, Provider<EditInterviewRoomsMapper> editInterviewRoomsMapperProvider, Provider<GetRoomsMeetingAvailabilityUseCase> getRoomsMeetingAvailabilityUseCaseProvider) {
		this.stateHandleProvider=stateHandleProvider;
		this.editInterviewRoomsMapperProvider=editInterviewRoomsMapperProvider;
		this.getRoomsMeetingAvailabilityUseCaseProvider=getRoomsMeetingAvailabilityUseCaseProvider;
	}

	@Override
	public EditInterviewRoomsViewModel get() {
		// If any provider throws, the exception propagates and no ViewModel is created.
		EditInterviewRoomsViewModel instance = newInstance(this.stateHandleProvider.get(),this.editInterviewRoomsMapperProvider.get(),this.getRoomsMeetingAvailabilityUseCaseProvider.get());
		return instance;
	}

	public static EditInterviewRoomsViewModel_Factory create(Provider<SavedStateHandle> stateHandleProvider, Provider<EditInterviewRoomsMapper> editInterviewRoomsMapperProvider, Provider<GetRoomsMeetingAvailabilityUseCase> getRoomsMeetingAvailabilityUseCaseProvider) {
		return new EditInterviewRoomsViewModel_Factory( stateHandleProvider,  editInterviewRoomsMapperProvider,  getRoomsMeetingAvailabilityUseCaseProvider);
	}

	/**
	 * The argument order must match the ViewModel constructor: handle, then mapper, then use case.
	 */
	public static EditInterviewRoomsViewModel newInstance(SavedStateHandle stateHandle, EditInterviewRoomsMapper editInterviewRoomsMapper, GetRoomsMeetingAvailabilityUseCase getRoomsMeetingAvailabilityUseCase) {
		return new EditInterviewRoomsViewModel( stateHandle,  editInterviewRoomsMapper,  getRoomsMeetingAvailabilityUseCase);
	}
}
