package ui.target

import android.view.View

/**
 * A [DrawableTarget] that is attached to a view.
 */
interface ViewTarget<out T : View> : DrawableTarget {
    /**
     * Covariant T lets a ViewTarget of a View subclass be used as ViewTarget<View>.
     */
    val view: T
}
