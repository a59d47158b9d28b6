/*
 * Builds MultiUserSelectViewModel instances from four providers: a SavedStateHandle, the
 * notify-users and current-user use cases, and the NotifyUserUiMapper. create stores the providers
 * without calling them. get resolves all four at call time and passes them to newInstance, the one
 * place the constructor is called.
 */
package evvelin.libraries.common.ui.view.fragments.multiuserselect.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import evvelin.libraries.common.business.domain.usecase.user.GetCurrentUserUseCase;
import evvelin.libraries.common.business.domain.usecase.user.GetNotifyUsersUseCase;
import evvelin.libraries.common.ui.view.fragments.multiuserselect.mapper.NotifyUserUiMapper;

import javax.inject.Provider;

public final class MultiUserSelectViewModel_Factory implements Provider<MultiUserSelectViewModel> {
    private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;
    private final Provider<GetNotifyUsersUseCase> getNotifyUsersUseCaseProvider;
    private final Provider<NotifyUserUiMapper> notifyUserUiMapperProvider;
    private final Provider<SavedStateHandle> stateHandleProvider;

    /**
     * The parameter order here and in create differs from the field order. Callers must pass the
     * providers as state handle, notify users, current user, mapper.
     */
    public MultiUserSelectViewModel_Factory(Provider<SavedStateHandle> stateHandleProvider, Provider<GetNotifyUsersUseCase> getNotifyUsersUseCaseProvider, Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider, Provider<NotifyUserUiMapper> notifyUserUiMapperProvider) {
        this.stateHandleProvider = stateHandleProvider;
        this.getNotifyUsersUseCaseProvider = getNotifyUsersUseCaseProvider;
        this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
        this.notifyUserUiMapperProvider = notifyUserUiMapperProvider;
    }

    @Override // javax.inject.Provider
    public MultiUserSelectViewModel get() {
        // Each get call draws values from every provider again, so whether instances are shared
        // depends on those providers, not on this factory.
        return newInstance(this.stateHandleProvider.get(), this.getNotifyUsersUseCaseProvider.get(), this.getCurrentUserUseCaseProvider.get(), this.notifyUserUiMapperProvider.get());
    }

    public static MultiUserSelectViewModel_Factory create(Provider<SavedStateHandle> stateHandleProvider, Provider<GetNotifyUsersUseCase> getNotifyUsersUseCaseProvider, Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider, Provider<NotifyUserUiMapper> notifyUserUiMapperProvider) {
        return new MultiUserSelectViewModel_Factory(stateHandleProvider, getNotifyUsersUseCaseProvider, getCurrentUserUseCaseProvider, notifyUserUiMapperProvider);
    }

    /**
     * Can be called directly with ready objects when no providers are involved.
     */
    public static MultiUserSelectViewModel newInstance(SavedStateHandle savedStateHandle, GetNotifyUsersUseCase getNotifyUsersUseCase, GetCurrentUserUseCase getCurrentUserUseCase, NotifyUserUiMapper notifyUserUiMapper) {
        return new MultiUserSelectViewModel(savedStateHandle, getNotifyUsersUseCase, getCurrentUserUseCase, notifyUserUiMapper);
    }
}
