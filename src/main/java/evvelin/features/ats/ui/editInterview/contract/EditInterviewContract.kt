/*
 * Activity result contract for editing interview details. The input arguments become the edit
 * activity's launch intent, and the result reports only whether that activity finished with
 * RESULT_OK.
 */
package evvelin.features.ats.ui.editInterview.contract

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import evvelin.features.ats.ui.editInterview.model.EditInterviewDetailsArgs
import evvelin.features.ats.ui.editInterview.view.activity.EditInterviewDetailsActivity

class EditInterviewContract : ActivityResultContract<EditInterviewDetailsArgs, Boolean>() {
    override fun createIntent(context: Context, input: EditInterviewDetailsArgs): Intent {
        return EditInterviewDetailsActivity.getIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // A cancelled activity or any other result code gives false, and any data in the returned
        // intent is ignored.
        return resultCode == RESULT_OK
    }

}
