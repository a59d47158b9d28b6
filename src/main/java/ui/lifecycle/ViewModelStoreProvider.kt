package ui.lifecycle

import android.view.View

import androidx.compose.ui.platform.w_2
import androidx.lifecycle.n0_2

import j0.e0_2
import j0.g_2
import j0.v_2

object ViewModelStoreProvider {

    /**
     * The default provider yields null, so without an explicitly provided owner the lookup falls
     * back to the view's owner.
     */
    val LocalViewModelStoreOwner: e0_2 = v_2.c { null } as e0_2

    fun getViewModelStoreOwner(composer: g_2): n0_2 {
        composer.g(-584162872)
        // Falls back to the owner attached to the current view when none is provided
        val owner = composer.o(LocalViewModelStoreOwner) as n0_2?
            ?: a9.a_2.S(composer.o(w_2.f_2) as View)
        composer.H()
        return owner
    }
}
