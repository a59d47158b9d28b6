package evvelin.hris.listeners

import com.ralrolor.evvelin.hris.fragment.OrgChartFragment
import evvelin.libraries.common.business.data.model.common.User

/**
 * Passes an org chart user selection on to onProfileClicked.
 */
class OrgChartUserSelectLambda(private val fragment: OrgChartFragment) : (User) -> Unit {
    override fun invoke(user: User) {
        fragment.onProfileClicked(user)
    }
}
