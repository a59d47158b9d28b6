/*
 * Maps celebration widget names to their UI resources: mail subject text, display name string,
 * icon drawable and a fixed label string. Only BIRTHDAY, WORK_ANNIVERSARIES and NEW_HIRES are
 * handled; any other name throws IllegalArgumentException, so callers must pass only those three.
 */
package evvelin.features.home.ui.celebration.model

import android.content.Context

import evvelin.features.home.R
import evvelin.features.home.data.model.Widget
import evvelin.features.home.data.model.Widget.Name.BIRTHDAY
import evvelin.features.home.data.model.Widget.Name.NEW_HIRES
import evvelin.features.home.data.model.Widget.Name.WORK_ANNIVERSARIES
import evvelin.features.home.ui.celebration.helper.utility.CelebrationHelper

fun Widget.Name.mailSubject(
  context: Context,
  widgetUserUIModel: WidgetUserUIModel,
  celebrationHelper: CelebrationHelper
): String = when (this) {
  BIRTHDAY -> context.getString(R.string.birthday_mail_subject, widgetUserUIModel.firstName)
  // The anniversary subject is formatted with the year count before the first name, and that year
  // is null when the user has no localDate.
  WORK_ANNIVERSARIES -> context.getString(
    R.string.anniversaries_mail_subject,
    widgetUserUIModel.anniversaryYear(celebrationHelper),
    widgetUserUIModel.firstName
  )
  NEW_HIRES -> context.getString(R.string.newhire_mail_subject, widgetUserUIModel.firstName)
  else -> throw IllegalArgumentException("Invalid Celebration Widget")
}

fun Widget.Name.getDisplayName(): Int = when (this) {
  BIRTHDAY -> R.string.birthdays
  WORK_ANNIVERSARIES -> R.string.anniversaries
  NEW_HIRES -> R.string.new_hires
  else -> throw IllegalArgumentException("Invalid Celebration Widget")
}

fun Widget.Name.getIcon(): Int = when (this) {
  BIRTHDAY -> R.drawable.ic_home_birthday
  WORK_ANNIVERSARIES -> R.drawable.ic_home_work_anniversaries
  NEW_HIRES -> R.drawable.ic_home_new_hires
  else -> throw IllegalArgumentException("Invalid Celebration Widget")
}

/**
 * Returns fixed English labels rather than localized string resources.
 */
fun Widget.Name.getHeapName(): String = when (this) {
  BIRTHDAY -> "Birthdays"
  WORK_ANNIVERSARIES -> "Anniversaries"
  NEW_HIRES -> "New Hires"
  else -> throw IllegalArgumentException("Invalid Celebration Widget")
}
