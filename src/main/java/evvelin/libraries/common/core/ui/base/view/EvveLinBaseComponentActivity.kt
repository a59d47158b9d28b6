/*
 * Empty abstract activity base over ComponentActivity that adds no behavior.
 */
package evvelin.libraries.common.core.ui.base.view

import androidx.activity.ComponentActivity

abstract class EvveLinBaseComponentActivity : ComponentActivity()
