/*
 * Composable lambdas preview the load-more error row: a RowScope label shows the retry string, a
 * LazyColumn holds the row, and a Surface wraps that list.
 */
package evvelin.features.home.ui.priorityinbox.view.components.content.common.data

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import evvelin.features.home.R

public object `ComposableSingletons$PILoadMoreErrorItemKt` {

    internal var lambda_1: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.retry))
    }

    internal var lambda_2: @Composable () -> Unit = {
        LazyColumn {
            // The empty trailing lambda makes the retry action do nothing here.
            piLoadMoreErrorItem("KEY") {}
        }
    }

    internal var lambda_3: @Composable () -> Unit = {
        Surface(content = lambda_2)
    }
}
