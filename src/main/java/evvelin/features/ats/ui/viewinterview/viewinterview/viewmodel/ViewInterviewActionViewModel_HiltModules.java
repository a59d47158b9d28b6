/*
 * Groups two holders for ViewInterviewActionViewModel: BindsModule exposes it as a ViewModel, and
 * KeyModule supplies its fully qualified class name as a string.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.viewmodel;

import androidx.lifecycle.ViewModel;

public final class ViewInterviewActionViewModel_HiltModules {

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(ViewInterviewActionViewModel viewInterviewActionViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "evvelin.features.ats.ui.viewinterview.viewinterview.viewmodel.ViewInterviewActionViewModel";
        }
    }

    /**
     * The private constructor keeps this holder class from being instantiated.
     */
    private ViewInterviewActionViewModel_HiltModules() {
    }
}
