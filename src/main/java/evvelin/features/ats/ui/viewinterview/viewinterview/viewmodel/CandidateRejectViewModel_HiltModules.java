/*
 * Groups two holders for CandidateRejectViewModel: BindsModule exposes it as a ViewModel, and
 * KeyModule supplies its fully qualified class name as a string.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.viewmodel;

import androidx.lifecycle.ViewModel;

public final class CandidateRejectViewModel_HiltModules {

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(CandidateRejectViewModel candidateRejectViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "evvelin.features.ats.ui.viewinterview.viewinterview.viewmodel.CandidateRejectViewModel";
        }
    }

    /**
     * The private constructor keeps this holder class from being instantiated.
     */
    private CandidateRejectViewModel_HiltModules() {
    }
}
