/*
 * Links a share record's id to the Attachment it points at; it is parsed from JSON and passed as a
 * Parcelable. The Attachment is nested with writeParcelable and read back with Attachment's class
 * loader, in the same id-then-attachment order.
 */
package evvelin.libraries.common.business.data.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SharedAttachment implements Parcelable {
    @SerializedName("id")
    public String id;
    @SerializedName("attachment")
    public Attachment attachment;

    public static final Creator<SharedAttachment> CREATOR = new Creator<SharedAttachment>() {
        @Override
        public SharedAttachment createFromParcel(Parcel in) {
            return new SharedAttachment(in);
        }

        @Override
        public SharedAttachment[] newArray(int size) {
            return new SharedAttachment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(attachment, flags);
    }

    /**
     * This constructor is private, so outside code rebuilds instances from a parcel only through
     * CREATOR.
     */
    private SharedAttachment(Parcel in) {
        this.id = in.readString();
        this.attachment = in.readParcelable(Attachment.class.getClassLoader());
    }
}
