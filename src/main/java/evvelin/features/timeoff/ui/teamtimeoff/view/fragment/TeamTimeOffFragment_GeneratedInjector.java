/*
 * Declares the single method through which a TeamTimeOffFragment instance receives injection.
 */
package evvelin.features.timeoff.ui.teamtimeoff.view.fragment;

public interface TeamTimeOffFragment_GeneratedInjector {
    void injectTeamTimeOffFragment(TeamTimeOffFragment teamTimeOffFragment);
}
