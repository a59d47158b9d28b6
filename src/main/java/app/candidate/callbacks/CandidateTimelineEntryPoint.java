/*
 * Declares the injection call that the timeline fragment's base makes on attach.
 */
package app.candidate.callbacks;

import com.ralrolor.evvelin.candidate.fragment.CandidateTimelineFragment;

public interface CandidateTimelineEntryPoint {
    void inject(CandidateTimelineFragment candidateTimelineFragment);
}
