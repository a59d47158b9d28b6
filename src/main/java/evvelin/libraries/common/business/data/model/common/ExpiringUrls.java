/*
 * Holds three size variants of an image URL, parsed from JSON and carried as a Parcelable inside
 * Attachment and Avatar. Both the parcel write and the read use the order medium, original, thumb,
 * and equals and hashCode both use all three fields.
 */
package evvelin.libraries.common.business.data.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ExpiringUrls implements Parcelable {
    @SerializedName("medium")
    public String medium;
    @SerializedName("original")
    public String original;
    @SerializedName("thumb")
    public String thumb;

    public static final Creator<ExpiringUrls> CREATOR = new Creator<ExpiringUrls>() {
        @Override
        public ExpiringUrls createFromParcel(Parcel in) {
            return new ExpiringUrls(in);
        }

        @Override
        public ExpiringUrls[] newArray(int size) {
            return new ExpiringUrls[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(medium);
        dest.writeString(original);
        dest.writeString(thumb);
    }

    public ExpiringUrls() {
    }

    private ExpiringUrls(Parcel in) {
        this.medium = in.readString();
        this.original = in.readString();
        this.thumb = in.readString();
    }

    /**
     * Objects.equals handles null URLs, so two instances with the same fields null compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ExpiringUrls urls = (ExpiringUrls) o;
        return Objects.equals(urls.thumb, thumb) && Objects.equals(urls.medium, medium) && Objects.equals(urls.original, original);
    }

    /**
     * Hashes the same three fields that equals compares, so equal objects always get equal hash
     * codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(thumb, medium, original);
    }
}
