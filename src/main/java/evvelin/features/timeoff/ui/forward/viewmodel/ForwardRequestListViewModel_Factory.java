/*
 * Builds ForwardRequestListViewModel instances from three injected providers. The factory only
 * stores the providers. Each get() pulls a value from every provider and hands them to
 * newInstance, which calls the view model constructor directly. create() performs the same wiring
 * as the constructor, as a static entry point.
 */
package evvelin.features.timeoff.ui.forward.viewmodel;

import evvelin.features.timeoff.ui.forward.mapper.ForwardUserUiMapper;
import evvelin.libraries.common.business.domain.usecase.user.GetSessionUseCase;
import evvelin.libraries.common.business.domain.usecase.user.GetUserUseCase;

import javax.inject.Provider;

public final class ForwardRequestListViewModel_Factory implements Provider {
    private final Provider<GetUserUseCase> getUserUseCaseProvider;
    private final Provider<GetSessionUseCase> getSessionUseCaseProvider;
    private final Provider<ForwardUserUiMapper> forwardUserUiMapperProvider;

    public ForwardRequestListViewModel_Factory(Provider<GetUserUseCase> getUserUseCaseProvider, Provider<GetSessionUseCase> getSessionUseCaseProvider, Provider<ForwardUserUiMapper> forwardUserUiMapperProvider) {
        this.getUserUseCaseProvider = getUserUseCaseProvider;
        this.getSessionUseCaseProvider = getSessionUseCaseProvider;
        this.forwardUserUiMapperProvider = forwardUserUiMapperProvider;
    }

    @Override
    public ForwardRequestListViewModel get() {
        // Every provider is queried on each call, so whether the use cases and mapper are shared
        // between view models depends on how those providers are scoped, not on this factory.
        return ForwardRequestListViewModel_Factory.newInstance(this.getUserUseCaseProvider.get(), this.getSessionUseCaseProvider.get(), this.forwardUserUiMapperProvider.get());
    }

    public static ForwardRequestListViewModel_Factory create(Provider<GetUserUseCase> getUserUseCaseProvider, Provider<GetSessionUseCase> getSessionUseCaseProvider, Provider<ForwardUserUiMapper> forwardUserUiMapperProvider) {
        return new ForwardRequestListViewModel_Factory(getUserUseCaseProvider, getSessionUseCaseProvider, forwardUserUiMapperProvider);
    }

    public static ForwardRequestListViewModel newInstance(GetUserUseCase getUserUseCase, GetSessionUseCase getSessionUseCase, ForwardUserUiMapper forwardUserUiMapper) {
        return new ForwardRequestListViewModel(getUserUseCase, getSessionUseCase, forwardUserUiMapper);
    }
}
