/*
 * Supplies a ViewModelStoreOwner to composables: an owner provided through
 * LocalViewModelStoreOwner wins, and otherwise the owner attached to the hosting view tree is
 * used.
 */
package ui.lifecycle

import android.view.View

import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

object ViewModelStoreProvider {

    val LocalViewModelStoreOwner: ProvidableCompositionLocal<ViewModelStoreOwner?> = compositionLocalOf { null }

    /**
     * Throws NullPointerException when neither source yields an owner.
     */
    @Composable
    fun getViewModelStoreOwner(): ViewModelStoreOwner {
        // Falls back to the owner attached to the current view when none is provided
        val owner = LocalViewModelStoreOwner.current
            ?: LocalView.current.findViewTreeViewModelStoreOwner()!!
        return owner
    }
}
