/*
 * Holds one user shown in a celebration list; userName joins the first and last names with a
 * single space.
 */
package evvelin.features.home.ui.celebration.model

import java.time.LocalDate

data class WidgetUserUIModel(
  val userId: String,
  val userAvatarUrl: String?,
  val avatarId: String?,
  val firstName: String,
  val lastName: String,
  val userRole: String?,
  val localDate: LocalDate?,
  val displayDate: String?,
  val userEmail: String?
) {

  val userName get() = "$firstName $lastName"
}
