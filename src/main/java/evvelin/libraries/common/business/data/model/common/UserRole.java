/*
 * Describes a role held by a user, with its privileges. Gson decodes it, and it is parceled so a
 * User can carry its roles list across components. scopedPrivileges is the one field left out of
 * the parcel, so it is null after a round trip.
 */
package evvelin.libraries.common.business.data.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserRole implements Parcelable {
    public static final Creator<UserRole> CREATOR = new Creator<UserRole>() {
        @Override
        public UserRole createFromParcel(Parcel in) {
            return new UserRole(in);
        }

        @Override
        public UserRole[] newArray(int size) {
            return new UserRole[size];
        }
    };
    @SerializedName("category") public int category;
    @SerializedName("deleted") public boolean deleted;
    @SerializedName("description") public String description;
    @SerializedName("id") public long id;
    @SerializedName("name") public String name;
    @SerializedName("privilege_list") public List<String> privilegeList;
    @SerializedName("scoped_privileges") public Object scopedPrivileges;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeStringList(this.privilegeList);
        // deleted travels as a byte, 1 or 0, and reads back as true when non-zero. category
        // follows it, so the reader must take the byte before the int.
        dest.writeByte(this.deleted ? (byte) 1 : (byte) 0);
        dest.writeInt(this.category);
    }

    public UserRole() {
    }

    private UserRole(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.description = in.readString();
        // A null privilegeList written above comes back as null rather than as an empty list.
        this.privilegeList = in.createStringArrayList();
        this.deleted = in.readByte() != (byte) 0;
        this.category = in.readInt();
    }
}
