/*
 * Builds UserViewModel objects from one GetUserUseCase provider; get() fetches the use case on
 * each call and hands it to newInstance, which always constructs a new view model.
 */
package evvelin.features.timeoff.ui.details.viewmodel;

import evvelin.libraries.common.business.domain.usecase.user.GetUserUseCase;

import javax.inject.Provider;

public final class UserViewModel_Factory implements Provider {
  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  /**
   * Keeps the provider rather than the use case, so the lookup waits until get().
   */
  public UserViewModel_Factory(Provider<GetUserUseCase> getUserUseCaseProvider) {
    this.getUserUseCaseProvider = getUserUseCaseProvider;
  }

  @Override
  public UserViewModel get() {
    return newInstance(getUserUseCaseProvider.get());
  }

  public static UserViewModel_Factory create(
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    return new UserViewModel_Factory(getUserUseCaseProvider);
  }

  public static UserViewModel newInstance(GetUserUseCase getUserUseCase) {
    return new UserViewModel(getUserUseCase);
  }
}
