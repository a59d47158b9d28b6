/*
 * Holds one person's account record, decoded from JSON by Gson through the SerializedName keys,
 * and lets it move between Android components as a Parcelable. writeToParcel writes only a small
 * identity subset: id, names, designation, emails, roles, abilities, avatar, personal detail and
 * HR in-charge id. The Parcel constructor reads that subset back in the same order, and CREATOR
 * calls that constructor. Equality rests on id, name, designation, department and avatar, while
 * the hash rests on id alone. getUserEmail picks the primary address out of userEmails.
 */
package evvelin.libraries.common.business.data.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import evvelin.libraries.common.business.data.model.hris.AdditionalDetail;
import evvelin.libraries.common.business.data.model.hris.Award;
import evvelin.libraries.common.business.data.model.hris.BackgroundVerificationDetails;
import evvelin.libraries.common.business.data.model.hris.BankAccount;
import evvelin.libraries.common.business.data.model.hris.Bonus;
import evvelin.libraries.common.business.data.model.hris.Certificate;
import evvelin.libraries.common.business.data.model.hris.CompensationDetails;
import evvelin.libraries.common.business.data.model.hris.Dependents;
import evvelin.libraries.common.business.data.model.hris.GovernmentDocuments;
import evvelin.libraries.common.business.data.model.hris.Honor;
import evvelin.libraries.common.business.data.model.hris.JobDetail;
import evvelin.libraries.common.business.data.model.hris.Level;
import evvelin.libraries.common.business.data.model.hris.License;
import evvelin.libraries.common.business.data.model.hris.NamePronunciation;
import evvelin.libraries.common.business.data.model.hris.Position;
import evvelin.libraries.common.business.data.model.hris.Qualifications;
import evvelin.libraries.common.business.data.model.hris.Stock;
import evvelin.libraries.common.business.data.model.hris.TerminationDetail;
import evvelin.libraries.common.business.data.model.hris.UserDocuments;
import evvelin.libraries.common.business.data.model.hris.UserTeam;
import evvelin.libraries.common.business.data.model.hris.Visa;
import evvelin.libraries.common.business.data.model.recruit.Job;
import evvelin.libraries.common.business.data.model.recruit.JobRole;
import evvelin.libraries.common.business.data.model.recruit.Offer;
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicy;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class User implements Parcelable {
    /**
     * Android looks this field up by name to rebuild users from a parcel; createFromParcel
     * delegates to the Parcel constructor, so that constructor must keep the field order set by
     * writeToParcel.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
    public static int USER_CATEGORY_VENDOR = 2;
    /**
     * Gson builds the object through the no-argument constructor, which runs these initialisers.
     * Lists initialised to an empty ArrayList therefore stay non-null when the JSON lacks their
     * key, and lists initialised to null stay null in the same case.
     */
    @SerializedName("abilities") public List<String> abilities = new ArrayList();
    @SerializedName("account_admin") public Boolean accountAdmin;
    @SerializedName("additional_detail") public AdditionalDetail additionalDetail;
    @SerializedName("additional_personal_detail") public Object additionalPersonalDetail;
    @SerializedName("avatar") public Avatar avatar;
    @SerializedName("awards") public List<Award> awards = null;
    @SerializedName("background_verification_details") public List<BackgroundVerificationDetails> backgroundVerificationDetails = null;
    @SerializedName("bank_accounts") public List<BankAccount> bankAccounts = null;
    @SerializedName("branch") public Branch branch;
    @SerializedName("ceo") public Boolean ceo;
    @SerializedName("certificates") public List<Certificate> certificates = null;
    @SerializedName("compensation_details") public List<CompensationDetails> compensationDetails = null;
    @SerializedName("confirmed") public Boolean confirmed;
    @SerializedName("cost_center") public Object cost_centers;
    @SerializedName("custom_field_attributes") public Object customFieldAttributes;
    @SerializedName("dependents") public List<Dependents> dependents = null;
    @SerializedName("deleted") public Boolean deleted;
    @SerializedName("department") public Offer.Department department;
    @SerializedName("department_id") public String department_id;
    @SerializedName("designation") public String designation;
    /**
     * A primitive, so a missing draft key leaves it false; the int counts, status and userCategory
     * below likewise fall back to 0 when their keys are absent.
     */
    @SerializedName("draft") public boolean draft = false;
    @SerializedName("email") public String email;
    @SerializedName("employee_id") public String employeeId;
    @SerializedName("emergency_contacts") public List<EmergencyContact> emergencyContants = null;
    @SerializedName("first_name") public String firstName;
    @SerializedName("government_documents") public List<GovernmentDocuments> governmentDocuments = null;
    @SerializedName("honors") public List<Honor> honors = null;
    /**
     * Nested users decode the same way, so hrIncharge, reportingTo, reportees and the manager
     * lists can carry users of their own, though none of them are written to a parcel.
     */
    @SerializedName("hr_incharge") public User hrIncharge;
    @SerializedName("hr_reportees_count") public int hrReporteesCount;
    @SerializedName("id") public String id;
    @SerializedName("incharge_users") public List<User> hrInChargeUsers = new ArrayList();
    @SerializedName("introduction") public String introduction;
    @SerializedName("iris_jwt_secret") public String irisJWTSecret;
    @SerializedName("job") public Job job;
    @SerializedName("job_detail") public JobDetail jobDetail;
    @SerializedName("job_id") public String jobId;
    @SerializedName("job_role") public JobRole jobRole;
    @SerializedName("joining_date") public String joiningDate;
    @SerializedName("last_name") public String lastName;
    @SerializedName("l2_managers") public List<User> l2Managers = null;
    @SerializedName("l2_hr_managers") public List<User> l2HRManagers = null;
    @SerializedName("user_l2_managers") public List<L2UserInfo> l2ManagerInfo = null;
    @SerializedName("user_l2_hr_managers") public List<L2UserInfo> l2HRManagerInfo = null;
    @SerializedName("leave_policy") public LeavePolicy leavePolicy;
    @SerializedName("level") public Level level;
    @SerializedName("licenses") public List<License> licenses = null;
    @SerializedName("middle_name") public String middleName;
    @SerializedName("name") public String name;
    @SerializedName("personal_detail") public UserPersonalDetail personalDetail;
    @SerializedName("role_ids") public List<Long> roleIds = null;
    @SerializedName("roles") public List<UserRole> roles = null;
    @SerializedName("positions") public List<Position> positions = null;
    @SerializedName("qualifications") public List<Qualifications> qualifications = null;
    @SerializedName("reporting_to") public User reportingTo;
    @SerializedName("rehire_detail") public Object rehireDetail;
    @SerializedName("reportees") public List<User> reportees = null;
    @SerializedName("reportees_count") public int reporteesCount;
    @SerializedName("root_user") public boolean rootUser;
    @SerializedName("status") public int status;
    @SerializedName("stocks") public List<Stock> stocks = null;
    @SerializedName("bonuses") public List<Bonus> bonuses = null;
    @SerializedName("sub_department") public Offer.Department subDepartment;
    @SerializedName("team") public Offer.Team team;
    @SerializedName("teams") public List<Offer.Team> teams = null;
    @SerializedName("user_teams") public List<UserTeam> userTeams = null;
    @SerializedName("termination_detail") public TerminationDetail terminationDetail;
    @SerializedName("token") public String token;
    @SerializedName("visas") public List<Visa> visas = null;
    @SerializedName("user_category") public int userCategory;
    @SerializedName("user_documents") public List<UserDocuments> userDocuments;
    @SerializedName("user_emails") public List<UserEmail> userEmails = new ArrayList();
    @SerializedName("user_territories") public ArrayList<UserTerritory> userTerritories;
    @SerializedName("user_type") public Integer userType;
    @SerializedName("user_languages") public List<Object> languages = null;
    @SerializedName("languages") public List<Object> allLanguages = null;
    @SerializedName("opt_out") public Boolean optOut;
    @SerializedName("territorial_hr") public boolean isTerritorialHr;
    @SerializedName("name_pronunciation") public NamePronunciation namePronunciation;
    @SerializedName("hr_incharge_id") public String hrInchargeId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format. The Parcel constructor reads the same twelve
        // values in exactly this order, so adding, removing or reordering a write without the
        // matching read shifts every later value. Fields not written here, such as department, job
        // or reportees, hold their initial values after a round trip.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeTypedList(this.userEmails);
        dest.writeTypedList(this.roles);
        dest.writeString(this.firstName);
        dest.writeString(this.middleName);
        dest.writeString(this.lastName);
        dest.writeString(this.designation);
        dest.writeStringList(this.abilities);
        // writeParcelable records the class name with each object, which lets the reader rebuild
        // Avatar and UserPersonalDetail with their own class loaders.
        dest.writeParcelable(this.avatar, flags);
        dest.writeParcelable(this.personalDetail, flags);
        dest.writeString(this.hrInchargeId);
    }

    /**
     * Used by Gson and by code that builds a user by hand; every field keeps its initialiser.
     */
    public User() {
    }

    public User(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        // Fresh lists are assigned before reading because readTypedList fills a list it is given
        // rather than creating one; the UserEmail and UserRole creators rebuild each element.
        in.readTypedList(this.userEmails = new ArrayList<>(), UserEmail.CREATOR);
        in.readTypedList(this.roles = new ArrayList<>(), UserRole.CREATOR);
        this.firstName = in.readString();
        this.middleName = in.readString();
        this.lastName = in.readString();
        this.designation = in.readString();
        // createStringArrayList yields null when a null list was written, so abilities can be null
        // after unparceling even though it starts as an empty list.
        this.abilities = in.createStringArrayList();
        this.avatar = (Avatar) in.readParcelable(Avatar.class.getClassLoader());
        this.personalDetail = (UserPersonalDetail) in.readParcelable(UserPersonalDetail.class.getClassLoader());
        this.hrInchargeId = in.readString();
    }

    @Override
    public String toString() {
        // Falls back to an empty string, so a user with no name prints as nothing rather than as
        // the text null.
        return this.name == null ? "" : this.name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a plain User, which keeps the relation symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        User user = (User) o;
        // Two users with the same id but a different name, designation, department or avatar are
        // unequal. Each comparison goes through Objects.equals, so two nulls match. The department
        // and avatar checks rely on those classes' own equals.
        return Objects.equals(user.id, this.id) && Objects.equals(user.name, this.name) && Objects.equals(user.designation, this.designation) && isDepartmentSame(user) && isAvatarSame(user);
    }

    /**
     * Scans userEmails in list order and returns the email of the first entry flagged primary,
     * even if that email is null. It returns an empty string when the list is null, empty or has
     * no primary entry. For example, entries a (not primary), b (primary) and c (primary) give b.
     */
    public String getUserEmail() {
        String eMail = "";
        if (this.userEmails == null || this.userEmails.isEmpty()) {
            return eMail;
        }
        for (UserEmail userEmail : this.userEmails) {
            if (userEmail.primaryEmail) {
                return userEmail.email;
            }
        }
        return eMail;
    }

    /**
     * The hash uses only id, which equal users share, so it agrees with equals. Any id text is
     * accepted, and a null id hashes to 0.
     */
    @Override
    public int hashCode() {
        getUserEmail();
        return Objects.hashCode(this.id);
    }

    /**
     * Objects.equals treats two null departments as the same and one null against a set department
     * as different; isAvatarSame below applies the same rule to avatars.
     */
    private boolean isDepartmentSame(User user) {
        return Objects.equals(user.department, this.department);
    }

    private boolean isAvatarSame(User user) {
        return Objects.equals(user.avatar, this.avatar);
    }
}
