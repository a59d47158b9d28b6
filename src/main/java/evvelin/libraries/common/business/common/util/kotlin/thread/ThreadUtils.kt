package evvelin.libraries.common.business.common.util.kotlin.thread

import android.os.Looper

// Runs the passed function only when not on the main thread, throws otherwise
fun <T> ensureNotOnMainThread(block: () -> T): T {
    // Fails with IllegalStateException before block runs, so block never executes on main.
    check(Thread.currentThread() != Looper.getMainLooper().thread) { "This function cannot be called on main thread" }
    return block()
}
