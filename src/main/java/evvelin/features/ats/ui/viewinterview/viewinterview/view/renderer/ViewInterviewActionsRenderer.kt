/*
 * Fills a container view with buttons for interview actions and reports taps to a listener. render
 * clears the container and then adds one button per action when there are at most two. With more
 * than two, it adds the first two as buttons plus a more button that carries the remaining
 * actions. When the list is empty, it adds nothing and hides the container. Each inflate attaches
 * straight into the parent, so the order of the calls sets the order on screen.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.view.renderer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import evvelin.features.ats.databinding.ViewInterviewActionButtonBinding
import evvelin.features.ats.databinding.ViewInterviewActionErrorButtonBinding
import evvelin.features.ats.databinding.ViewInterviewActionMoreButtonBinding
import evvelin.features.ats.databinding.ViewInterviewActionSuccessButtonBinding
import evvelin.features.ats.ui.viewinterview.viewinterview.model.ViewInterviewAction

class ViewInterviewActionsRenderer(
    private val context: Context,
    private val listener: ViewInterviewActionsRendererListener,
) {
    private fun createAndAddActionView(parent: ViewGroup, action: ViewInterviewAction) {
        // The styled layout depends on the action: ADVANCE gets the success button, REJECT the
        // error button, and every other listed action the plain button. Because the when has no
        // else branch, any new ViewInterviewAction value must be added to a branch here. Each
        // layout's root must be a Button.
        val actionButtonView: Button = when (action) {
            ViewInterviewAction.ADVANCE -> ViewInterviewActionSuccessButtonBinding.inflate(
                LayoutInflater.from(context),
                parent,
                true,
            ).root

            ViewInterviewAction.REJECT -> ViewInterviewActionErrorButtonBinding.inflate(
                LayoutInflater.from(context),
                parent,
                true,
            ).root

            ViewInterviewAction.CANCEL_INTERVIEW,
            ViewInterviewAction.MARK_AS_NO_SHOW,
            ViewInterviewAction.UNDO_NO_SHOW,
            ViewInterviewAction.SEND_REMINDER,
            ViewInterviewAction.EDIT_FEEDBACK,
            -> ViewInterviewActionButtonBinding.inflate(
                LayoutInflater.from(context),
                parent,
                true,
            ).root
        }

        // The label comes from the action rather than from the layout, so all three layouts share
        // the same text source.
        actionButtonView.text = action.getDisplayName(actionButtonView.context)

        // Each button sends back only the single action it was built for.
        actionButtonView.setOnClickListener { listener.onActionClicked(action) }
    }

    private fun createAndAddMoreOptionActionView(
        parent: ViewGroup,
        actions: List<ViewInterviewAction>,
    ) {
        // This button gets no text here, so its label comes from its layout. Because it is
        // attached to the parent at inflation, it lands after the buttons already added.
        val actionButtonView = ViewInterviewActionMoreButtonBinding.inflate(
            LayoutInflater.from(context),
            parent,
            true,
        ).root

        // The whole hidden list goes to the listener, which decides how those options are offered.
        actionButtonView.setOnClickListener {
            listener.onMoreOptionActionClicked(actions)
        }
    }

    fun render(containerViewGroup: ViewGroup, actions: List<ViewInterviewAction>) {
        // Clearing first stops repeated render calls from stacking up duplicate buttons.
        containerViewGroup.removeAllViews()
        val actionsToBeDisplayed = actions.toList()

        if (actionsToBeDisplayed.isNotEmpty()) {
            // One or two actions, for example [ADVANCE, REJECT], each get a full button and no
            // more button.
            if (actionsToBeDisplayed.size <= 2) {
                actionsToBeDisplayed.forEach { action ->
                    createAndAddActionView(containerViewGroup, action)
                }
            } else {
                // With more than two, the first two become buttons and the rest go behind the more
                // button. For example, [A, B, C, D] gives buttons for A and B, plus a more button
                // that opens C and D.
                val actionsToBeShown = actionsToBeDisplayed.take(2)
                actionsToBeShown.forEach { action ->
                    createAndAddActionView(containerViewGroup, action)
                }

                // The filter compares by value, not by position. Any repeat of a shown action is
                // therefore dropped as well: [A, B, A, C] hides only C.
                val actionsToBeHidden =
                    actionsToBeDisplayed.filter { it !in actionsToBeShown }
                createAndAddMoreOptionActionView(containerViewGroup, actionsToBeHidden)
            }
            containerViewGroup.visibility = View.VISIBLE
        } else {
            // GONE takes the empty container out of the layout, so it leaves no blank space.
            containerViewGroup.visibility = View.GONE
        }
    }
}
