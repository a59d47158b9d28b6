/*
 * Parcelable record of one notification shown to the user: its action, text, time, icon and two
 * optional quick actions. Identity rests on id alone, since equals and hashCode compare it and
 * getPrimaryId turns it into a long. writeToParcel and the private Parcel constructor must keep
 * the same field order. tintColor is not parcelled, so it comes back as 0.
 */
package com.ralrolor.evvelin.notification.model;

import android.os.Parcel;
import android.os.Parcelable;

import items.TaskItem;

public class NotificationMeta extends TaskItem implements Parcelable {

    /**
     * Android looks up this static CREATOR to rebuild instances from a parcel, as getParcelable
     * does in the dismiss listener.
     */
    public static final Parcelable.Creator<NotificationMeta> CREATOR = new Parcelable.Creator() {
        @Override
        public NotificationMeta createFromParcel(Parcel source) {
            return new NotificationMeta(source);
        }

        @Override
        public NotificationMeta[] newArray(int size) {
            return new NotificationMeta[size];
        }
    };
    public String action;
    public String actionId;
    public String actionText;
    public int    icon;
    public String id;
    public boolean isActionable = true;
    public  String message;
    public  String misc;
    public String quickAction2NdData = "";
    public String quickAction2NdId   = "";
    public String quickActionData    = "";
    public String quickActionId      = "";
    public String time;
    public int tintColor;

    public NotificationMeta() {
        quickActionId = "";
        quickActionData = "";
        quickAction2NdId = "";
        quickAction2NdData = "";
    }

    @Override
    public long getPrimaryId() {
        // A null id maps to 0; "42" gives 42, and a non-numeric id makes Long.valueOf throw
        // NumberFormatException.
        if (id == null) {
            return 0L;
        }
        return Long.valueOf(id);
    }

    /**
     * Two entries are the same notification when their ids match, so a copy read back from a
     * parcel or from the stored list finds its stored entry.
     */
    @Override
    public boolean equals(Object other) {
        // Two entries that both have a null id also compare equal.
        return other instanceof NotificationMeta && java.util.Objects.equals(id, ((NotificationMeta) other).id);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Returns only the action, which may be null.
        return action;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(action);
        dest.writeString(actionText);
        dest.writeString(actionId);
        dest.writeString(message);
        dest.writeString(time);
        dest.writeInt(icon);
        dest.writeString(misc);
        // The boolean goes out as one byte, 1 for true, and is read back as true for any non-zero
        // byte.
        dest.writeByte((isActionable ? (byte) 1 : (byte) 0));
        dest.writeString(quickActionId);
        dest.writeString(quickActionData);
        dest.writeString(quickAction2NdId);
        dest.writeString(quickAction2NdData);
    }

    /**
     * The empty-string defaults are overwritten by readString, which returns null where null was
     * written.
     */
    private NotificationMeta(Parcel in) {
        quickActionId = "";
        quickActionData = "";
        quickAction2NdId = "";
        quickAction2NdData = "";
        id =  in.readString();
        action = in.readString();
        actionText = in.readString();
        actionId = in.readString();
        message = in.readString();
        time = in.readString();
        icon = in.readInt();
        misc = in.readString();
        isActionable = in.readByte() != 0;
        quickActionId = in.readString();
        quickActionData = in.readString();
        quickAction2NdId = in.readString();
        quickAction2NdData = in.readString();
    }
}
