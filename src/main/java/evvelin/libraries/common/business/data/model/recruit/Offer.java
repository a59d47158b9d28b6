/*
 * Maps an offer JSON object onto public fields through Gson @SerializedName keys, with nested
 * types for benefits, pay type, pay rate, pay schedule, department, team and package. Parcelable
 * support carries only the id: writeToParcel writes it and the Parcel constructor reads it back,
 * so a rebuilt Offer has every other field at its initial value. Department compares by id alone,
 * so collections treat two departments with the same id as one.
 */
package evvelin.libraries.common.business.data.model.recruit;

import android.os.Parcel;
import android.os.Parcelable;

import evvelin.libraries.common.business.data.model.common.Attachment;
import evvelin.libraries.common.business.data.model.common.Branch;
import evvelin.libraries.common.business.data.model.common.SharedAttachment;
import evvelin.libraries.common.business.data.model.common.User;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Offer implements Parcelable {

    @SerializedName("id")
    public String id;

    @SerializedName("currency")
    public String currency;

    @SerializedName("job_title")
    public String jobTitle;

    @SerializedName("validity")
    public String validity;

    @SerializedName("benefits")
    public List<Benefit> benefits = new ArrayList<>();

    @SerializedName("date_of_joining")
    public String dateOfJoining;

    @SerializedName("pay")
    public String pay;

    @SerializedName("pay_type")
    public PayType payType;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("branch")
    public Branch branch;

    @SerializedName("department")
    public Department department;

    @SerializedName("hr_incharge")
    public User hrIncharge;

    @SerializedName("reporting_to")
    public User reportingManager;

    @SerializedName("shared_attachment")
    public SharedAttachment sharedAttachment;

    /**
     * Primitive int, so a missing or null employee_type leaves 0.
     */
    @SerializedName("employee_type")
    public int employeeType;

    /**
     * package is a Java keyword, so the field is named _package while the JSON key stays
     * "package".
     */
    @SerializedName("package")
    public Package _package;

    @SerializedName("team_id")
    public String teamId;

    @SerializedName("department_id")
    public String departmentId;

    @SerializedName("team")
    public Team team;

    @SerializedName("applicant")
    public Applicant applicant;

    @SerializedName("pay_rate")
    public PayRate payRate;

    @SerializedName("attachment")
    public Attachment attachment;

    @SerializedName("pay_schedule")
    public PaySchedule paySchedule;

    @SerializedName("job_role")
    public JobRole jobRole;


    public static class Benefit{
        @SerializedName("quantity")
        public String quantity;

        @SerializedName("name")
        public String name;


        /**
         * Returns "--" when quantity is null or empty; a blank string such as " " is returned
         * unchanged.
         */
        public String getQuantity(){
            return quantity==null || quantity.isEmpty() ? "--" : quantity;
        }
    }

    /**
     * PayType and every class declared after it are non-static inner classes, so creating one with
     * new needs an enclosing Offer instance, unlike the static Benefit.
     */
    public class PayType {

        @SerializedName("name")
        public String name;

        @SerializedName("id")
        public String id;

        @SerializedName("deleted")
        public boolean deleted;

    }

    public class PayRate {

        @SerializedName("name")
        public String name;

        @SerializedName("id")
        public String id;

        @SerializedName("deleted")
        public boolean deleted;

    }

    public class PaySchedule{
        @SerializedName("name")
        public String name;

        @SerializedName("id")
        public String id;

        @SerializedName("deleted")
        public boolean deleted;
    }

    public class Department {
        @SerializedName("id")
        public String id;

        @SerializedName("name")
        public String name;

        @SerializedName("deleted")
        public boolean deleted;

        @SerializedName("users")
        public List<User> users;


        /**
         * Equality rests on id alone and requires the exact same class: two departments with id
         * "7" but different names are equal, and two with null ids are equal too.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null || getClass() != obj.getClass())
                return false;

            Department department = (Department) obj;

            return Objects.equals(this.id, department.id);
        }

        /**
         * Hashes the same id that equals compares, giving 0 for a null id, so hash-based sets and
         * maps agree with equals.
         */
        @Override
        public int hashCode() {
            return Objects.hashCode(id);
        }
    }

    public class Team {
        @SerializedName("id")
        public String id;

        @SerializedName("name")
        public String name;

        @SerializedName("email")
        public String email;

        @SerializedName("deleted")
        public Boolean deleted;

    }

    public class Package{
        @SerializedName("currency")
        public String currency;
        @SerializedName("pay")
        public String pay;
    }

    // parcelling part
    @Override
    public int describeContents() {
        // Nothing written here is a file descriptor, so the mask is 0.
        return 0;
    }

    /**
     * Only id crosses the Parcel, so Offer(Parcel) must read exactly one string back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // writing items
        dest.writeString(this.id);
    }

    public Offer() {
    }

    /**
     * After unparcelling, benefits is a fresh empty list, employeeType is 0 and every field other
     * than id is null.
     */
    public Offer(Parcel in) {

        // reading items
        this.id = in.readString();
    }

    /**
     * Android reads this public static CREATOR field to rebuild an Offer, or an array of them,
     * from a Parcel.
     */
    public static final Parcelable.Creator<Offer> CREATOR = new Parcelable.Creator<Offer>() {
        @Override
        public Offer createFromParcel(Parcel source) {
            return new Offer(source);
        }

        @Override
        public Offer[] newArray(int size) {
            return new Offer[size];
        }
    };

}
