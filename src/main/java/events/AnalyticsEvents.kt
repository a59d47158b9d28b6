/*
 * Holds the analytics events for the candidate list, candidate 360 view, pipeline and conversation
 * screens. Each event is one shared AnalyticsEvent instance made from a fixed label string.
 */
package events

import evvelin.libraries.analytics.core.model.AnalyticsEvent

/**
 * The recruiting screens' analytics events (candidate list and 360 view, pipeline, conversations),
 * built once when the object is first accessed.
 */
object AnalyticsEvents {
    @JvmField val CANDIDATES_ATTR = AnalyticsEvent("Candidates- View- candidate list")
    @JvmField val CANDIDATE_ACTION = AnalyticsEvent("Candidate 360- Action- candidate action")
    @JvmField val CANDIDATE_OPENED_FROM_HOME = AnalyticsEvent("Candidate 360- View- opened from home")
    @JvmField val CANDIDATE_PROFILE_VIEWED = AnalyticsEvent("Candidate 360- View- profile")
    @JvmField val INTERVIEW_TAB_VIEWED = AnalyticsEvent("Candidate 360- View- interviews")
    @JvmField val STAGE_ADVANCED = AnalyticsEvent("Candidate 360- Action- stage advanced")
    @JvmField val CONVERSATIONS_VIEWED = AnalyticsEvent("Candidate 360- View- conversations")
    @JvmField val candidate360TasksAccessedEvent = AnalyticsEvent("Candidate 360- View- tasks")
    @JvmField val candidate360TimelineAccessedEvent = AnalyticsEvent("Candidate 360- View- timeline")
    @JvmField val rejectCandidateEvent = AnalyticsEvent("Candidate 360- Action- reject candidate")
}
