/*
 * Pairs a page number with its bitmap and supplies a DiffUtil callback for lists of these pages.
 */
package app.apimodel

import android.graphics.Bitmap
import androidx.recyclerview.widget.DiffUtil

data class EmployeePdfPage(
    val pageNo: Int,
    val pdfBitmap: Bitmap
) {

    companion object {
        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<EmployeePdfPage>() {
            // Identity is the page number alone, so a new bitmap for page 3 counts as the same
            // item with changed contents.
            override fun areItemsTheSame(oldItem: EmployeePdfPage, newItem: EmployeePdfPage): Boolean {
                return oldItem.pageNo == newItem.pageNo
            }

            // Data-class equality compares pageNo and pdfBitmap, so a different Bitmap instance
            // reports changed contents.
            override fun areContentsTheSame(oldItem: EmployeePdfPage, newItem: EmployeePdfPage): Boolean {
                return oldItem == newItem
            }
        }
    }
}
