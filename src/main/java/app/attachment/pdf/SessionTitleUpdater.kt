package app.attachment.pdf

import app.data.converter.ViewUtils
import app.ui.binding.EmployeeContentBinding

class SessionTitleUpdater(
private val binding: EmployeeContentBinding, private val holder: LandingPageAdapter.LandingItemViewHolder,
) : (Boolean, Boolean, Boolean, String) -> Unit {
	override fun invoke(p1: Boolean, p2: Boolean, p3: Boolean, tagText: String) {
		// The session title is hidden when p1 is true.
		ViewUtils.setVisible(binding.sessionTitle, p1.not() )
		// Note that p3 and p2 are passed to setTagText in reverse order.
		holder.rowBinder.setTagText(p3, p2, tagText)
	}
}
