/*
 * Supplies InterviewLocalDataSource objects through the javax.inject Provider interface; the
 * factory itself is one shared object, while each get() call builds a new data source that takes
 * no dependencies.
 */
package evvelin.features.ats.data.datasource.local;

import javax.inject.Provider;

public final class InterviewLocalDataSource_Factory implements Provider<InterviewLocalDataSource> {
  @Override
  public InterviewLocalDataSource get() {
    return newInstance();
  }

  public static InterviewLocalDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InterviewLocalDataSource newInstance() {
    return new InterviewLocalDataSource();
  }

  /**
   * Lazy holder: INSTANCE is created when this nested class is first loaded, on the first create()
   * call.
   */
  public static final class InstanceHolder {
    private static final InterviewLocalDataSource_Factory INSTANCE = new InterviewLocalDataSource_Factory();

    private InstanceHolder() {
    }
  }
}
