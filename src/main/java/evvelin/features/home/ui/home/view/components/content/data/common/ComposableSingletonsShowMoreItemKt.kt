/*
 * Keeps composable lambdas for the show-more item in shared object fields, so each one is built
 * once and reused. lambda3 reads lambda2 only when it runs, so reassigning lambda2 changes what
 * lambda3 shows.
 */
package evvelin.features.home.ui.home.view.components.content.data.common

import androidx.compose.runtime.Composable
import com.google.gson.internal.stringResource
import androidx.compose.material.Surface
import androidx.compose.material.Text
import evvelin.features.home.R
import androidx.compose.foundation.layout.RowScope
internal object ComposableSingletonsShowMoreItemKt {
    /**
     * The RowScope receiver means this lambda fits only row-scoped content slots. The label comes
     * from the home_show_more string resource.
     */
    internal var lambda1: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.home_show_more))
    }
    /**
     * Passes an empty lambda, so anything ShowMoreItem triggers through that argument does nothing
     * here.
     */
    internal var lambda2: @Composable () -> Unit = {
        ShowMoreItem({})
    }
    internal var lambda3: @Composable () -> Unit = {
        Surface(content = lambda2)
    }
}
