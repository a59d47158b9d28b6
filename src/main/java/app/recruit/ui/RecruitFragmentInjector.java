package app.recruit.ui;

import com.ralrolor.evvelin.index.fragment.RecruitFragment;

/**
 * Injects the dependencies of {@link RecruitFragment}; reached by casting
 * the fragment's generated component.
 */
public interface RecruitFragmentInjector {
    /**
     * Called once per fragment instance, from HiltFragmentBase on its first attach.
     */
    void injectInto(RecruitFragment fragment);
}
