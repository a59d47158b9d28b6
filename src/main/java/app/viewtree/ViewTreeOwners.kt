/*
 * Stores a saved-state owner on a view and finds the nearest one by walking up through View
 * parents.
 */
package app.viewtree

import android.view.View
import evvelin.features.ats.R

/**
 * The walk starts at the view itself, so its own owner wins over any ancestor's.
 */
public fun View.findSavedStateOwner(): ViewTreeSavedStateOwner? =
    generateSequence(this, ParentViewLookup).mapNotNull(SavedStateOwnerLookup).firstOrNull()

public fun View.setSavedStateOwner(savedStateOwner: ViewTreeSavedStateOwner?) {
    setTag(R.id.view_tree_saved_state_registry_owner, savedStateOwner)
}
