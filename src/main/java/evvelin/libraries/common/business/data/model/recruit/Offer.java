package evvelin.libraries.common.business.data.model.recruit;

import android.os.Parcel;
import android.os.Parcelable;

import evvelin.libraries.common.business.data.model.common.Attachment;
import evvelin.libraries.common.business.data.model.common.Branch;
import evvelin.libraries.common.business.data.model.common.SharedAttachment;
import evvelin.libraries.common.business.data.model.common.User;

import ij.b_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Only id is parcelled. A received Offer has every other field at its default, and benefits is an
 * empty list.
 */
public class Offer implements Parcelable {

    @b_2("id")
    public String id;

    @b_2("currency")
    public String currency;

    @b_2("job_title")
    public String jobTitle;

    @b_2("validity")
    public String validity;

    @b_2("benefits")
    public List<Benefit> benefits = new ArrayList<>();

    @b_2("date_of_joining")
    public String dateOfJoining;

    @b_2("pay")
    public String pay;

    @b_2("pay_type")
    public PayType payType;

    @b_2("created_at")
    public String createdAt;

    @b_2("branch")
    public Branch branch;

    @b_2("department")
    public Department department;

    @b_2("hr_incharge")
    public User hrIncharge;

    @b_2("reporting_to")
    public User reportingManager;

    @b_2("shared_attachment")
    public SharedAttachment sharedAttachment;

    @b_2("employee_type")
    public int employeeType;

    /**
     * Named _package because package is a Java keyword.
     */
    @b_2("package")
    public Package _package;

    @b_2("team_id")
    public String teamId;

    @b_2("department_id")
    public String departmentId;

    @b_2("team")
    public Team team;

    @b_2("applicant")
    public Applicant applicant;

    @b_2("pay_rate")
    public PayRate payRate;

    @b_2("attachment")
    public Attachment attachment;

    @b_2("pay_schedule")
    public PaySchedule paySchedule;

    @b_2("job_role")
    public JobRole jobRole;


    public static class Benefit{
        @b_2("quantity")
        public String quantity;

        @b_2("name")
        public String name;


        public String getQuantity(){
            // Returns "--" for a null or empty quantity. A quantity of only spaces is returned
            // unchanged.
            return quantity==null || quantity.isEmpty() ? "--" : quantity;
        }
    }

    /**
     * PayType, PayRate, PaySchedule, Department, Team and Package are inner classes, so each
     * instance needs an enclosing Offer. Benefit is the only static one.
     */
    public class PayType {

        @b_2("name")
        public String name;

        @b_2("id")
        public String id;

        @b_2("deleted")
        public boolean deleted;

    }

    public class PayRate {

        @b_2("name")
        public String name;

        @b_2("id")
        public String id;

        @b_2("deleted")
        public boolean deleted;

    }

    public class PaySchedule{
        @b_2("name")
        public String name;

        @b_2("id")
        public String id;

        @b_2("deleted")
        public boolean deleted;
    }

    public class Department {
        @b_2("id")
        public String id;

        @b_2("name")
        public String name;

        @b_2("deleted")
        public boolean deleted;

        @b_2("users")
        public List<User> users;


        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            // Uses getClass rather than instanceof, so a subclass instance never equals a
            // Department.
            if (obj == null || getClass() != obj.getClass())
                return false;

            Department project = (Department) obj;

            // Compares by id alone, so two Departments with null ids are equal.
            return Objects.equals(this.id, project.id);
        }
    }

    public class Team {
        @b_2("id")
        public String id;

        @b_2("name")
        public String name;

        @b_2("email")
        public String email;

        @b_2("deleted")
        public Boolean deleted;

    }

    public class Package{
        @b_2("currency")
        public String currency;
        @b_2("pay")
        public String pay;
    }

    // parcelling part
    @Override
    public int describeContents() {
        // 0 because the parcelled id carries no file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // writing items
        dest.writeString(this.id);
    }

    public Offer() {
    }

    /**
     * Reads only id, mirroring writeToParcel. Anything added to one side must be added to the
     * other in the same order.
     */
    public Offer(Parcel in) {

        // reading items
        this.id = in.readString();
    }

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
