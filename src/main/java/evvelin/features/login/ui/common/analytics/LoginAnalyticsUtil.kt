/*
 * Turns a session into an AnalyticsIdentity for the analytics library. It first rejects opted-out
 * users and sessions that lack a user, account, roles or opt-out value. It then ranks the roles
 * and keeps the top one. Finally it maps user and account fields onto the keys from
 * LoginAnalyticsConstants, under the user id.
 */
package evvelin.features.login.ui.common.analytics

import evvelin.libraries.analytics.core.model.AnalyticsIdentity
import evvelin.libraries.common.business.data.model.common.SessionResponse
import evvelin.libraries.common.business.data.model.common.UserRole
import evvelin.libraries.common.business.data.model.common.subscriptionStatusTitle

object LoginAnalyticsUtil {

    fun getFTAnalyticsIdentity(session: SessionResponse.Session): AnalyticsIdentity {
        // An opted-out user or any missing part yields an identity built from an empty string,
        // with no user data.
        if (session.user.optOut || session.user == null || session.account == null || session.user.roles == null || session.user.optOut == null)
            return AnalyticsIdentity("")

        // Roles with the highest category come first
        session.user.roles.sortWith(Comparator { lhs: UserRole, rhs: UserRole ->
            rhs.category.compareTo(lhs.category)
        })
        // Stays empty when the user has no roles. Otherwise it takes the first role after the
        // sort. For example, categories [1, 3, 2] sort to [3, 2, 1], so the category-3 role wins.
        // The sort reorders the session's own list.
        var userRole = ""
        if (session.user.roles.size > 0) userRole = session.user.roles[0].name

        with(session.user) {
            // Inside both with blocks, this@with names the innermost receiver, the account.
            // Account fields come from it, while user fields are read through session.user.
            with(session.account) {
                val analyticsProps = mapOf(
                    Pair(LoginAnalyticsConstants.KEY_USER_ID, session.user.id),
                    Pair(LoginAnalyticsConstants.KEY_USER_EMAIL, session.user.email),
                    Pair(LoginAnalyticsConstants.KEY_USER_ROLE, userRole),
                    Pair(LoginAnalyticsConstants.KEY_ACCOUNT_ID, this@with.id),
                    Pair(LoginAnalyticsConstants.KEY_ACCOUNT_NAME, this@with.name),
                    Pair(
                        LoginAnalyticsConstants.KEY_ACCOUNT_PLAN,
                        this@with.subscription.plan.name
                    ),
                    Pair(LoginAnalyticsConstants.KEY_ACCOUNT_URL, this@with.fullDomain),
                    Pair(LoginAnalyticsConstants.KEY_USER_NAME, session.user.name),
                    Pair(
                        LoginAnalyticsConstants.KEY_ACCOUNT_STATE, this@with.subscriptionStatusTitle
                    ),
                )
                return AnalyticsIdentity(session.user.id, analyticsProps)
            }
        }
    }
}
