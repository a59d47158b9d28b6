/*
 * Gson model of one timeline activity: who acted (actor), a misc object of extra values, and the
 * tracked entity, nested in trackable under typed keys such as ats/applicant.
 * ActivityType.buildMessage reads actor, misc and trackable to build its text. getPrimaryId turns
 * the string id into the numeric id returned through the TaskItem override.
 */
package app.recruit.model;

import com.google.gson.annotations.SerializedName;
import items.TaskItem;

import evvelin.libraries.common.business.data.model.common.User;
import evvelin.libraries.common.business.data.model.recruit.Applicant;
import evvelin.libraries.common.business.data.model.recruit.Interview;
import evvelin.libraries.common.business.data.model.recruit.Job;
import evvelin.libraries.common.business.data.model.recruit.JobStage;
import evvelin.libraries.common.business.data.model.recruit.Lead;
import evvelin.libraries.common.business.data.model.recruit.Miscellanous;
import evvelin.libraries.common.business.data.model.recruit.Offer;

public final class ActivityItem extends TaskItem {
    @SerializedName("id")
    public String id;

    @SerializedName("actor")
    public User actor;

    @SerializedName("misc")
    public Miscellanous misc;

    @SerializedName("trackable_type")
    public String trackableType;

    @SerializedName("trackable_id")
    public String trackableId;

    @SerializedName("activity_time")
    public String activityTime;

    @SerializedName("activity")
    public int activity;

    @SerializedName("lead")
    public Lead lead;

    @SerializedName("trackable")
    public Trackable trackable;

    /**
     * Each entity sits under its own ats/ key. buildMessage reads applicant, interview and
     * leadRecommendation from here.
     */
    public final class Trackable {
        @SerializedName("type")
        public String type;

        @SerializedName("ats/applicant")
        public Applicant applicant;

        @SerializedName("ats/job")
        public Job job;

        @SerializedName("ats/offer")
        public Offer offer;

        @SerializedName("ats/lead")
        public Lead lead;

        @SerializedName("ats/interview")
        public Interview interview;

        @SerializedName("stage")
        public JobStage stage;

        @SerializedName("ats/lead_recommendation")
        public Lead.ReferralRelationship leadRecommendation;

        @SerializedName("rating")
        public RatingInfo rating;
    }

    public final class RatingInfo {
        @SerializedName("rating")
        public int rating;
    }

    /**
     * Long.valueOf parses id in base ten and the result is unboxed to long. A null or non-numeric
     * id throws NumberFormatException.
     */
    @Override
    public final long getPrimaryId() {
        return Long.valueOf(id);
    }
}
