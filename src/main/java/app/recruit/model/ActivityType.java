/*
 * Pairs each numeric activity code with a string or plurals resource. BY_CODE maps a code back to
 * its constant. buildMessage takes a constant and an ActivityItem and fills that resource with
 * values read from the item's actor, misc and trackable. Missing data or a parse failure makes it
 * return the last message assigned, or a fixed fallback text.
 */
package app.recruit.model;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ralrolor.evvelin.R;

import app.interview.DateFormatUtils;
import evvelin.features.ats.ui.viewinterview.common.helper.util.AssessmentHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public enum ActivityType {

    /**
     * Codes are grouped by hundreds: 1 to 20 for applicants, 201 to 211 for leads, then referrals,
     * ratings, interviews and offers. 504 has no constant. The six constants built on R.plurals
     * are read through getQuantityString and the rest through getString.
     */
    APPICANT_CREATED(1, R.plurals.applicant_created),
    APPLICANT_MOVED_FROM_ANOTHER_JOB(2, R.string.applicant_moved_from_another_job),
    EMAIL_APPICANT_MOVED(3, R.string.email_applicant_moved),
    APPLICANT_UNARCHIVED(4, R.string.applicant_unarchived),
    APPLICANT_HIRED(5, R.string.applicant_hired),
    APPLICANT_REJECTED(6, R.string.applicant_rejected),
    APPLICANT_MOVED_TO_TALENT_POOL(7, R.string.applicant_moved_to_talent_pool),
    APPLICANT_DELETED(8, R.string.applicant_deleted),
    APPLICANT_RESTORED(9, R.string.applicant_restored),
    ROLLBACK_REJECT(10, R.string.applicant_rollback_reject),
    ROLLBACK_ARCHIVE(11, R.string.applicant_rollback_archive),
    VENDOR_REFERRED(12, R.string.applicant_vendor_referred),
    ON_HOLD(13, R.string.applicant_on_hold),
    ROLLBACK_ON_HOLD(14, R.string.applicant_rollback_on_hold),
    CHANGE_APPLICANT_JOB_STAGE(15, R.string.change_job_stage),
    FOLLOW_APPLICANT(16, R.plurals.follow_applicant),
    UNFOLLOW_APPLICANT(17, R.plurals.unfollow_applicant),
    DROPPED_APPLICANT(18, R.string.dropped),

    ROOLBACK_DROPPED(19, R.string.rollback_dropped),
    REQUISITION_UPDATED(20, R.string.requisition_update),

    LEAD_CREATED(201, R.string.lead_created),
    LEAD_ARCHIVED(202, R.string.lead_archived),
    LEAD_DELETED(203, R.string.lead_deleted),
    LEAD_RESTORED(204, R.string.lead_restored),
    LEAD_BLACKLISTED(205, R.string.lead_blacklisted),
    LEAD_WHITE_LISTED(206, R.string.lead_whitelisted),
    LEAD_PROSPECT_ADDED(207, R.string.lead_prospect_added),
    COOL_OFF_APPLIED(208, R.string.cool_off_applied),
    ROLLBACK_COOL_OFF(209, R.string.rollback_cool_off),
    OWNER_ASSIGNED(210, R.plurals.owner_assigned),
    OWNER_REMOVED(211, R.string.owner_removed),

    REFERRAL_REFERRED(301, R.plurals.referral_referred),
    REFERRAL_RECOMMENDED(302, R.plurals.referral_recommended),

    RATING_FAVORITED(401, R.string.rating_favorited),
    RATING_UPDATED(402, R.string.rating_updated),

    INTERVIEW_SCHEDULED(501, R.string.interview_scheduled),
    INTERVIEW_FEEDBACK_SUBMITTED(502, R.string.interview_feedback_submitted),
    INTERVIEW_CANCELLED(503, R.string.interview_cancelled),
    INTERVIEW_NO_SHOW(505, R.string.interview_no_show),
    INTERVIEW_UNDO_NO_SHOW(506, R.string.interview_undo_no_show),

    OFFER_MADE(601, R.string.offer_made),

    OFFER_ACCEPTED(602, R.string.timeline_offer_accepted),
    OFFER_DECLINED(603, R.string.timeline_offer_declined),
    OFFER_VOIDED(604, R.string.timeline_offer_voided),
    OFFER_OPENED(605, R.string.timeline_offer_opened);


    /**
     * code is the key both for BY_CODE and for the switch in buildMessage. resId must be a plurals
     * resource exactly for the codes whose case calls getQuantityString.
     */
    public int code;
    public int resId;

    ActivityType(int code, int resId) {
        this.code = code;
        this.resId = resId;
    }


    /**
     * Picks a resource and its format arguments by the code of activityType. Each case pulls
     * arguments from item in the order its resource expects.
     */
    public static String buildMessage(Context context, ActivityType activityType, ActivityItem item) {
        // Returned unchanged when activityType is null, or when an exception is thrown before any
        // case has assigned a message.
        String builtMessage = "Couldn't process data.";
        try {
            // The plural resources hold English phrasings picked by quantity, so they are read under
            // English plural rules: a device language where 0 and 1 share a form would pick wrongly.
            Configuration english = new Configuration(context.getResources().getConfiguration());
            english.setLocale(Locale.ENGLISH);
            // forms is used only by the cases that read plurals; the getString cases use the
            // device's own locale.
            Resources forms = context.createConfigurationContext(english).getResources();
            if (activityType != null) {
                // Switches on the numeric code, not the constant. Every constant's code has a
                // case, so no defined type falls through to the fallback text.
                switch (activityType.code) {
                    case 1:
                        // Quantity 1 picks the English "one" form, which takes three arguments
                        // with the actor name last. Quantity 0 picks the "other" form, which takes
                        // only job title and role. replaceAll turns each "ss" into %s so
                        // String.format fills the arguments in order.
                        builtMessage = item.actor != null ? String.format(forms.getQuantityString(activityType.resId, 1).replaceAll("ss", "%s"), item.trackable.applicant.getJob().getTitle(), item.trackable.applicant.getJob().getJobRole().getName(), item.actor.name) :
                                String.format(forms.getQuantityString(activityType.resId, 0).replaceAll("ss", "%s"), item.trackable.applicant.getJob().getTitle(), item.trackable.applicant.getJob().getJobRole().getName());
                        break;
                    case 2:
                        // The job the applicant was moved from comes first, then the job they are
                        // in now.
                        builtMessage = context.getString(activityType.resId, item.trackable.applicant.getMovedFrom().getTitle(), item.trackable.applicant.getJob().getTitle(), item.actor.name);
                        break;
                    case 3:
                        builtMessage = context.getString(activityType.resId, item.trackable.applicant.getJob().getTitle(), item.actor.name);
                        break;
                    case 4:
                        builtMessage = context.getString(activityType.resId, item.trackable.applicant.getJob().getTitle(), item.actor.name);
                        break;
                    case 5:
                        // misc.jobTitle wins when present; the applicant's own job title is used
                        // only when it is null.
                        builtMessage = context.getString(activityType.resId, item.misc.jobTitle != null ? item.misc.jobTitle : item.trackable.applicant.getJob().getTitle(), item.actor.name);
                        break;
                    case 6:
                        // The stage named is the applicant's current stage at the time the data
                        // was fetched.
                        builtMessage = context.getString(activityType.resId, item.trackable.applicant.getJob().getTitle(), item.trackable.applicant.getStage().getName(), item.actor.name);
                        break;
                    case 7:
                        // Roles are joined with comma and space, so roles A and B become "A, B". A
                        // null list throws, which ends in the catch below.
                        builtMessage = context.getString(activityType.resId, item.trackable.applicant.getJob().getTitle(), TextUtils.join(", ", item.misc.jobRoles), item.actor.name);
                        break;
                    case 8:
                        builtMessage = context.getString(activityType.resId, item.trackable.applicant.getJob().getTitle(), item.actor.name);
                        break;
                    case 9:
                        builtMessage = context.getString(activityType.resId, item.trackable.applicant.getJob().getTitle(), item.actor.name);
                        break;
                    case 10:
                        // Stage comes before job title here, the reverse of the rejected case.
                        builtMessage = context.getString(activityType.resId, item.trackable.applicant.getStage().getName(), item.trackable.applicant.getJob().getTitle(), item.actor.name);
                        break;
                    case 11:
                        builtMessage = context.getString(activityType.resId, item.trackable.applicant.getStage().getName(), item.trackable.applicant.getJob().getTitle(), item.actor.name);
                        break;

                    case 12:
                        builtMessage = context.getString(activityType.resId, item.trackable.applicant.getJob().getTitle(), item.actor.name);
                        break;

                    case 13:
                        builtMessage = context.getString(activityType.resId, DateFormatUtils.formatDate(context, "yyyy-MM-dd HH:mm:ss", item.misc.onHoldTill, false), item.actor.name);
                        break;
                    case 14:
                        builtMessage = context.getString(activityType.resId, item.trackable.applicant.getJob().getTitle(), item.actor.name);
                        break;

                    case 15:
                        // Both stage names come from misc, not from the applicant, so they show
                        // the move as it was logged.
                        builtMessage = context.getString(activityType.resId, item.trackable.applicant.getJob().getTitle(), item.misc.fromStage, item.misc.toStage, item.actor.name);
                        break;

                    case 16:
                        // The follower name always comes first. The actor name is appended only in
                        // the quantity-1 form chosen when an actor is present.
                        builtMessage = item.actor != null ? String.format(forms.getQuantityString(activityType.resId, 1).replaceAll("ss", "%s"), item.misc.followerName, item.actor.name) :
                                String.format(forms.getQuantityString(activityType.resId, 0).replaceAll("ss", "%s"), item.misc.followerName);
                        break;

                    case 17:
                        builtMessage = item.actor != null ? String.format(forms.getQuantityString(activityType.resId, 1).replaceAll("ss", "%s"), item.misc.followerName, item.actor.name) :
                                String.format(forms.getQuantityString(activityType.resId, 0).replaceAll("ss", "%s"), item.misc.followerName);
                        break;

                    case 18:
                        // No actor argument is passed, so this case works with a null actor.
                        builtMessage = context.getString(activityType.resId, item.trackable.applicant.getJob().getTitle(), item.trackable.applicant.getJob().getJobRole().getName());
                        break;

                    case 19:
                        builtMessage = context.getString(activityType.resId, item.trackable.applicant.getJob().getTitle(), item.actor.name);
                        break;

                    case 20:
                        builtMessage = context.getString(activityType.resId, item.misc.requisitionUpdate, item.actor.name);
                        break;

                    case 201:
                        // This resource takes no arguments, so item may lack every nested field.
                        builtMessage = context.getString(activityType.resId);
                        break;

                    case 202:
                        builtMessage = context.getString(activityType.resId, TextUtils.join(", ", item.misc.jobRoles), item.actor.name);
                        break;

                    case 203:
                        builtMessage = context.getString(activityType.resId, item.actor.name);
                        break;

                    case 204:
                        builtMessage = context.getString(activityType.resId, item.actor.name);
                        break;

                    case 205:
                        builtMessage = context.getString(activityType.resId, item.actor.name);
                        break;

                    case 206:
                        builtMessage = context.getString(activityType.resId, item.actor.name);
                        break;

                    case 207:
                        // A null role list becomes an empty string. Roles are joined with a bare
                        // comma here, unlike the ", " used elsewhere.
                        String jobNames = item.misc.jobRoles != null ? TextUtils.join(",", item.misc.jobRoles) : "";
                        builtMessage = context.getString(activityType.resId, jobNames, item.actor.name);
                        // no break: a parseable cool-off date replaces this message below
                    case 208:
                        // parse reads the date from the start of the text and ignores anything
                        // after it. A null value throws NullPointerException and an unreadable one
                        // throws ParseException; both are caught below. For 207 this leaves the
                        // prospect message, and for 208 the fallback text.
                        Date date = new SimpleDateFormat("yyyy-MM-dd").parse(item.misc.coolOffDate);
                        // Writes day, abbreviated month name in the default locale, a comma, then
                        // year.
                        String coolOffDate = new SimpleDateFormat("dd MMM, yyyy").format(date);
                        builtMessage = context.getString(activityType.resId, coolOffDate);
                        break;
                    case 209:
                        builtMessage = context.getString(activityType.resId, item.actor.name);
                        break;

                    case 210:
                        // Quantity 1 is chosen only when the actor's own name equals the owner
                        // name, and it passes that name twice. Any other case, including a null
                        // actor, uses quantity 0 with the owner name alone.
                        builtMessage = item.actor != null && item.actor.name.equals(item.misc.ownerName) ? String.format(forms.getQuantityString(activityType.resId, 1).replaceAll("ss", "%s"), item.misc.ownerName, item.actor.name) :
                                String.format(forms.getQuantityString(activityType.resId, 0).replaceAll("ss", "%s"), item.misc.ownerName);
                        break;
                    case 211:
                        builtMessage = context.getString(activityType.resId, item.misc.ownerName, item.actor.name);
                        break;

                    case 301:
                        // The form depends on whether the recommendation carries an applicant.
                        // With one, its job title leads; without, only the actor is named.
                        // leadRecommendation itself must be present.
                        builtMessage = item.trackable.leadRecommendation.applicant != null ? String.format(forms.getQuantityString(activityType.resId, 1).replaceAll("ss", "%s"), item.trackable.leadRecommendation.applicant.getJob().getTitle(), item.actor.name) :
                                String.format(forms.getQuantityString(activityType.resId, 0).replaceAll("ss", "%s"), item.actor.name);
                        break;

                    case 302:
                        builtMessage = item.trackable.leadRecommendation.applicant != null ? String.format(forms.getQuantityString(activityType.resId, 1).replaceAll("ss", "%s"), item.trackable.leadRecommendation.applicant.getJob().getTitle(), item.actor.name) :
                                String.format(forms.getQuantityString(activityType.resId, 0).replaceAll("ss", "%s"), item.actor.name);
                        break;

                    case 401:
                        builtMessage = context.getString(activityType.resId);
                        break;

                    case 402:
                        builtMessage = context.getString(activityType.resId);
                        break;

                    case 501:
                        // The assessment wording is used when a result is attached and
                        // AssessmentHelper does not report its integration as code pairing. The
                        // assessment name is then prepended. The job title comes from the
                        // interview's applicant, not from trackable.applicant.
                        if (item.trackable.interview.getAssessmentResult() != null && (!AssessmentHelper.INSTANCE.isAssessmentCodePairing(item.trackable.interview.getAssessmentResult().getIntegrationEnum()))) {
                            builtMessage = context.getString(R.string.assessment_scheduled, item.trackable.interview.getAssessmentResult().getAssessment().getName(), item.trackable.interview.getApplicant().getJob().getTitle(), item.trackable.interview.getStage().getName(), item.actor.name);
                        } else {
                            builtMessage = context.getString(activityType.resId, item.trackable.interview.getApplicant().getJob().getTitle(), item.trackable.interview.getStage().getName(), item.actor.name);
                        }
                        break;
                    case 502:
                        if (item.trackable.interview.getAssessmentResult() != null && (!AssessmentHelper.INSTANCE.isAssessmentCodePairing(item.trackable.interview.getAssessmentResult().getIntegrationEnum()))) {
                            builtMessage = context.getString(R.string.assessment_feedback_submitted, item.trackable.interview.getAssessmentResult().getAssessment().getName(), item.trackable.interview.getApplicant().getJob().getTitle(), item.trackable.interview.getStage().getName(), item.actor.name);
                        } else {
                            builtMessage = context.getString(activityType.resId, item.trackable.interview.getApplicant().getJob().getTitle(), item.trackable.interview.getStage().getName(), item.actor.name);
                        }
                        break;

                    case 503:
                        // The actor check comes first, so with no actor even an assessment uses
                        // the generic cancellation text.
                        if (item.actor != null && item.trackable.interview.getAssessmentResult() != null && (!AssessmentHelper.INSTANCE.isAssessmentCodePairing(item.trackable.interview.getAssessmentResult().getIntegrationEnum()))) {
                            builtMessage = context.getString(R.string.assessment_cancelled, item.trackable.interview.getAssessmentResult().getAssessment().getName(), item.trackable.interview.getApplicant().getJob().getTitle(), item.trackable.interview.getStage().getName(), item.actor.name);
                        } else if (item.actor != null) {
                            builtMessage = context.getString(activityType.resId, item.trackable.interview.getApplicant().getJob().getTitle(), item.trackable.interview.getStage().getName(), item.actor.name);
                        } else {
                            // Only cancellation has a wording without the actor, also used for
                            // assessments; the other interview codes need a non-null actor.
                            builtMessage = context.getString(R.string.interview_cancelled_without_user_info, item.trackable.interview.getApplicant().getJob().getTitle(), item.trackable.interview.getStage().getName());
                        }
                        break;
                    case 505:
                        builtMessage = context.getString(activityType.resId, item.trackable.interview.getApplicant().getJob().getTitle(), item.trackable.interview.getStage().getName(), item.actor.name);
                        break;
                    case 506:
                        // Unlike the no-show case, this wording carries no stage.
                        builtMessage = context.getString(activityType.resId, item.trackable.interview.getApplicant().getJob().getTitle(), item.actor.name);
                        break;
                    case 601:
                        // Offer messages take the job title from misc rather than from
                        // trackable.offer.
                        builtMessage = context.getString(activityType.resId, item.misc.jobTitle, item.actor.name);
                        break;

                    case 602:
                        builtMessage = context.getString(activityType.resId, item.misc.jobTitle, item.actor.name);
                        break;
                    case 603:
                        builtMessage = context.getString(activityType.resId, item.misc.jobTitle, item.actor.name);
                        break;

                    case 604:
                        builtMessage = context.getString(activityType.resId, item.misc.jobTitle, item.actor.name);
                        break;

                    case 605:
                        builtMessage = context.getString(activityType.resId);
                        break;
                }
            }
        } catch (Exception e) {
            // The stack trace is only printed. The method still returns, with whatever message was
            // set before the failure.
            e.printStackTrace();
        }
        return builtMessage;
    }


    /**
     * get returns null for a code with no constant, such as 504; buildMessage then returns the
     * fallback text. It is declared above the static block because static initializers run in
     * source order, and the map must exist before it is filled.
     */
    public static final SparseArray<ActivityType> BY_CODE = new SparseArray<>();

    static {
        // Each constant is stored under its own code. No two constants share a code, so no entry
        // is overwritten.
        for (final ActivityType activityType : values()) {
            BY_CODE.put(activityType.code, activityType);
        }
    }
}
