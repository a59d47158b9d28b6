/*
 * Listens for a View's attach state and holds its current placeholder p (h), a Job (i) and a
 * request delegate (j). a returns a p for a deferred and reuses h only on the main thread right
 * after a re-attach. b replaces the delegate after calling j() on the old one.
 */
package j6

import android.os.Looper
import android.view.View
import coil.request.ViewTargetRequestDelegate
import `in`.g0
import kotlinx.coroutines.Job

class ViewTargetRequestManager(val g: View) : View.OnAttachStateChangeListener {

    // Guarded by 'this'.
    var h: p? = null

    // Guarded by 'this'.
    var i: Job? = null

    var j: ViewTargetRequestDelegate? = null
    /**
     * Set on attach and cleared by the next a call on the main thread.
     */
    var k = false

    /**
     * Locks on this, which guards h and i.
     */
    @Synchronized
    fun a(deferred: g0<out i_2>): p {
        val placeholder = h
        if (placeholder != null) {
            // Reuse the current placeholder only on the main thread right after a re-attach.
            if (Looper.myLooper() == Looper.getMainLooper() && k) {
                k = false
                placeholder.a = deferred
                return placeholder
            }
        }

        // Cancel the existing job.
        i?.c(null)
        i = null

        val newPlaceholder = p(deferred)
        h = newPlaceholder
        return newPlaceholder
    }

    fun b(delegate: ViewTargetRequestDelegate?) {
        j?.j()
        j = delegate
    }

    override fun onViewAttachedToWindow(view: View) {
        val delegate = j ?: return
        k = true
        // Attaching with no delegate leaves k unchanged.
        delegate.g.b(delegate.h)
    }

    override fun onViewDetachedFromWindow(view: View) {
        j?.j()
    }
}
