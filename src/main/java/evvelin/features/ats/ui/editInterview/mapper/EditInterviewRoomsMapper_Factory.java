/*
 * Supplies EditInterviewRoomsMapper objects to Dagger. Each get call fetches a CoroutineDispatcher
 * from the stored provider and hands it to the mapper constructor through newInstance.
 */
package evvelin.features.ats.ui.editInterview.mapper;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EditInterviewRoomsMapper_Factory implements Provider {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public EditInterviewRoomsMapper_Factory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public EditInterviewRoomsMapper get() {
    return newInstance(dispatcherProvider.get());
  }

  public static EditInterviewRoomsMapper_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new EditInterviewRoomsMapper_Factory(dispatcherProvider);
  }

  /**
   * Builds the mapper directly from a dispatcher the caller already holds, with no provider
   * involved.
   */
  public static EditInterviewRoomsMapper newInstance(CoroutineDispatcher dispatcher) {
    return new EditInterviewRoomsMapper(dispatcher);
  }
}
