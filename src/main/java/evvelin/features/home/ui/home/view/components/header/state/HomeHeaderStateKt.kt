/*
 * Keeps one HomeHeaderState across recompositions and saved-state restores. Once state is
 * restored, the saved bounds replace the arguments.
 */
@file:JvmName("HomeHeaderStateKt")

package evvelin.features.home.ui.home.view.components.header.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
fun rememberHomeHeaderState(minHeight: Float, maxHeight: Float) =
    rememberSaveable(saver = HomeHeaderState.Saver) {
        HomeHeaderState(minHeight, maxHeight)
    }
