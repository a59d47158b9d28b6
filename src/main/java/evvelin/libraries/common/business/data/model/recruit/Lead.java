/*
 * Maps a recruitment lead JSON object onto public fields through Gson @SerializedName keys, with
 * small nested types for source, medium, qualifications and referral relationships. It extends
 * TaskItem and supplies getPrimaryId by parsing the string id. Parcelable support carries a
 * summary only: writeToParcel writes id, name, email, avatar and applicantCount, and the Parcel
 * constructor reads them back in that same order, so every other field returns at its initial
 * value.
 */
package evvelin.libraries.common.business.data.model.recruit;

import android.os.Parcel;
import android.os.Parcelable;

import evvelin.libraries.common.business.data.model.common.Attachment;
import evvelin.libraries.common.business.data.model.common.Avatar;
import evvelin.libraries.common.business.data.model.common.SharedAttachment;
import evvelin.libraries.common.business.data.model.common.User;
import evvelin.libraries.common.business.data.model.hris.Position;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import items.TaskItem;

public class Lead extends TaskItem implements Parcelable {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("email")
    public String email;

    @SerializedName("avatar")
    public Avatar avatar;

    @SerializedName("location")
    public String location;

    @SerializedName("date_of_birth")
    public String dateOfBirth;

    /**
     * Stored as an int, not a boolean; like applicantCount and the primitive read, deleted and
     * spam flags, it keeps 0 or false when the key is missing or null.
     */
    @SerializedName("favorite")
    public int favorite;

    @SerializedName("job_title")
    public String jobTitle;

    @SerializedName("job_status")
    public String jobStatus;

    @SerializedName("mobile")
    public String mobile;

    @SerializedName("phone")
    public String phone;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("middle_name")
    public String middleName;

    @SerializedName("gender")
    public String gender;

    @SerializedName("recent_applicant")
    public Applicant recentApplicant;

    @SerializedName("applicant_count")
    public int applicantCount;

    @SerializedName("source")
    public Source source;

    @SerializedName("medium")
    public Medium medium;

    /**
     * Each list starts empty, so an absent key leaves a list that can be iterated without a null
     * check; an explicit JSON null still replaces it with null.
     */
    @SerializedName("qualifications")
    public List<Qualification> qualifications = new ArrayList<>();

    @SerializedName("positions")
    public List<Position> positions = new ArrayList<>();

    @SerializedName("applicants")
    public List<Applicant> applicants = new ArrayList<>();

    @SerializedName("referral_relationships")
    public List<ReferralRelationship> referralRelationships = new ArrayList<>();

    @SerializedName("resumes")
    public List<Attachment> resumes = new ArrayList<>();

    @SerializedName("cover_letters")
    public List<Attachment> coverLetters = new ArrayList<>();

    @SerializedName("portfolios")
    public List<Attachment> portfolios = new ArrayList<>();

    @SerializedName("other_attachments")
    public List<Attachment> otherAttachments = new ArrayList<>();

    @SerializedName("shared_attachments")
    public List<SharedAttachment> sharedAttachments = new ArrayList<>();

    @SerializedName("read")
    public boolean read;

    @SerializedName("deleted")
    public boolean deleted;

    @SerializedName("spam")
    public boolean spam;



    /**
     * Returns 0 for a null or blank id; otherwise Long.valueOf parses the untrimmed string, so
     * "42" gives 42, while text that is not a plain integer, surrounding spaces included, throws
     * NumberFormatException.
     */
    @Override
    public long getPrimaryId(){
        if(id==null || id.trim().length()==0) return 0l;
        return Long.valueOf(id);
    }

    /**
     * Nothing written here is a file descriptor, so the mask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in Lead(Parcel); moving one write makes the reader
     * take the wrong value, such as a string read as the avatar.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // only the summary fields are parcelled
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.email);
        // writeParcelable needs Avatar to implement Parcelable; a null avatar is written as null
        // and read back as null.
        dest.writeParcelable(this.avatar, flags);
        dest.writeInt(this.applicantCount);
    }

    public Lead() {
    }

    /**
     * Field initializers run before this body, so after unparcelling the lists are empty, favorite
     * is 0, the flags are false and all other unread references are null.
     */
    public Lead(Parcel in) {

        this.id = in.readString();
        this.name = in.readString();
        this.email = in.readString();
        // Avatar's class loader lets the Parcel find the Avatar class while unmarshalling.
        this.avatar = in.readParcelable(Avatar.class.getClassLoader());
        this.applicantCount = in.readInt();
    }

    /**
     * Android reads this public static CREATOR field to rebuild a Lead, or an array of them, from
     * a Parcel.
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
        @SerializedName("id")
        public String id;

        @SerializedName("label")
        public String label;
    }

    public static class Medium {
        @SerializedName("id")
        public String id;

        @SerializedName("label")
        public String label;
    }

    public static class Qualification {
        @SerializedName("id")
        public String id;

        @SerializedName("school_name")
        public String schoolName;

        @SerializedName("degree")
        public String degree;
    }

    /**
     * One referral link; referrer is a primitive boolean that is false when absent, while deleted
     * is a Boolean that stays null.
     */
    public static class ReferralRelationship {

        @SerializedName("referrer")
        public boolean referrer;

        @SerializedName("created_at")
        public String createdAt;

        @SerializedName("account_id")
        public String accountId;

        @SerializedName("id")
        public String id;

        @SerializedName("user_id")
        public String userId;

        @SerializedName("lead_id")
        public String leadId;

        @SerializedName("updated_at")
        public String updatedAt;

        @SerializedName("user")
        public User user;

        @SerializedName("deleted")
        public Boolean deleted;

        @SerializedName("applicant")
        public Applicant applicant;

        @SerializedName("referral_info")
        public String referralInfo;


    }
}
