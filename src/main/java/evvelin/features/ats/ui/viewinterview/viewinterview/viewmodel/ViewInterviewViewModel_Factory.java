/*
 * Builds ViewInterviewViewModel instances from twelve providers: saved state, the Application, a
 * network checker, analytics, a session use case, four interview and candidate use cases, the
 * reject-reason use case, the view interview mapper and the utility. create wraps the providers in
 * a factory. get reads each provider once per call and passes the values to newInstance, which
 * calls the view model constructor. No instance is kept between calls, so each get builds a new
 * view model, and any sharing of its dependencies comes from the providers themselves.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import evvelin.features.ats.domain.usecase.ChangeApplicantStageUseCase;
import evvelin.features.ats.domain.usecase.GetCandidateProfileJobStagesUseCase;
import evvelin.features.ats.domain.usecase.GetCandidateRejectReasonUseCase;
import evvelin.features.ats.domain.usecase.SendReminderUseCase;
import evvelin.features.ats.domain.usecase.UndoCandidateAsNoShowUseCase;
import evvelin.features.ats.ui.viewinterview.viewinterview.helper.mapper.ViewInterviewMapper;
import evvelin.features.ats.ui.viewinterview.viewinterview.helper.util.ViewInterviewUtility;
import evvelin.libraries.analytics.core.Analytics;
import evvelin.libraries.common.business.domain.usecase.user.GetSessionUseCase;
import evvelin.libraries.network.checker.NetworkChecker;

import javax.inject.Provider;

public final class ViewInterviewViewModel_Factory implements Provider<ViewInterviewViewModel> {
    /**
     * The fields are listed alphabetically by type. The constructor, get and newInstance all use
     * the view model's parameter order instead, with the state handle first and the utility last.
     */
    private final Provider<Analytics> analyticsProvider;
    private final Provider<Application> appProvider;
    private final Provider<GetCandidateProfileJobStagesUseCase> candidateProfileJobStagesUseCaseProvider;
    private final Provider<ChangeApplicantStageUseCase> changeApplicantStageUseCaseProvider;
    private final Provider<GetCandidateRejectReasonUseCase> getCandidateRejectReasonUseCaseProvider;
    private final Provider<GetSessionUseCase> getSessionUseCaseProvider;
    private final Provider<NetworkChecker> networkCheckerProvider;
    private final Provider<SendReminderUseCase> sendReminderUseCaseProvider;
    private final Provider<SavedStateHandle> stateHandleProvider;
    private final Provider<UndoCandidateAsNoShowUseCase> undoCandidateAsNoShowUseCaseProvider;
    private final Provider<ViewInterviewMapper> viewInterviewMapperProvider;
    private final Provider<ViewInterviewUtility> viewInterviewUtilityProvider;

    @Override
    public ViewInterviewViewModel get() {
        // Java evaluates arguments left to right, so if any provider has side effects on get, the
        // state handle provider runs first and the utility provider last.
        return newInstance(this.stateHandleProvider.get(), this.appProvider.get(), this.networkCheckerProvider.get(), this.analyticsProvider.get(), this.getSessionUseCaseProvider.get(), this.sendReminderUseCaseProvider.get(), this.undoCandidateAsNoShowUseCaseProvider.get(), this.candidateProfileJobStagesUseCaseProvider.get(), this.changeApplicantStageUseCaseProvider.get(), this.getCandidateRejectReasonUseCaseProvider.get(), this.viewInterviewMapperProvider.get(), this.viewInterviewUtilityProvider.get());
    }

    /**
     * Each position binds to one field; for example, provider8 is the job stages use case and
     * provider10 the reject-reason use case. The provider types differ, so passing one in the
     * wrong position fails to compile.
     */
    public ViewInterviewViewModel_Factory(Provider<SavedStateHandle> provider, Provider<Application> provider2, Provider<NetworkChecker> provider3, Provider<Analytics> provider4, Provider<GetSessionUseCase> provider5, Provider<SendReminderUseCase> provider6, Provider<UndoCandidateAsNoShowUseCase> provider7, Provider<GetCandidateProfileJobStagesUseCase> provider8, Provider<ChangeApplicantStageUseCase> provider9, Provider<GetCandidateRejectReasonUseCase> provider10, Provider<ViewInterviewMapper> provider11, Provider<ViewInterviewUtility> provider12) {
        this.stateHandleProvider = provider;
        this.appProvider = provider2;
        this.networkCheckerProvider = provider3;
        this.analyticsProvider = provider4;
        this.getSessionUseCaseProvider = provider5;
        this.sendReminderUseCaseProvider = provider6;
        this.undoCandidateAsNoShowUseCaseProvider = provider7;
        this.candidateProfileJobStagesUseCaseProvider = provider8;
        this.changeApplicantStageUseCaseProvider = provider9;
        this.getCandidateRejectReasonUseCaseProvider = provider10;
        this.viewInterviewMapperProvider = provider11;
        this.viewInterviewUtilityProvider = provider12;
    }

    /**
     * Static entry point that takes the twelve providers in constructor order and returns a new
     * factory. Nothing is shared between the factories it creates.
     */
    public static ViewInterviewViewModel_Factory create(Provider<SavedStateHandle> provider, Provider<Application> provider2, Provider<NetworkChecker> provider3, Provider<Analytics> provider4, Provider<GetSessionUseCase> provider5, Provider<SendReminderUseCase> provider6, Provider<UndoCandidateAsNoShowUseCase> provider7, Provider<GetCandidateProfileJobStagesUseCase> provider8, Provider<ChangeApplicantStageUseCase> provider9, Provider<GetCandidateRejectReasonUseCase> provider10, Provider<ViewInterviewMapper> provider11, Provider<ViewInterviewUtility> provider12) {
        return new ViewInterviewViewModel_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12);
    }

    /**
     * Builds the view model straight from ready values, skipping providers, in the same
     * twelve-argument order as the view model's constructor.
     */
    public static ViewInterviewViewModel newInstance(SavedStateHandle savedStateHandle, Application application, NetworkChecker networkChecker, Analytics analytics, GetSessionUseCase getSessionUseCase, SendReminderUseCase sendReminderUseCase, UndoCandidateAsNoShowUseCase undoCandidateAsNoShowUseCase, GetCandidateProfileJobStagesUseCase getCandidateProfileJobStagesUseCase, ChangeApplicantStageUseCase changeApplicantStageUseCase, GetCandidateRejectReasonUseCase getCandidateRejectReasonUseCase, ViewInterviewMapper viewInterviewMapper, ViewInterviewUtility viewInterviewUtility) {
        return new ViewInterviewViewModel(savedStateHandle, application, networkChecker, analytics, getSessionUseCase, sendReminderUseCase, undoCandidateAsNoShowUseCase, getCandidateProfileJobStagesUseCase, changeApplicantStageUseCase, getCandidateRejectReasonUseCase, viewInterviewMapper, viewInterviewUtility);
    }
}
