/*
 * Zero-argument action that, when invoked, passes its fixed user to the holder's onUserClick.
 */
package app.attachment.pdf

import evvelin.libraries.common.business.data.model.common.User

class SecondaryClickAction(
private val holder: LandingPageAdapter.LandingItemViewHolder, private val user: User,
) : () -> Unit {
	override fun invoke() { holder.onUserClick(user)  }
}
