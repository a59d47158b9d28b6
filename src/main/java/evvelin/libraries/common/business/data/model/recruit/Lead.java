package evvelin.libraries.common.business.data.model.recruit;

import android.os.Parcel;
import android.os.Parcelable;

import evvelin.libraries.common.business.data.model.common.Attachment;
import evvelin.libraries.common.business.data.model.common.Avatar;
import evvelin.libraries.common.business.data.model.common.SharedAttachment;
import evvelin.libraries.common.business.data.model.common.User;
import evvelin.libraries.common.business.data.model.hris.Position;

import ij.b_2;

import java.util.ArrayList;
import java.util.List;

import base.TaskItem;

/**
 * Parcelling carries only id, name, email, avatar and applicantCount. After a round trip, every
 * other field is at its default.
 */
public class Lead extends TaskItem implements Parcelable {

    @b_2("id")
    public String id;

    @b_2("name")
    public String name;

    @b_2("email")
    public String email;

    @b_2("avatar")
    public Avatar avatar;

    @b_2("location")
    public String location;

    @b_2("date_of_birth")
    public String dateOfBirth;

    /**
     * Kept as an int rather than a boolean, so an unset value reads as 0.
     */
    @b_2("favorite")
    public int favorite;

    @b_2("job_title")
    public String jobTitle;

    @b_2("job_status")
    public String jobStatus;

    @b_2("mobile")
    public String mobile;

    @b_2("phone")
    public String phone;

    @b_2("last_name")
    public String lastName;

    @b_2("first_name")
    public String firstName;

    @b_2("middle_name")
    public String middleName;

    @b_2("gender")
    public String gender;

    @b_2("recent_applicant")
    public Applicant recentApplicant;

    @b_2("applicant_count")
    public int applicantCount;

    @b_2("source")
    public Source source;

    @b_2("medium")
    public Medium medium;

    /**
     * The lists start empty in every constructor. A Lead never has a null list unless one is
     * assigned.
     */
    @b_2("qualifications")
    public List<Qualification> qualifications = new ArrayList<>();

    @b_2("positions")
    public List<Position> positions = new ArrayList<>();

    @b_2("applicants")
    public List<Applicant> applicants = new ArrayList<>();

    @b_2("referral_relationships")
    public List<ReferralRelationship> referralRelationships = new ArrayList<>();

    @b_2("resumes")
    public List<Attachment> resumes = new ArrayList<>();

    @b_2("cover_letters")
    public List<Attachment> coverLetters = new ArrayList<>();

    @b_2("portfolios")
    public List<Attachment> portfolios = new ArrayList<>();

    @b_2("other_attachments")
    public List<Attachment> otherAttachments = new ArrayList<>();

    @b_2("shared_attachments")
    public List<SharedAttachment> sharedAttachments = new ArrayList<>();

    @b_2("read")
    public boolean read;

    @b_2("deleted")
    public boolean deleted;

    @b_2("spam")
    public boolean spam;



    @Override
    public long getPrimaryId(){
        // A null, empty or all-blank id maps to 0 instead of failing. Any other non-numeric text
        // makes Long.valueOf throw NumberFormatException, and so does a padded value like " 42",
        // because valueOf does not trim.
        if(id==null || id.trim().length()==0) return 0l;
        return Long.valueOf(id);
    }

    @Override
    public int describeContents() {
        // 0 because none of the parcelled fields carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // only the summary fields are parcelled
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.email);
        // A null avatar is written as a null marker, and readParcelable returns null for it.
        dest.writeParcelable(this.avatar, flags);
        dest.writeInt(this.applicantCount);
    }

    public Lead() {
    }

    /**
     * Reads must follow the exact order of writeToParcel: id, name, email, avatar, applicantCount.
     * A field added to one method must be added to the other in the same position.
     */
    public Lead(Parcel in) {

        this.id = in.readString();
        this.name = in.readString();
        this.email = in.readString();
        this.avatar = in.readParcelable(Avatar.class.getClassLoader());
        this.applicantCount = in.readInt();
    }

    /**
     * Android uses this to rebuild a Lead from a Parcel. It delegates to the Parcel constructor.
     */
    public static final Creator<Lead> CREATOR = new Creator<Lead>() {
        @Override
        public Lead createFromParcel(Parcel source) {
            return new Lead(source);
        }

        @Override
        public Lead[] newArray(int size) {
            return new Lead[size];
        }
    };

    public static class Source {
        @b_2("id")
        public String id;

        @b_2("label")
        public String label;
    }

    public static class Medium {
        @b_2("id")
        public String id;

        @b_2("label")
        public String label;
    }

    public static class Qualification {
        @b_2("id")
        public String id;

        @b_2("school_name")
        public String schoolName;

        @b_2("degree")
        public String degree;
    }

    /**
     * The ids here are strings, unlike the long that getPrimaryId returns for the lead.
     */
    public static class ReferralRelationship {

        @b_2("referrer")
        public boolean referrer;

        @b_2("created_at")
        public String createdAt;

        @b_2("account_id")
        public String accountId;

        @b_2("id")
        public String id;

        @b_2("user_id")
        public String userId;

        @b_2("lead_id")
        public String leadId;

        @b_2("updated_at")
        public String updatedAt;

        @b_2("user")
        public User user;

        @b_2("deleted")
        public Boolean deleted;

        @b_2("applicant")
        public Applicant applicant;

        @b_2("referral_info")
        public String referralInfo;


    }
}
