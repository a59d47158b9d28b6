/*
 * Holds composable lambdas for the append-error row: a retry label read from the retry string
 * resource, and a LazyColumn that adds appendErrorItem, which lambda-3 wraps in a Surface.
 */
package evvelin.features.home.ui.celebration.view.components.content.data

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import evvelin.features.home.R

internal object `ComposableSingletons$CelebrationAppendErrorItemKt` {

  // Content of the retry button.
  internal val `lambda-1`: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.retry))
  }

  internal val `lambda-2`: @Composable () -> Unit = {
    LazyColumn {
      // An empty trailing lambda is passed, so nothing runs when the item invokes it.
      appendErrorItem {}
    }
  }

  internal val `lambda-3`: @Composable () -> Unit = {
    Surface(content = `lambda-2`)
  }
}
