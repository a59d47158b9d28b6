/*
 * Gson model of the data for a candidate action screen: the action type code, the jobs applied for
 * with their recruiter and status, application forms, stage dropdown data, the candidate profile,
 * the applicant and two lists of action options. ActionOption is Parcelable, so an option can be
 * passed through a Parcel on its own; the other nested types are plain JSON holders.
 */
package app.recruit.model;

import android.os.Parcel;
import android.os.Parcelable;

import evvelin.libraries.common.business.data.model.common.Form;
import evvelin.libraries.common.business.data.model.common.User;
import evvelin.libraries.common.business.data.model.recruit.Applicant;
import evvelin.libraries.common.business.data.model.recruit.JobStage;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class CandidateActionData {
    @SerializedName("candidate_action_type")
    public int candidateActionType;

    /**
     * List fields start empty, so a freshly constructed instance reads as having no items rather
     * than null.
     */
    @SerializedName("applied_for")
    public List<AppliedJob> appliedFor = new ArrayList<>();

    @SerializedName("application_form")
    public List<Form> applicationForm = new ArrayList<>();

    @SerializedName("candidate_action_options")
    public List<ActionOption> candidateActionOptions = new ArrayList<>();

    @SerializedName("dropdown_stages")
    public List<JobStage> dropdownStages = new ArrayList<>();

    @SerializedName("stage_info")
    public StageInfo stageInfo;

    @SerializedName("candidate_profile")
    public CandidateProfile candidateProfile;

    @SerializedName("applicant")
    public Applicant applicant;

    @SerializedName("more_options")
    public List<ActionOption> moreOptions = new ArrayList<>();

    /**
     * One job the candidate applied to; status is an int code from the JSON.
     */
    public static final class AppliedJob {

        @SerializedName("job_name")
        public String jobName;

        @SerializedName("status")
        public int status;

        @SerializedName("recruiter")
        public User recruiter;
    }

    /**
     * Non-static, so each instance keeps a reference to an enclosing CandidateActionData.
     */
    public final class StageInfo {

        @SerializedName("stage_name")
        public String stageName;

        @SerializedName("show_dropdown")
        public boolean showDropdown;
    }

    /**
     * Parcel order is int actionOption, string actionId, then one byte for isInactive;
     * writeToParcel and the Parcel constructor must keep the same order.
     */
    public static final class ActionOption implements Parcelable {

        @SerializedName("action_option")
        public int actionOption;

        @SerializedName("action_id")
        public String actionId;

        @SerializedName("is_inactive")
        public boolean isInactive;

        /**
         * isInactive stays false for options built this way.
         */
        public ActionOption(int actionOption, String actionId) {
            this.actionOption = actionOption;
            this.actionId = actionId;
        }

        public static final Parcelable.Creator<ActionOption> CREATOR = new Parcelable.Creator<ActionOption>() {
            public ActionOption createFromParcel(Parcel source) {
                return new ActionOption(source);
            }

            public ActionOption[] newArray(int size) {
                return new ActionOption[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public ActionOption(Parcel in) {
            actionOption = in.readInt();
            actionId = in.readString();
            // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
            isInactive = in.readByte() != 0;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(actionOption);
            dest.writeString(actionId);
            dest.writeByte((byte) (isInactive ? 1 : 0));
        }
    }

    /**
     * Profile details arrive as plain strings, apart from experience, which is split into years
     * and months.
     */
    public static final class CandidateProfile {

        @SerializedName("skills_and_expertise")
        public String skillsAndExpertise;

        @SerializedName("experience")
        public Experience experience;

        @SerializedName("tags")
        public String tags;

        @SerializedName("qualification")
        public String qualification;

        @SerializedName("location")
        public String location;

        @SerializedName("previous_employers")
        public String previousEmployers;

        @SerializedName("last_position")
        public String lastPosition;

        /**
         * Non-static inner class of CandidateProfile, so it needs an enclosing profile instance.
         */
        public final class Experience {

            @SerializedName("months")
            public int months;

            @SerializedName("years")
            public int years;
        }
    }
}
