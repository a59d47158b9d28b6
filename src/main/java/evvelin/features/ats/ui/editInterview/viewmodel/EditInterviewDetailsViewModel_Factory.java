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

import im.a_2;

/**
 * Builds EditInterviewDetailsViewModel from eleven providers, one per constructor argument, kept
 * in the same order as that constructor.
 */
public final class EditInterviewDetailsViewModel_Factory implements a_2 {
	private final a_2<SavedStateHandle> stateHandleProvider;

	private final a_2<Analytics> analyticsProvider;

	private final a_2<NetworkChecker> networkCheckerProvider;

	private final a_2<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

	private final a_2<GetAccountUseCase> getAccountUseCaseProvider;

	private final a_2<GetCandidateProfileUseCase> getCandidateProfileUseCaseProvider;

	private final a_2<GetInterviewUseCase> getInterviewUseCaseProvider;

	private final a_2<GetCalenderEventUseCase> getCalenderEventUseCaseProvider;

	private final a_2<SaveInterviewUseCase> saveInterviewUseCaseProvider;

	private final a_2<EditInterviewMapper> editInterviewMapperProvider;

	private final a_2<GetMeetingRoomsUseCase> getMeetingRoomsUseCaseProvider;

	/**
	 * All eleven parameter types differ, so passing providers in the wrong order fails to compile
	 * instead of wiring the wrong dependency.
	 */
	public EditInterviewDetailsViewModel_Factory(a_2<SavedStateHandle> stateHandleProvider, a_2<Analytics> analyticsProvider, a_2<NetworkChecker> networkCheckerProvider, a_2<GetCurrentUserUseCase> getCurrentUserUseCaseProvider, a_2<GetAccountUseCase> getAccountUseCaseProvider, a_2<GetCandidateProfileUseCase> getCandidateProfileUseCaseProvider, a_2<GetInterviewUseCase> getInterviewUseCaseProvider, a_2<GetCalenderEventUseCase> getCalenderEventUseCaseProvider, a_2<SaveInterviewUseCase> saveInterviewUseCaseProvider, a_2<EditInterviewMapper> editInterviewMapperProvider, a_2<GetMeetingRoomsUseCase> getMeetingRoomsUseCaseProvider) {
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

	@Override
	public EditInterviewDetailsViewModel get() {
		// Every provider is queried on each call, left to right in declaration order, so each view
		// model receives whatever the providers return at that moment; nothing is cached by this
		// factory.
		EditInterviewDetailsViewModel instance = newInstance(this.stateHandleProvider.get(),this.analyticsProvider.get(),this.networkCheckerProvider.get(),this.getCurrentUserUseCaseProvider.get(),this.getAccountUseCaseProvider.get(),this.getCandidateProfileUseCaseProvider.get(),this.getInterviewUseCaseProvider.get(),this.getCalenderEventUseCaseProvider.get(),this.saveInterviewUseCaseProvider.get(),this.editInterviewMapperProvider.get(),this.getMeetingRoomsUseCaseProvider.get());
		return instance;
	}

	/**
	 * Returns a new factory on every call, unlike the key factories, which share one instance.
	 */
	public static EditInterviewDetailsViewModel_Factory create(a_2<SavedStateHandle> stateHandleProvider, a_2<Analytics> analyticsProvider, a_2<NetworkChecker> networkCheckerProvider, a_2<GetCurrentUserUseCase> getCurrentUserUseCaseProvider, a_2<GetAccountUseCase> getAccountUseCaseProvider, a_2<GetCandidateProfileUseCase> getCandidateProfileUseCaseProvider, a_2<GetInterviewUseCase> getInterviewUseCaseProvider, a_2<GetCalenderEventUseCase> getCalenderEventUseCaseProvider, a_2<SaveInterviewUseCase> saveInterviewUseCaseProvider, a_2<EditInterviewMapper> editInterviewMapperProvider, a_2<GetMeetingRoomsUseCase> getMeetingRoomsUseCaseProvider) {
		return new EditInterviewDetailsViewModel_Factory( stateHandleProvider,  analyticsProvider,  networkCheckerProvider,  getCurrentUserUseCaseProvider,  getAccountUseCaseProvider,  getCandidateProfileUseCaseProvider,  getInterviewUseCaseProvider,  getCalenderEventUseCaseProvider,  saveInterviewUseCaseProvider,  editInterviewMapperProvider,  getMeetingRoomsUseCaseProvider);
	}

	/**
	 * Constructs the view model directly from dependencies the caller already holds, without going
	 * through any provider; the argument order must match the view model's constructor.
	 */
	public static EditInterviewDetailsViewModel newInstance(SavedStateHandle stateHandle, Analytics analytics, NetworkChecker networkChecker, GetCurrentUserUseCase getCurrentUserUseCase, GetAccountUseCase getAccountUseCase, GetCandidateProfileUseCase getCandidateProfileUseCase, GetInterviewUseCase getInterviewUseCase, GetCalenderEventUseCase getCalenderEventUseCase, SaveInterviewUseCase saveInterviewUseCase, EditInterviewMapper editInterviewMapper, GetMeetingRoomsUseCase getMeetingRoomsUseCase) {
		return new EditInterviewDetailsViewModel( stateHandle,  analytics,  networkChecker,  getCurrentUserUseCase,  getAccountUseCase,  getCandidateProfileUseCase,  getInterviewUseCase,  getCalenderEventUseCase,  saveInterviewUseCase,  editInterviewMapper,  getMeetingRoomsUseCase);
	}
}
