/*
 * Maps a view to its parent when that parent is a View, otherwise null.
 */
package app.viewtree

import android.view.View

internal object ParentViewLookup : (View) -> View? {

    override operator fun invoke(view: View): View? = view.parent as? View
}
