/*
 * Holds a composition local whose value is null when no provider supplies one.
 */
package app.services

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

object SharedServices{
    public val sharedService = compositionLocalOf<Any?> { null } as ProvidableCompositionLocal<Any?>
}
