/*
 * Builds EditInterviewDetailsViewModel for Dagger from eleven providers. They supply a
 * SavedStateHandle, analytics, a network checker, current user and account use cases, the
 * candidate profile, interview, calendar event, save and meeting room use cases, and the interview
 * mapper. The constructor only stores the providers. get pulls one value from each, in constructor
 * order, and passes them to newInstance, which calls the ViewModel constructor. create is the
 * static way to build the factory, and newInstance can be called directly when the dependencies
 * are already at hand.
 */
package evvelin.features.ats.ui.editInterview.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import evvelin.features.ats.domain.usecase.GetCalenderEventUseCase;
import evvelin.features.ats.domain.usecase.GetCandidateProfileUseCase;
import evvelin.features.ats.domain.usecase.GetInterviewUseCase;
import evvelin.features.ats.domain.usecase.GetMeetingRoomsUseCase;
import evvelin.features.ats.domain.usecase.SaveInterviewUseCase;
import evvelin.features.ats.ui.editInterview.mapper.EditInterviewMapper;
import evvelin.libraries.analytics.core.Analytics;
import evvelin.libraries.common.business.domain.usecase.user.GetAccountUseCase;
import evvelin.libraries.common.business.domain.usecase.user.GetCurrentUserUseCase;
import evvelin.libraries.network.checker.NetworkChecker;

import javax.inject.Provider;

public final class EditInterviewDetailsViewModel_Factory implements Provider {
	/**
	 * Fetched again on each get call, like every provider here, because nothing is cached in this
	 * class.
	 */
	private final Provider<SavedStateHandle> stateHandleProvider;

	private final Provider<Analytics> analyticsProvider;

	private final Provider<NetworkChecker> networkCheckerProvider;

	private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

	private final Provider<GetAccountUseCase> getAccountUseCaseProvider;

	private final Provider<GetCandidateProfileUseCase> getCandidateProfileUseCaseProvider;

	private final Provider<GetInterviewUseCase> getInterviewUseCaseProvider;

	private final Provider<GetCalenderEventUseCase> getCalenderEventUseCaseProvider;

	private final Provider<SaveInterviewUseCase> saveInterviewUseCaseProvider;

	private final Provider<EditInterviewMapper> editInterviewMapperProvider;

	private final Provider<GetMeetingRoomsUseCase> getMeetingRoomsUseCaseProvider;

	/**
	 * Stores the providers without calling them, so no dependency is created until get runs.
	 */
	public EditInterviewDetailsViewModel_Factory(Provider<SavedStateHandle> stateHandleProvider, Provider<Analytics> analyticsProvider, Provider<NetworkChecker> networkCheckerProvider, Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider, Provider<GetAccountUseCase> getAccountUseCaseProvider, Provider<GetCandidateProfileUseCase> getCandidateProfileUseCaseProvider, Provider<GetInterviewUseCase> getInterviewUseCaseProvider, Provider<GetCalenderEventUseCase> getCalenderEventUseCaseProvider, Provider<SaveInterviewUseCase> saveInterviewUseCaseProvider, Provider<EditInterviewMapper> editInterviewMapperProvider, Provider<GetMeetingRoomsUseCase> getMeetingRoomsUseCaseProvider) {
		this.stateHandleProvider=stateHandleProvider;
		this.analyticsProvider=analyticsProvider;
		this.networkCheckerProvider=networkCheckerProvider;
		this.getCurrentUserUseCaseProvider=getCurrentUserUseCaseProvider;
		this.getAccountUseCaseProvider=getAccountUseCaseProvider;
		this.getCandidateProfileUseCaseProvider=getCandidateProfileUseCaseProvider;
		this.getInterviewUseCaseProvider=getInterviewUseCaseProvider;
		this.getCalenderEventUseCaseProvider=getCalenderEventUseCaseProvider;
		this.saveInterviewUseCaseProvider=saveInterviewUseCaseProvider;
		this.editInterviewMapperProvider=editInterviewMapperProvider;
		this.getMeetingRoomsUseCaseProvider=getMeetingRoomsUseCaseProvider;
	}

	/**
	 * Overrides Provider.get with a covariant return type, so callers receive
	 * EditInterviewDetailsViewModel without a cast.
	 */
	@Override
	public EditInterviewDetailsViewModel get() {
		// Each of the eleven providers is asked exactly once per call, in parameter order, and a
		// new ViewModel is returned every time. If any provider throws, the exception propagates
		// and no ViewModel is built.
		EditInterviewDetailsViewModel instance = newInstance(this.stateHandleProvider.get(),this.analyticsProvider.get(),this.networkCheckerProvider.get(),this.getCurrentUserUseCaseProvider.get(),this.getAccountUseCaseProvider.get(),this.getCandidateProfileUseCaseProvider.get(),this.getInterviewUseCaseProvider.get(),this.getCalenderEventUseCaseProvider.get(),this.saveInterviewUseCaseProvider.get(),this.editInterviewMapperProvider.get(),this.getMeetingRoomsUseCaseProvider.get());
		return instance;
	}

	/**
	 * Adding a dependency to the ViewModel means adding a matching parameter here, in the
	 * constructor, in get and in newInstance, with the same order kept in all four.
	 */
	public static EditInterviewDetailsViewModel_Factory create(Provider<SavedStateHandle> stateHandleProvider, Provider<Analytics> analyticsProvider, Provider<NetworkChecker> networkCheckerProvider, Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider, Provider<GetAccountUseCase> getAccountUseCaseProvider, Provider<GetCandidateProfileUseCase> getCandidateProfileUseCaseProvider, Provider<GetInterviewUseCase> getInterviewUseCaseProvider, Provider<GetCalenderEventUseCase> getCalenderEventUseCaseProvider, Provider<SaveInterviewUseCase> saveInterviewUseCaseProvider, Provider<EditInterviewMapper> editInterviewMapperProvider, Provider<GetMeetingRoomsUseCase> getMeetingRoomsUseCaseProvider) {
		return new EditInterviewDetailsViewModel_Factory( stateHandleProvider,  analyticsProvider,  networkCheckerProvider,  getCurrentUserUseCaseProvider,  getAccountUseCaseProvider,  getCandidateProfileUseCaseProvider,  getInterviewUseCaseProvider,  getCalenderEventUseCaseProvider,  saveInterviewUseCaseProvider,  editInterviewMapperProvider,  getMeetingRoomsUseCaseProvider);
	}

	/**
	 * Skips the providers. Callers pass ready objects in the order the ViewModel constructor
	 * expects, from stateHandle through getMeetingRoomsUseCase.
	 */
	public static EditInterviewDetailsViewModel newInstance(SavedStateHandle stateHandle, Analytics analytics, NetworkChecker networkChecker, GetCurrentUserUseCase getCurrentUserUseCase, GetAccountUseCase getAccountUseCase, GetCandidateProfileUseCase getCandidateProfileUseCase, GetInterviewUseCase getInterviewUseCase, GetCalenderEventUseCase getCalenderEventUseCase, SaveInterviewUseCase saveInterviewUseCase, EditInterviewMapper editInterviewMapper, GetMeetingRoomsUseCase getMeetingRoomsUseCase) {
		return new EditInterviewDetailsViewModel( stateHandle,  analytics,  networkChecker,  getCurrentUserUseCase,  getAccountUseCase,  getCandidateProfileUseCase,  getInterviewUseCase,  getCalenderEventUseCase,  saveInterviewUseCase,  editInterviewMapper,  getMeetingRoomsUseCase);
	}
}
