package payload;

import com.google.gson.annotations.SerializedName;

import app.recruit.model.LeadComment;
import evvelin.libraries.common.business.data.model.common.Account;
import evvelin.libraries.common.business.data.model.recruit.Applicant;
import evvelin.libraries.common.business.data.model.recruit.InterviewAssessment;
import evvelin.libraries.common.business.data.model.recruit.InterviewNotification;
import evvelin.libraries.common.business.data.model.recruit.Job;
import evvelin.libraries.common.business.data.model.recruit.Offer;
import evvelin.libraries.common.business.data.model.task.Task;
import evvelin.libraries.common.business.data.model.timeoff.TimeOffNotification;

/**
 * A notification as a push delivers it (the FCM "content" field) or as the notifications list
 * returns it. List entries hold their content and metadata as JSON strings; once parsed into
 * {@link #content}, the content's fields answer wherever the entry has none of its own.
 */
public class PushPayload {

    @SerializedName("id")
    public String id;

    @SerializedName("time")
    public String time;

    @SerializedName("action")
    private String action;

    @SerializedName("type")
    private String type;

    @SerializedName("title")
    private String title;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private Data data;

    @SerializedName("on_demand_data")
    private OnDemandNotificationData onDemandData;

    /** The entities, sent as a nested JSON string; parsed into {@link #entities}. */
    @SerializedName("entities")
    public String entitiesJson;

    public transient PayloadEntities entities;

    /** A list entry's content as JSON; parsed into {@link #content}. */
    @SerializedName("content")
    public String contentJson;

    public transient Content content;

    /** A list entry's metadata as JSON; parsed into {@link #metadata}. */
    @SerializedName("metadata")
    public String metadataJson;

    public transient Metadata metadata;

    public String getAction() {
        return action != null || content == null ? action : content.action;
    }

    public String getType() {
        return type != null || content == null ? type : content.type;
    }

    public String getTitle() {
        return title != null || content == null ? title : content.title;
    }

    public String getMessage() {
        return message != null || content == null ? message : content.message;
    }

    public Data getData() {
        return data != null || content == null ? data : content.data;
    }

    public OnDemandNotificationData getOnDemandData() {
        return onDemandData != null || content == null ? onDemandData : content.onDemandData;
    }

    /** The sections a notification may carry; only one is normally set. */
    public static class Data {
        @SerializedName("job")
        public Job job;

        @SerializedName("user")
        public Applicant user;

        @SerializedName("interview")
        public InterviewNotification interview;

        @SerializedName("comment")
        public LeadComment comment;

        @SerializedName("offer")
        public Offer offer;

        @SerializedName("task")
        public Task task;

        @SerializedName("applicant")
        public Applicant applicant;

        @SerializedName("assessment")
        public InterviewAssessment assessment;

        @SerializedName("subscription")
        public Account.Subscription subscription;

        @SerializedName("time_off")
        public TimeOffNotification timeOff;
    }

    /** The text of an on-demand push, such as a leave approval reminder. */
    public static class OnDemandNotificationData {
        @SerializedName("message")
        public String message;
    }

    /** The records a push refers to, used to offer quick actions. */
    public static class PayloadEntities {
        @SerializedName("time_off_notification")
        public TimeOffNotification timeOffNotification;

        @SerializedName("task")
        public Task task;
    }

    /** The content of a stored notification. */
    public static class Content {
        @SerializedName("action")
        public String action;

        @SerializedName("type")
        public String type;

        @SerializedName("title")
        public String title;

        @SerializedName("message")
        public String message;

        @SerializedName("data")
        public Data data;

        @SerializedName("on_demand_data")
        public OnDemandNotificationData onDemandData;
    }

    /** The metadata of a stored notification. */
    public static class Metadata {
    }
}
