package app.candidate.callbacks;

import com.ralrolor.evvelin.candidate.fragment.CandidateProfileFragment;

/**
 * Callback receiving the profile fragment; implementors decide what to run against it.
 */
public interface ProfileFragmentVisitor {
    public void visitProfile(CandidateProfileFragment fragment);
}
