/*
 * Wraps the callback that receives the user whose row was tapped.
 */
package app.attachment.pdf

import evvelin.libraries.common.business.data.model.common.User

class EmployeeListClickListener(@JvmField val onUserClick: (User) -> Unit)
