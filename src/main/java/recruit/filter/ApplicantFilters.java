/*
 * Gson-mapped list of applicant filters that can also be passed through an Android Parcel. The
 * outer class writes its list with writeList and reads it back using the nested class's loader.
 * Each filter writes id, name, visibility, sort, sort type and section in a fixed order and reads
 * them back in that same order. isDefault and user are not parcelled, so after unparcelling they
 * hold false and null. getDisplayTitle turns the section number into a readable label.
 */
package recruit.filter;

import android.os.Parcel;
import android.os.Parcelable;

import evvelin.libraries.common.business.data.model.common.User;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class ApplicantFilters implements Parcelable {

    @SerializedName("applicant_filters")
    public ArrayList<ApplicantFilter> filters = new ArrayList<>();

    public ApplicantFilters(Parcel in) {
        // Replaces the field initializer's list so readList fills a fresh one, and the class
        // loader lets the parcel rebuild ApplicantFilter items.
        this.filters = new ArrayList<>();
        in.readList(this.filters, ApplicantFilter.class.getClassLoader());
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new ApplicantFilters(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new ApplicantFilters[size];
        }
    };

    public static final class ApplicantFilter implements Parcelable {

        @SerializedName("id")
        public String id;

        @SerializedName("name")
        public String name;

        @SerializedName("visibility")
        public int visibility;

        @SerializedName("default")
        public boolean isDefault;

        @SerializedName("sort")
        public String sort;

        @SerializedName("sort_type")
        public String sortType;

        @SerializedName("section")
        public int section;

        @SerializedName("user")
        public User user;

        /**
         * This read order must match writeToParcel exactly, so a new field has to be added at the
         * same position in both methods.
         */
        public ApplicantFilter(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.visibility = in.readInt();
            this.sort = in.readString();
            this.sortType = in.readString();
            this.section = in.readInt();
        }

        public static final Creator CREATOR = new Creator() {
            @Override
            public Object createFromParcel(Parcel source) {
                return new ApplicantFilter(source);
            }

            @Override
            public Object[] newArray(int size) {
                return new ApplicantFilter[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeInt(this.visibility);
            dest.writeString(this.sort);
            dest.writeString(this.sortType);
            dest.writeInt(this.section);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Builds "section - name". For example, section 2 with name "Open" gives "All Candidates -
         * Open", while a section outside 1 to 6 leaves the label empty and gives " - Open".
         */
        public final String getDisplayTitle(){
            StringBuilder builder = new StringBuilder();
            String section="";
            switch (this.section){
                case 1: section = "Candidates I Own"; break;
                case 2: section = "All Candidates"; break;
                case 3: section = "Candidates I Follow"; break;
                case 4: section = "Candidates In My Requisition"; break;
                case 5: section = "New and Unassigned"; break;
                case 6: section = "Custom Filters"; break;
            }
            builder.append(section).append(" - ").append(this.name);
            return builder.toString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as a generic list, and the Parcel constructor's readList is the matching read.
        dest.writeList(this.filters);
    }
}
