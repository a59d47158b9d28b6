/*
 * Holds a branch's id, location, city and name, parsed from JSON and passable as a Parcelable. The
 * four strings are written and read in the same order, and because the Parcel constructor is
 * private, rebuilding from a parcel goes through CREATOR.
 */
package evvelin.libraries.common.business.data.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Branch implements Parcelable {
    @SerializedName("id")
    public String id;
    @SerializedName("location")
    public String location;
    @SerializedName("city")
    public String city;
    @SerializedName("name")
    public String name;

    public static final Creator<Branch> CREATOR = new Creator<Branch>() {
        @Override
        public Branch createFromParcel(Parcel in) {
            return new Branch(in);
        }

        @Override
        public Branch[] newArray(int size) {
            return new Branch[size];
        }
    };

    public Branch() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.location);
        dest.writeString(this.city);
        dest.writeString(this.name);
    }

    /**
     * The read order must match writeToParcel; swapping two reads would silently exchange values,
     * for example city and name.
     */
    private Branch(Parcel in) {
        this.id = in.readString();
        this.location = in.readString();
        this.city = in.readString();
        this.name = in.readString();
    }
}
