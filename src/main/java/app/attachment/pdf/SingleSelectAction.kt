package app.attachment.pdf

import evvelin.libraries.common.business.data.model.common.User

class SingleSelectAction(
private val holder: LandingPageAdapter.LandingItemViewHolder, private val user: User,
) : () -> Unit {
	override fun invoke() {
		// Checked at call time, so the holder's current session decides; only 1 acts.
		if (holder.session == 1) {
			holder.onClickOrgChart(user)
		}
	}
}
