/*
 * Maps each assessment or meeting integration to its icon, its localized display name and a flag
 * for live pairing calls, for use by interview views. The three methods are independent, stateless
 * lookups on the same Integration value, so they can be called in any order. Values not listed
 * fall through to 0 or an empty string, so callers need to handle a missing icon or name.
 */
package evvelin.features.ats.ui.viewinterview.common.helper.util

import android.content.Context
import evvelin.features.ats.R
import evvelin.libraries.common.business.data.model.recruit.InterviewAssessmentResult.Integration

object AssessmentHelper {
    fun getIntegrationImageResource(integration: Integration): Int {
        // Any integration not listed returns 0, which is not a valid drawable id, so check for it
        // before loading an image.
        return when (integration) {
            // Both HackerRank variants share one icon, but getIntegrationName gives them different
            // names.
            Integration.HACKERRANK, Integration.HACKERRANK_CODE_PAIR -> R.drawable.ic_hacker_rank
            Integration.CLASSMARKER -> R.drawable.ic_class_marker
            Integration.SKYPE -> R.drawable.ic_skype
            Integration.HANGOUTS -> R.drawable.ic_hangout
            Integration.CODILITY -> R.drawable.ic_codility
            Integration.HACKEREARTH -> R.drawable.ic_hackerearth
            Integration.GOOGLEMEET -> R.drawable.ic_google_meet
            Integration.ZOOM -> R.drawable.ic_zoom
            Integration.MS_TEAMS -> R.drawable.ic_ms_teams
            else -> 0
        }
    }

    fun getIntegrationName(context: Context, integration: Integration): String {
        // Unlisted integrations give an empty string rather than null, so callers cannot tell an
        // unknown name from a blank one by type.
        return when (integration) {
            Integration.HACKERRANK -> context.getString(R.string.integration_hackerrank)
            Integration.CLASSMARKER -> context.getString(R.string.integration_classmarker)
            Integration.SKYPE -> context.getString(R.string.integration_skype)
            Integration.HACKERRANK_CODE_PAIR -> context.getString(R.string.integration_code_pair)
            Integration.HANGOUTS -> context.getString(R.string.integration_hangouts)
            Integration.CODILITY -> context.getString(R.string.integration_codility)
            Integration.HACKEREARTH -> context.getString(R.string.integration_hackerearth)
            Integration.GOOGLEMEET -> context.getString(R.string.integration_googlemeet)
            Integration.ZOOM -> context.getString(R.string.integration_zoom)
            Integration.MS_TEAMS -> context.getString(R.string.integration_ms_teams)
            else -> ""
        }
    }

    /**
     * ClassMarker, Codility, HackerEarth and plain HACKERRANK return false, as does any other
     * value not named here.
     */
    fun isAssessmentCodePairing(integration: Integration) =
            integration == Integration.SKYPE ||
                    integration == Integration.HACKERRANK_CODE_PAIR ||
                    integration == Integration.HANGOUTS ||
                    integration == Integration.GOOGLEMEET ||
                    integration == Integration.ZOOM ||
                    integration == Integration.MS_TEAMS
}
