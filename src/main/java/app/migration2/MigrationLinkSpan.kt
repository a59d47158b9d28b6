/*
 * Makes the learn-more text in the migration dialog clickable: a tap is reported to Heap, opens
 * EvveLinAppMigrationActivity with EXTRA_IS_DISMISSIBLE set to true, then closes the dialog.
 */
package app.migration2

import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import com.dorvalin.migration.views.EvveLinAppMigrationActivity
import com.heapanalytics.android.internal.HeapInternal

class MigrationLinkSpan(private val fragment: AppMigrationDialogFragment) : ClickableSpan() {

    override fun onClick(widget: View) {
        HeapInternal.capture_android_text_style_ClickableSpan_onClick(this, widget)
        with(fragment) {
            val intent = Intent(requireContext(), EvveLinAppMigrationActivity::class.java)
            intent.putExtra("EXTRA_IS_DISMISSIBLE", true)
            startActivity(intent)
            // Allowing state loss keeps the dismissal from throwing if the fragment's state has
            // already been saved after startActivity.
            dismissAllowingStateLoss()
        }
    }
}
