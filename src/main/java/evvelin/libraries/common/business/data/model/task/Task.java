/*
 * Holds one task record in two wire forms. Gson fills the public fields from JSON using the keys
 * in each @SerializedName, and the Parcelable methods flatten the same record into an Android
 * Parcel and rebuild it from one. The nested Reminder and Assignee types follow the same pattern,
 * and Task writes and reads its reminder list and assignee through their writeToParcel and
 * CREATOR. A Parcel carries no field names, so each Parcel constructor must read fields in exactly
 * the order its writeToParcel wrote them.
 */
package evvelin.libraries.common.business.data.model.task;

import android.os.Parcel;
import android.os.Parcelable;

import evvelin.libraries.common.business.data.model.common.User;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import items.TaskItem;

/**
 * As a TaskItem it must supply getPrimaryId, which it derives from the string id.
 */
public class Task extends TaskItem implements Parcelable {

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    @SerializedName("due_date")
    public String dueDate;

    @SerializedName("user")
    public User user;

    @SerializedName("status")
    public int status;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("assignee")
    public Assignee assignee;

    @SerializedName("relatable_type")
    public String relatableType;

    @SerializedName("relatable_id")
    public String relatableId;

    /**
     * Built through the no-arg constructor, this starts as an empty list; the Parcel constructor
     * replaces it with whatever list was written, and a null list written there is read back as
     * null.
     */
    @SerializedName("reminders")
    public List<Reminder> reminders = new ArrayList<>();

    @SerializedName("related_user")
    public User relatedUser;

    public Task() {
    }

    /**
     * Reads in writeToParcel's order: eight scalar fields, the reminder list, then the three
     * nested objects. Moving one read shifts every value after it onto the wrong field.
     */
    public Task(Parcel in) {
        id = in.readString();
        title = in.readString();
        description = in.readString();
        dueDate = in.readString();
        status = in.readInt();
        createdAt = in.readString();
        relatableType = in.readString();
        relatableId = in.readString();
        reminders = in.createTypedArrayList(Task.Reminder.CREATOR);
        // writeParcelable stores each object's class name, and this class loader lets the Parcel
        // resolve it; a null user, assignee or related user is read back as null.
        user = in.readParcelable(User.class.getClassLoader());
        assignee = in.readParcelable(Assignee.class.getClassLoader());
        relatedUser = in.readParcelable(User.class.getClassLoader());
    }

    public static final Creator<Task> CREATOR = new Creator<Task>() {
        @Override
        public Task createFromParcel(Parcel in) {
            return new Task(in);
        }

        @Override
        public Task[] newArray(int size) {
            return new Task[size];
        }
    };

    /**
     * Parses the string id as a decimal long, so "42" gives 42; a null or non-numeric id throws
     * NumberFormatException.
     */
    @Override
    public long getPrimaryId() {
        return Long.parseLong(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order defines the Parcel layout that Task(Parcel) reads back. Add any new field
     * at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(dueDate);
        dest.writeInt(status);
        dest.writeString(createdAt);
        dest.writeString(relatableType);
        dest.writeString(relatableId);
        dest.writeTypedList(reminders);
        dest.writeParcelable(user, flags);
        dest.writeParcelable(assignee, flags);
        dest.writeParcelable(relatedUser, flags);
    }

    /**
     * Written and read as four strings in the order id, dateTime, taskId, userId; Task stores a
     * list of these through writeTypedList and createTypedArrayList.
     */
    public static class Reminder implements Parcelable {

        @SerializedName("id")
        public String id;

        @SerializedName("date_time")
        public String dateTime;

        @SerializedName("task_id")
        public String taskId;

        @SerializedName("user_id")
        public String userId;

        public Reminder() {

        }

        public Reminder(Parcel in) {
            id = in.readString();
            dateTime = in.readString();
            taskId = in.readString();
            userId = in.readString();
        }

        public static final Creator<Reminder> CREATOR = new Creator<Reminder>() {
            @Override
            public Reminder createFromParcel(Parcel in) {
                return new Reminder(in);
            }

            @Override
            public Reminder[] newArray(int size) {
                return new Reminder[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(dateTime);
            dest.writeString(taskId);
            dest.writeString(userId);
        }
    }

    /**
     * Same four-string Parcel layout as Reminder, in the order id, name, email, designation; Task
     * writes it with writeParcelable, so its class name travels with it.
     */
    public static class Assignee implements Parcelable {

        @SerializedName("id")
        public String id;

        @SerializedName("name")
        public String name;

        @SerializedName("email")
        public String email;

        @SerializedName("designation")
        public String designation;

        public Assignee() {

        }

        public Assignee(Parcel in) {
            id = in.readString();
            name = in.readString();
            email = in.readString();
            designation = in.readString();
        }

        public static final Creator<Assignee> CREATOR = new Creator<Assignee>() {
            @Override
            public Assignee createFromParcel(Parcel in) {
                return new Assignee(in);
            }

            @Override
            public Assignee[] newArray(int size) {
                return new Assignee[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(email);
            dest.writeString(designation);
        }
    }
}
