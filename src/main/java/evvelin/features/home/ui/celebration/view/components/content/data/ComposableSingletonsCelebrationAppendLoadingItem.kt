/*
 * Holds composable lambdas for the append-loading row. The first puts a spinner at the center of a
 * full-width Box with space_12 padding. The second adds appendLoadingItem to a LazyColumn, and
 * lambda-3 wraps that in a Surface.
 */
package evvelin.features.home.ui.celebration.view.components.content.data

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import evvelin.libraries.common.core.ui.theme.dimen.space_12

internal object `ComposableSingletons$CelebrationAppendLoadingItemKt` {

  // Centered progress indicator shown while more items load.
  internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
    Box(
      modifier = Modifier.fillMaxWidth(1.0f).padding(space_12),
      contentAlignment = Alignment.Center
    ) {
      CircularProgressIndicator()
    }
  }

  internal val `lambda-2`: @Composable () -> Unit = {
    LazyColumn {
      appendLoadingItem()
    }
  }

  /**
   * Declared after lambda-2 because object properties initialize from top to bottom; placed above
   * it, this lambda would capture a null reference.
   */
  internal val `lambda-3`: @Composable () -> Unit = {
    Surface(content = `lambda-2`)
  }
}
