/*
 * Builds EditInterviewMapper instances for Dagger by taking a CoroutineDispatcher from the stored
 * provider on each get call and passing it to the mapper's constructor.
 */
package evvelin.features.ats.ui.editInterview.mapper;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EditInterviewMapper_Factory implements Provider {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public EditInterviewMapper_Factory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public EditInterviewMapper get() {
    // Each call asks the dispatcher provider again and returns a new mapper, so this class caches
    // nothing.
    return newInstance(dispatcherProvider.get());
  }

  public static EditInterviewMapper_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new EditInterviewMapper_Factory(dispatcherProvider);
  }

  public static EditInterviewMapper newInstance(CoroutineDispatcher dispatcher) {
    return new EditInterviewMapper(dispatcher);
  }
}
