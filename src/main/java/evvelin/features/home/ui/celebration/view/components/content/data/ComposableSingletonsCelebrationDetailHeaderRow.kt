/*
 * Supplies preview content for the celebration detail header, using sample widget detail data from
 * HomeSampleData and a name callback that does nothing. lambda-2 places that row inside a Surface.
 */
package evvelin.features.home.ui.celebration.view.components.content.data

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import evvelin.features.home.data.model.Widget
import evvelin.features.home.ui.home.view.components.sampledata.HomeSampleData

/**
 * Composable lambdas for the [CelebrationDetailHeaderRow] preview.
 */
@Suppress("ktlint:standard:function-naming")
internal object `ComposableSingletons$CelebrationDetailHeaderRowKt` {

  internal val `lambda-1`: @Composable () -> Unit = {
    CelebrationDetailHeaderRow(
      HomeSampleData.createCelebrationWidgetDetailUIModel(),
      { _: Widget.Name -> }
    )
  }

  /**
   * Reads lambda-1, so it must stay declared below it to see an initialized value.
   */
  internal val `lambda-2`: @Composable () -> Unit = {
    Surface(content = `lambda-1`)
  }
}
