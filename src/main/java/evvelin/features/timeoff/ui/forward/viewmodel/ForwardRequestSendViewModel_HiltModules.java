/*
 * Pairs an abstract binding from ForwardRequestSendViewModel to ViewModel with a string key equal
 * to that class's fully qualified name. No instance of the outer or nested classes can be created.
 */
package evvelin.features.timeoff.ui.forward.viewmodel;

import androidx.lifecycle.ViewModel;

public final class ForwardRequestSendViewModel_HiltModules {

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(ForwardRequestSendViewModel forwardRequestSendViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "evvelin.features.timeoff.ui.forward.viewmodel.ForwardRequestSendViewModel";
        }
    }

    private ForwardRequestSendViewModel_HiltModules() {
    }
}
