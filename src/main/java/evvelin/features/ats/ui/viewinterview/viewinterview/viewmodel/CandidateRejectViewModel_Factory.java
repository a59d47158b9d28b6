/*
 * Builds CandidateRejectViewModel instances from providers of the reject-reason use case, the
 * reject-candidate use case and a SavedStateHandle. create wraps the three providers. get pulls
 * one value from each on every call and passes them to newInstance, which calls the view model
 * constructor. No instance is kept, so any caching or scoping of the view model is left to the
 * caller.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import evvelin.features.ats.domain.usecase.GetCandidateRejectReasonUseCase;
import evvelin.features.ats.domain.usecase.RejectCandidateUseCase;

import javax.inject.Provider;

public final class CandidateRejectViewModel_Factory implements Provider<CandidateRejectViewModel> {
    private final Provider<GetCandidateRejectReasonUseCase> getCandidateRejectReasonUseCaseProvider;
    private final Provider<RejectCandidateUseCase> rejectCandidateUseCaseProvider;
    private final Provider<SavedStateHandle> stateHandleProvider;

    @Override
    public CandidateRejectViewModel get() {
        // The SavedStateHandle is read from its provider at this moment, so each view model gets
        // whatever handle the provider returns for that creation.
        return newInstance(this.getCandidateRejectReasonUseCaseProvider.get(), this.rejectCandidateUseCaseProvider.get(), this.stateHandleProvider.get());
    }

    public CandidateRejectViewModel_Factory(Provider<GetCandidateRejectReasonUseCase> provider, Provider<RejectCandidateUseCase> provider2, Provider<SavedStateHandle> provider3) {
        this.getCandidateRejectReasonUseCaseProvider = provider;
        this.rejectCandidateUseCaseProvider = provider2;
        this.stateHandleProvider = provider3;
    }

    public static CandidateRejectViewModel_Factory create(Provider<GetCandidateRejectReasonUseCase> provider, Provider<RejectCandidateUseCase> provider2, Provider<SavedStateHandle> provider3) {
        return new CandidateRejectViewModel_Factory(provider, provider2, provider3);
    }

    public static CandidateRejectViewModel newInstance(GetCandidateRejectReasonUseCase getCandidateRejectReasonUseCase, RejectCandidateUseCase rejectCandidateUseCase, SavedStateHandle savedStateHandle) {
        return new CandidateRejectViewModel(getCandidateRejectReasonUseCase, rejectCandidateUseCase, savedStateHandle);
    }
}
