/*
 * Gson model of one lead conversation entry, such as a comment or message, with its recipients,
 * bodies, flags, author, lead, attachments and mentions, plus Parcelable support. Only some fields
 * go through a Parcel: ids and bodies, five of the flags, sendAt, lead, user and the attachment
 * and mention lists. After a round trip the others (recipients, timestamps, draft, commentedBy,
 * leadName, applicantId, mentionedBy) are null, false or an empty list.
 */
package app.recruit.model;

import android.os.Parcel;
import android.os.Parcelable;

import evvelin.libraries.common.business.data.model.common.Attachment;
import evvelin.libraries.common.business.data.model.common.SharedAttachment;
import evvelin.libraries.common.business.data.model.common.User;
import evvelin.libraries.common.business.data.model.recruit.Lead;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class LeadComment implements Parcelable {

    @SerializedName("id")
    public String commentId;

    @SerializedName("content")
    public String content;

    @SerializedName("subject")
    public String subject;

    @SerializedName("to_emails")
    public List<String> toEmails = new ArrayList<>();

    @SerializedName("cc_emails")
    public List<String> ccEmails = new ArrayList<>();

    @SerializedName("bcc_emails")
    public List<String> bccEmails = new ArrayList<>();

    @SerializedName("stripped_html")
    public String strippedHtml;

    @SerializedName("html")
    public String html;

    @SerializedName("full_text")
    public String fullText;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("updated_at")
    public String updatedAt;

    @SerializedName("draft")
    public boolean draft;

    @SerializedName("incoming")
    public boolean incoming;

    @SerializedName("scheduled")
    public boolean scheduled;

    @SerializedName("forward")
    public boolean forward;

    @SerializedName("comment")
    public boolean comment;

    /**
     * Mapped from the JSON key private, which cannot be a Java field name.
     */
    @SerializedName("private")
    public boolean isPrivate;

    @SerializedName("send_at")
    public String sendAt;

    @SerializedName("commented_by")
    public User commentedBy;

    @SerializedName("lead")
    public Lead lead;

    @SerializedName("lead_name")
    public String leadName;

    @SerializedName("applicant_id")
    public String applicantId;

    @SerializedName("user")
    public User user;

    @SerializedName("attachments")
    public List<Attachment> attachments = new ArrayList<>();

    @SerializedName("shared_attachments")
    public List<SharedAttachment> sharedAttachments = new ArrayList<>();

    /**
     * Declared as ArrayList, not List, unlike the other list fields.
     */
    @SerializedName("mentions")
    public ArrayList<Mention> mentions = new ArrayList<>();

    @SerializedName("mentioned_by")
    public User mentionedBy;

    /**
     * One mention in a comment; its Parcel form holds mentionId and user only, so userId is null
     * after a round trip.
     */
    public static final class Mention implements Parcelable {

        @SerializedName("id")
        public String mentionId;

        @SerializedName("user")
        public User user;

        @SerializedName("user_id")
        public String userId;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mentionId);
            // writeParcelable needs user to be a Parcelable type or null.
            dest.writeParcelable(this.user, flags);
        }

        /**
         * Empty constructor for Gson and for callers that fill the fields themselves.
         */
        public Mention() {
        }

        public Mention(Parcel in) {
            this.mentionId = in.readString();
            this.user = in.readParcelable(User.class.getClassLoader());
        }

        public static final Parcelable.Creator<Mention> CREATOR = new Parcelable.Creator<Mention>() {
            @Override
            public Mention createFromParcel(Parcel source) {
                return new Mention(source);
            }

            @Override
            public Mention[] newArray(int size) {
                return new Mention[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the Parcel constructor exactly; moving or adding a field on one side
     * alone misaligns every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.commentId);
        dest.writeString(this.content);
        dest.writeString(this.subject);
        dest.writeString(this.strippedHtml);
        dest.writeString(this.html);
        dest.writeString(this.fullText);
        dest.writeByte(this.incoming ? (byte) 1 : (byte) 0);
        dest.writeByte(this.scheduled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.forward ? (byte) 1 : (byte) 0);
        dest.writeByte(this.comment ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPrivate ? (byte) 1 : (byte) 0);
        dest.writeString(this.sendAt);
        dest.writeParcelable(this.lead, flags);
        dest.writeParcelable(this.user, flags);
        // writeList writes each element by its type, so elements must be types Parcel can write,
        // such as Parcelable, or the write throws.
        dest.writeList(this.attachments);
        dest.writeList(this.sharedAttachments);
        dest.writeList(this.mentions);
    }

    public LeadComment() {
    }

    /**
     * Field initializers run first, so fields that are not parcelled still start as empty lists,
     * null or false.
     */
    public LeadComment(Parcel in) {
        this.commentId = in.readString();
        this.content = in.readString();
        this.subject = in.readString();
        this.strippedHtml = in.readString();
        this.html = in.readString();
        this.fullText = in.readString();
        this.incoming = in.readByte() != 0;
        this.scheduled = in.readByte() != 0;
        this.forward = in.readByte() != 0;
        this.comment = in.readByte() != 0;
        this.isPrivate = in.readByte() != 0;
        this.sendAt = in.readString();
        this.lead = in.readParcelable(Lead.class.getClassLoader());
        this.user = in.readParcelable(User.class.getClassLoader());
        // Each list is replaced with a fresh one before readList appends to it, so the read order
        // matches the write order above.
        this.attachments = new ArrayList<>();
        in.readList(this.attachments, Attachment.class.getClassLoader());
        this.sharedAttachments = new ArrayList<>();
        // Elements are read using Attachment's class loader.
        in.readList(this.sharedAttachments, Attachment.class.getClassLoader());
        this.mentions = new ArrayList<>();
        in.readList(this.mentions, Mention.class.getClassLoader());
    }

    public static final Parcelable.Creator<LeadComment> CREATOR = new Parcelable.Creator<LeadComment>() {
        @Override
        public LeadComment createFromParcel(Parcel source) {
            return new LeadComment(source);
        }

        @Override
        public LeadComment[] newArray(int size) {
            return new LeadComment[size];
        }
    };
}
