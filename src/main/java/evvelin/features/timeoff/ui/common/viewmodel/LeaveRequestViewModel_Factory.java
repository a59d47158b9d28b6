/*
 * Builds LeaveRequestViewModel for dependency injection from providers of the user and
 * current-user use cases. Each get() pulls fresh values from both providers and hands them to
 * newInstance, which calls the constructor directly.
 */
package evvelin.features.timeoff.ui.common.viewmodel;

import evvelin.libraries.common.business.domain.usecase.user.GetCurrentUserUseCase;
import evvelin.libraries.common.business.domain.usecase.user.GetUserUseCase;

import javax.inject.Provider;

public final class LeaveRequestViewModel_Factory implements Provider<LeaveRequestViewModel> {
    private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;
    private final Provider<GetUserUseCase> getUserUseCaseProvider;

    /**
     * Order matters: the GetUserUseCase provider comes first, then GetCurrentUserUseCase, matching
     * create(), newInstance and the view model constructor.
     */
    public LeaveRequestViewModel_Factory(Provider<GetUserUseCase> provider, Provider<GetCurrentUserUseCase> provider2) {
        this.getUserUseCaseProvider = provider;
        this.getCurrentUserUseCaseProvider = provider2;
    }

    @Override
    public LeaveRequestViewModel get() {
        // Returns a new view model on every call; keeping one instance is left to the caller.
        return newInstance(this.getUserUseCaseProvider.get(), this.getCurrentUserUseCaseProvider.get());
    }

    public static LeaveRequestViewModel_Factory create(Provider<GetUserUseCase> provider, Provider<GetCurrentUserUseCase> provider2) {
        return new LeaveRequestViewModel_Factory(provider, provider2);
    }

    public static LeaveRequestViewModel newInstance(GetUserUseCase getUserUseCase, GetCurrentUserUseCase getCurrentUserUseCase) {
        return new LeaveRequestViewModel(getUserUseCase, getCurrentUserUseCase);
    }
}
