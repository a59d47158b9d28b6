/*
 * Groups users as self, manager, direct reports and peers, with two show-more flags defaulting to
 * false.
 */
package app.apimodel

import evvelin.libraries.common.business.data.model.common.User

data class EmployeeLandingPageUi(
    val me: List<User>,
    val myManager: List<User>,
    val myDirectReports: List<User>,
    val myPeers: List<User>,
    val showMoreInPeers: Boolean = false,
    val showMoreInMyDirectReports: Boolean = false
)
