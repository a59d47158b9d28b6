/*
 * Gives the widget error item composable lambdas: a row-scoped retry label, a LazyColumn holding
 * widgetErrorItem, and a Surface around that list.
 */
package evvelin.features.home.ui.home.view.components.content.data.common

import androidx.compose.runtime.Composable
import com.google.gson.internal.stringResource
import androidx.compose.material.Surface
import androidx.compose.material.Text
import evvelin.features.home.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyColumn
internal object ComposableSingletonsWidgetErrorItemKt {
    /**
     * The text comes from the retry string resource. The RowScope receiver limits this lambda to
     * row-scoped content slots.
     */
    internal var lambda1: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.retry))
    }
    internal var lambda2: @Composable () -> Unit = {
        LazyColumn {
            // The trailing lambda is empty, so whatever widgetErrorItem invokes through it has no
            // effect here.
            widgetErrorItem {}
        }
    }
    /**
     * Looks up lambda2 at call time, so the Surface always hosts the current value of that var.
     */
    internal var lambda3: @Composable () -> Unit = {
        Surface(content = lambda2)
    }
}
