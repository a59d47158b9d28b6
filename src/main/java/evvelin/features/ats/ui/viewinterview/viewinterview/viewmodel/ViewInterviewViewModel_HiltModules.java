/*
 * Groups two holders for ViewInterviewViewModel: BindsModule exposes it as a ViewModel, and
 * KeyModule supplies its fully qualified class name as a string.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.viewmodel;

import androidx.lifecycle.ViewModel;

public final class ViewInterviewViewModel_HiltModules {

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(ViewInterviewViewModel viewInterviewViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "evvelin.features.ats.ui.viewinterview.viewinterview.viewmodel.ViewInterviewViewModel";
        }
    }

    /**
     * The private constructor keeps this holder class from being instantiated.
     */
    private ViewInterviewViewModel_HiltModules() {
    }
}
