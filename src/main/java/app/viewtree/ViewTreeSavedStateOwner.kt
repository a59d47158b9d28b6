package app.viewtree

import androidx.lifecycle.p

/**
 * Owners are found by walking up the view tree; see findSavedStateOwner.
 */
public interface ViewTreeSavedStateOwner : p {

    /**
     * Returns the [SavedStateRegistry] owned by this object.
     */
    public val savedStateRegistry: SavedStateRegistry
}
