/*
 * Callbacks through which the actions renderer reports a tap on one action button, or on the more
 * button together with the actions it hides.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.view.renderer

import evvelin.features.ats.ui.viewinterview.viewinterview.model.ViewInterviewAction

interface ViewInterviewActionsRendererListener {
    fun onActionClicked(action: ViewInterviewAction)
    fun onMoreOptionActionClicked(actions: List<ViewInterviewAction>)
}
