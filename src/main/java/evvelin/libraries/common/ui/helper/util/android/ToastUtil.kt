/*
 * Shows a toast with the given text, using the long duration unless another one is passed.
 */
package evvelin.libraries.common.ui.helper.util.android

import android.content.Context
import android.widget.Toast

object ToastUtil {
    fun showToast(context: Context, text: String, duration: Int = Toast.LENGTH_LONG) {
        Toast.makeText(context, text, duration).show()
    }
}
