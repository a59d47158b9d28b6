/*
 * Builds the intent that opens the time off detail screen from its action string and attaches the
 * screen's arguments as a parcelable extra; TimeOffDetailContract launches the screen through it.
 */
package evvelin.libraries.actions.timeoff

import android.content.Context
import android.content.Intent
import evvelin.libraries.actions.base.Actions
import evvelin.libraries.actions.timeoff.constants.TimeOffActionConstants.ACTION_TIME_OFF_DETAIL_SCREEN
import evvelin.libraries.actions.timeoff.model.TimeOffDetailArgs

object TimeOffActions : Actions() {
    /**
     * Builds the intent that opens the time off detail screen.
     */
    fun openTimeOffDetailIntent(context: Context, args: TimeOffDetailArgs): Intent {
        return internalIntent(context, ACTION_TIME_OFF_DETAIL_SCREEN).apply {
            // Whatever reads these arguments back must use this same key.
            putExtra("KEY_ARGS", args)
        }
    }
}
