/*
 * Describes an uploaded file that Gson reads from JSON and that is passed between Android
 * components as a Parcelable. writeToParcel writes seven fields in a fixed order, and the Parcel
 * constructor reads them back in that same order. CREATOR is what Android uses to rebuild
 * instances, and it calls that constructor.
 */
package evvelin.libraries.common.business.data.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Attachment implements Parcelable {

    @SerializedName("id")
    public String id;
    @SerializedName("content_file_name")
    public String contentFileName;
    @SerializedName("content_content_type")
    public String contentContentType;
    @SerializedName("content_file_size")
    public long contentFileSize;
    @SerializedName("content_updated_at")
    public String contentUpdatedAt;
    @SerializedName("expiring_urls")
    public ExpiringUrls expiringUrls;
    @SerializedName("description")
    public String description;

    public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel in) {
            return new Attachment(in);
        }

        @Override
        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(contentFileName);
        dest.writeString(contentContentType);
        dest.writeLong(contentFileSize);
        dest.writeString(contentUpdatedAt);
        // The nested ExpiringUrls is written as a Parcelable so it carries its own type, and
        // reading it back needs the class loader supplied at the matching read.
        dest.writeParcelable(expiringUrls, flags);
        dest.writeString(description);
    }

    public Attachment() {
    }

    /**
     * Reads must mirror writeToParcel exactly. Adding, removing or reordering a field on one side
     * only makes every later value come from the wrong position.
     */
    public Attachment(Parcel in) {
        this.id = in.readString();
        this.contentFileName = in.readString();
        this.contentContentType = in.readString();
        this.contentFileSize = in.readLong();
        this.contentUpdatedAt = in.readString();
        this.expiringUrls = in.readParcelable(ExpiringUrls.class.getClassLoader());
        this.description = in.readString();
    }
}
