/*
 * Function of a User that ignores its argument and does nothing.
 */
package app.attachment.pdf

import evvelin.libraries.common.business.data.model.common.User

data object NoOpUserAction : (User) -> Unit {
	override fun invoke(user: User) {}
}
