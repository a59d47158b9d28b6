package evvelin.features.ats.ui.editInterview.mapper;

import im.a_2;

import in.z_2;

public final class EditInterviewMapper_Factory implements a_2 {
  private final a_2<z_2> dispatcherProvider;

  public EditInterviewMapper_Factory(a_2<z_2> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public EditInterviewMapper get() {
    // Fetches the dispatcher on every call, so each get() builds a new mapper; no mapper is cached
    // here.
    return newInstance(dispatcherProvider.get());
  }

  public static EditInterviewMapper_Factory create(
      a_2<z_2> dispatcherProvider) {
    return new EditInterviewMapper_Factory(dispatcherProvider);
  }

  public static EditInterviewMapper newInstance(z_2 dispatcher) {
    return new EditInterviewMapper(dispatcher);
  }
}
