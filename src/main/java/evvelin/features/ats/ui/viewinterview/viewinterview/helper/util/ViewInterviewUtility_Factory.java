package evvelin.features.ats.ui.viewinterview.viewinterview.helper.util;

import javax.inject.Provider;

/**
 * Supplies ViewInterviewUtility, which takes no dependencies, through one shared factory object
 * while still creating a new utility on every get call.
 */
public final class ViewInterviewUtility_Factory implements Provider<ViewInterviewUtility> {

    /**
     * The JVM initializes this holder on its first access from create, so INSTANCE is built lazily
     * and exactly once.
     */
    public static final class InstanceHolder {
        private static final ViewInterviewUtility_Factory INSTANCE = new ViewInterviewUtility_Factory();

        private InstanceHolder() {
        }
    }

    @Override
    public ViewInterviewUtility get() {
        return newInstance();
    }

    public static ViewInterviewUtility_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ViewInterviewUtility newInstance() {
        return new ViewInterviewUtility();
    }
}
