/*
 * Represents an avatar image by its id and a set of time-limited URLs. Gson fills it from JSON,
 * and it moves between Android components as a Parcelable whose writes and reads follow the same
 * two-field order.
 */
package evvelin.libraries.common.business.data.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Avatar implements Parcelable {
    @SerializedName("id")
    public String id;
    @SerializedName("expiring_urls")
    public ExpiringUrls expiringUrls;

    public static final Creator<Avatar> CREATOR = new Creator<Avatar>() {
        @Override
        public Avatar createFromParcel(Parcel in) {
            return new Avatar(in);
        }

        @Override
        public Avatar[] newArray(int size) {
            return new Avatar[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeParcelable(this.expiringUrls, flags);
    }

    public Avatar(Parcel in) {
        this.id = in.readString();
        this.expiringUrls = in.readParcelable(ExpiringUrls.class.getClassLoader());
    }

    public Avatar() {
    }

    /**
     * Two avatars are equal only when both id and expiringUrls match, and expiringUrls is compared
     * through ExpiringUrls.equals on its three URLs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Avatar avatar = (Avatar) o;
        return Objects.equals(avatar.id, id) &&
                Objects.equals(avatar.expiringUrls, expiringUrls);
    }

    /**
     * Hashing only id stays consistent with equals, because equal avatars always share an id.
     * Avatars that differ only in their URLs get the same hash but are still unequal.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
