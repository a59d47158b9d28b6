/*
 * Composable lambdas preview a section title with the sample text Pending (2), then wrap that
 * title in a Surface.
 */
package evvelin.features.home.ui.priorityinbox.view.components.content.common.data

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import evvelin.libraries.common.core.ui.theme.dimen.space_20
import evvelin.libraries.common.core.ui.theme.dimen.space_8

public object `ComposableSingletons$PISectionTitleItemKt` {

    internal var lambda_1: @Composable () -> Unit = {
        PISectionTitleItem(
            "Pending (2)",
            Modifier.padding(horizontal = space_20, vertical = space_8)
        )
    }

    internal var lambda_2: @Composable () -> Unit = {
        Surface(content = lambda_1)
    }
}
