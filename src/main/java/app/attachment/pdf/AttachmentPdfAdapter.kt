/*
 * Shows rendered PDF pages in a RecyclerView. Submitted lists are diffed with the page type's
 * DIFF_CALLBACK, each view holder keeps its inflated binding, and binding a row only sets that
 * page's bitmap on the row's image view.
 */
package app.attachment.pdf

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.apimodel.EmployeePdfPage
import app.ui.binding.AttachmentPdfItemBinding

internal class AttachmentPdfAdapter :
    ListAdapter<EmployeePdfPage, AttachmentPdfAdapter.PdfViewHolder>(
        EmployeePdfPage.DIFF_CALLBACK
    ) {

    override fun onBindViewHolder(holder: PdfViewHolder, position: Int) {
        holder.binding.pdfImageView!!.setImageBitmap(getItem(position).pdfBitmap)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PdfViewHolder {
        // Inflated against the parent without attaching; RecyclerView attaches the item view itself.
        return PdfViewHolder(
            AttachmentPdfItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Holds the binding so that onBindViewHolder reaches the image view directly.
     */
    class PdfViewHolder(val binding: AttachmentPdfItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
