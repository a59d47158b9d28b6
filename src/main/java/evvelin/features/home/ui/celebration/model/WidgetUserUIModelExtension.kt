package evvelin.features.home.ui.celebration.model

import evvelin.features.home.ui.celebration.helper.utility.CelebrationHelper

// This extension helps UI to show years as part of anniversary.
fun WidgetUserUIModel.anniversaryYear(celebrationHelper: CelebrationHelper) =
  localDate?.run { celebrationHelper.getAnniversaryYear(localDate) }
