/*
 * Stateless provider of InterviewMapper. create always returns one shared factory, yet each get
 * builds a new mapper.
 */
package evvelin.features.ats.ui.viewinterview.interview.helper.mapper;

import javax.inject.Provider;

public final class InterviewMapper_Factory implements Provider<InterviewMapper> {
  @Override
  public InterviewMapper get() {
    return newInstance();
  }

  public static InterviewMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InterviewMapper newInstance() {
    return new InterviewMapper();
  }

  /**
   * The nested holder defers building the shared factory until create first reads INSTANCE.
   */
  public static final class InstanceHolder {
    private static final InterviewMapper_Factory INSTANCE = new InterviewMapper_Factory();

    private InstanceHolder() {
    }
  }
}
