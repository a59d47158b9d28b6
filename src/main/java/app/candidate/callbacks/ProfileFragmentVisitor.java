package app.candidate.callbacks;

import com.ralrolor.evvelin.candidate.fragment.CandidateProfileFragment;

/**
 * Fragment-component injector for CandidateProfileFragment; CandidateProfileHiltBase casts the component to it.
 */
public interface ProfileFragmentVisitor {
    public void injectCandidateProfileFragment(CandidateProfileFragment fragment);
}
