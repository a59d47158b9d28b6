/*
 * Shows a fixed "more info" row that carries no data, so binding only connects its text view to
 * the supplied callback.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.view.item.interviewcandidate

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import evvelin.features.ats.R
import evvelin.features.ats.databinding.LayoutViewInterviewDetailsMoreInfoItemBinding

class ViewInterviewDetailsMoreInfoItem(private val onClickMoreInfo: () -> Unit) : BindableItem<LayoutViewInterviewDetailsMoreInfoItemBinding>() {

    override fun getLayout(): Int = R.layout.layout_view_interview_details_more_info_item

    override fun bind(viewBinding: LayoutViewInterviewDetailsMoreInfoItemBinding, position: Int) {
        with(viewBinding) {
            // The listener sits on the text view, not on the row root, so taps elsewhere on the
            // row do nothing.
            moreInfoTextView.setOnClickListener {
                onClickMoreInfo()
            }
        }
    }

    override fun initializeViewBinding(view: View): LayoutViewInterviewDetailsMoreInfoItemBinding {
        return LayoutViewInterviewDetailsMoreInfoItemBinding.bind(view)
    }
}
