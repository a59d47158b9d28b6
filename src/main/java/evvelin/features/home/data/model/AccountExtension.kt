package evvelin.features.home.data.model

import evvelin.libraries.common.business.data.model.common.Account
import evvelin.libraries.common.business.data.model.common.AccountFeature
import evvelin.libraries.common.business.data.model.common.hasFeature

/**
 * This is for to check whether the leave team calendar feature is available or not
 **/
fun Account.isTeamCalenderEnabled() =
    hasFeature(AccountFeature.LEAVE_TEAM_CALENDAR) && hasViewTeamAvailability
