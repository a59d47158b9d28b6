/*
 * Builds ViewInterviewActionViewModel instances from providers of a SavedStateHandle, the
 * mark-as-no-show use case and the cancel-interview use case. create wraps the three providers.
 * get pulls one value from each on every call and passes them to newInstance, which calls the view
 * model constructor, so every get returns a new view model.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import evvelin.features.ats.domain.usecase.CancelInterviewUseCase;
import evvelin.features.ats.domain.usecase.MarkCandidateAsNoShowUseCase;

import javax.inject.Provider;

public final class ViewInterviewActionViewModel_Factory implements Provider<ViewInterviewActionViewModel> {
    private final Provider<CancelInterviewUseCase> cancelInterviewUseCaseProvider;
    private final Provider<MarkCandidateAsNoShowUseCase> markCandidateAsNoShowUseCaseProvider;
    private final Provider<SavedStateHandle> stateHandleProvider;

    @Override
    public ViewInterviewActionViewModel get() {
        // Values go in the view model constructor's order, state handle first, not in the order of
        // the fields above. This factory's constructor and newInstance use the same order.
        return newInstance(this.stateHandleProvider.get(), this.markCandidateAsNoShowUseCaseProvider.get(), this.cancelInterviewUseCaseProvider.get());
    }

    public ViewInterviewActionViewModel_Factory(Provider<SavedStateHandle> provider, Provider<MarkCandidateAsNoShowUseCase> provider2, Provider<CancelInterviewUseCase> provider3) {
        this.stateHandleProvider = provider;
        this.markCandidateAsNoShowUseCaseProvider = provider2;
        this.cancelInterviewUseCaseProvider = provider3;
    }

    public static ViewInterviewActionViewModel_Factory create(Provider<SavedStateHandle> provider, Provider<MarkCandidateAsNoShowUseCase> provider2, Provider<CancelInterviewUseCase> provider3) {
        return new ViewInterviewActionViewModel_Factory(provider, provider2, provider3);
    }

    public static ViewInterviewActionViewModel newInstance(SavedStateHandle savedStateHandle, MarkCandidateAsNoShowUseCase markCandidateAsNoShowUseCase, CancelInterviewUseCase cancelInterviewUseCase) {
        return new ViewInterviewActionViewModel(savedStateHandle, markCandidateAsNoShowUseCase, cancelInterviewUseCase);
    }
}
