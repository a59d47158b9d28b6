/*
 * Reads the saved-state owner kept in a view's tag, or null if the tag holds anything else.
 */
package app.viewtree

import android.view.View
import evvelin.features.ats.R

internal object SavedStateOwnerLookup : (View) -> ViewTreeSavedStateOwner? {

    override operator fun invoke(view: View): ViewTreeSavedStateOwner? =
        view.getTag(
            R.id.view_tree_saved_state_registry_owner
        ) as? ViewTreeSavedStateOwner
}
