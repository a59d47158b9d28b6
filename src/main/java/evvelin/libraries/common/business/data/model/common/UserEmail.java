/*
 * Holds one email address of a user, with its id and a primary flag. It is decoded by Gson and
 * carried between components as a Parcelable in the order id, email, primary flag.
 */
package evvelin.libraries.common.business.data.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserEmail implements Parcelable {
    public static final Creator<UserEmail> CREATOR = new Creator<UserEmail>() {
        @Override
        public UserEmail createFromParcel(Parcel in) {
            return new UserEmail(in);
        }

        @Override
        public UserEmail[] newArray(int size) {
            return new UserEmail[size];
        }
    };
    @SerializedName("id") public String id;
    @SerializedName("email") public String email;
    @SerializedName("primary_email") public boolean primaryEmail;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.email);
        // The boolean travels as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.primaryEmail ? (byte) 1 : (byte) 0);
    }

    public UserEmail() {
    }

    /**
     * Private, so rebuilding from a parcel goes only through CREATOR.
     */
    private UserEmail(Parcel in) {
        boolean isPrimary = false;
        this.id = in.readString();
        this.email = in.readString();
        if (in.readByte() != (byte) 0) {
            isPrimary = true;
        }
        this.primaryEmail = isPrimary;
    }
}
