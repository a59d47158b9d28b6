/*
 * Callback that shows or hides a row's session title and forwards the tag settings to the holder's
 * rowBinder.
 */
package app.attachment.pdf

import app.data.converter.ViewUtils
import app.ui.binding.EmployeeContentBinding

class SessionTitleUpdater(
private val binding: EmployeeContentBinding, private val holder: LandingPageAdapter.LandingItemViewHolder,
) : (Boolean, Boolean, Boolean, String) -> Unit {
	override fun invoke(hideSessionTitle: Boolean, showDesignation: Boolean, showTag: Boolean, tagText: String) {
		ViewUtils.setVisible(binding.sessionTitle, hideSessionTitle.not() )
		// Passes showTag before showDesignation, the reverse of this function's parameter order.
		holder.rowBinder.setTagText(showTag, showDesignation, tagText)
	}
}
