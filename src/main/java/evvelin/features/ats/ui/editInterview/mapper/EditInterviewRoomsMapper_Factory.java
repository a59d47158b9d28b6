package evvelin.features.ats.ui.editInterview.mapper;

import im.a_2;

import in.z_2;

public final class EditInterviewRoomsMapper_Factory implements a_2 {
  private final a_2<z_2> dispatcherProvider;

  public EditInterviewRoomsMapper_Factory(a_2<z_2> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public EditInterviewRoomsMapper get() {
    // Each get() fetches the dispatcher again and builds a fresh rooms mapper; this factory keeps
    // no instance.
    return newInstance(dispatcherProvider.get());
  }

  public static EditInterviewRoomsMapper_Factory create(
      a_2<z_2> dispatcherProvider) {
    return new EditInterviewRoomsMapper_Factory(dispatcherProvider);
  }

  public static EditInterviewRoomsMapper newInstance(z_2 dispatcher) {
    return new EditInterviewRoomsMapper(dispatcher);
  }
}
