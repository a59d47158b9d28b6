/*
 * Holds a user's personal profile: identifiers, contact and birth data, a residential address and
 * a separate communication address. Gson decodes it from JSON, and it moves between components as
 * a Parcelable. writeToParcel and the private Parcel constructor, reached through CREATOR, must
 * handle the same nineteen values in the same order. Emergency contacts, phone numbers, social
 * profiles and marital status are not parceled, so after a round trip they hold null or 0.
 */
package evvelin.libraries.common.business.data.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import evvelin.libraries.common.business.data.model.hris.PhoneNumber;
import evvelin.libraries.common.business.data.model.hris.SocialProfiles;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UserPersonalDetail implements Parcelable {

    public static final Creator<UserPersonalDetail> CREATOR = new Creator<UserPersonalDetail>() {
        @Override
        public UserPersonalDetail createFromParcel(Parcel in) {
            return new UserPersonalDetail(in);
        }

        @Override
        public UserPersonalDetail[] newArray(int size) {
            return new UserPersonalDetail[size];
        }
    };
    /**
     * Private with no accessor here, so only Gson or the Parcel constructor sets it; it is still
     * parceled so the value survives a round trip.
     */
    @SerializedName("account_id") private long accountId;
    @SerializedName("blood_group") public String bloodGroup;
    @SerializedName("city") public String city;
    @SerializedName("date_of_birth") public String dateOfBirth;
    @SerializedName("email") public String email;
    @SerializedName("emergency_contacts") public List<evvelin.libraries.common.business.data.model.hris.EmergencyContact> emergencyContacts = null;
    @SerializedName("gender") public int gender;
    @SerializedName("id") public long id;
    @SerializedName("marital_status") public int maritalStatus;
    @SerializedName("nick_name") public String nickName;
    @SerializedName("phone_numbers") public ArrayList<PhoneNumber> phoneNumbers = null;
    @SerializedName("social_profiles") public ArrayList<SocialProfiles> socialProfilesList = null;
    @SerializedName("state") public String state;
    @SerializedName("street") public String street;
    @SerializedName("country_code") public String countryCode;
    @SerializedName("user_id") public long userId;
    @SerializedName("zip_code") public String zipCode;
    @SerializedName("same_as_residential") public boolean sameAsResidential;
    @SerializedName("communication_street") public String communicationStreet;
    @SerializedName("communication_city") public String communicationCity;
    @SerializedName("communication_state") public String communicationState;
    @SerializedName("communication_country_code") public String communicationCountryCode;
    @SerializedName("communication_zip_code") public String communicationZipCode;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three long identifiers lead the stream. Parcel keeps no field names, so any change
        // in order or type here must be mirrored in the constructor, or every later read shifts.
        dest.writeLong(this.id);
        dest.writeLong(this.userId);
        dest.writeLong(this.accountId);
        dest.writeString(this.email);
        dest.writeString(this.nickName);
        dest.writeString(this.dateOfBirth);
        // gender is copied as a plain int code; nothing here maps its values.
        dest.writeInt(this.gender);
        dest.writeString(this.bloodGroup);
        dest.writeString(this.street);
        dest.writeString(this.countryCode);
        dest.writeString(this.zipCode);
        dest.writeString(this.state);
        dest.writeString(this.city);
        // sameAsResidential goes out as one byte, 1 for true and 0 for false, placed between the
        // residential and communication address strings.
        dest.writeByte((byte) (this.sameAsResidential ? 1 : 0));
        dest.writeString(this.communicationStreet);
        dest.writeString(this.communicationCity);
        dest.writeString(this.communicationState);
        dest.writeString(this.communicationCountryCode);
        dest.writeString(this.communicationZipCode);
    }

    public UserPersonalDetail() {
    }

    /**
     * Private, so other code can unparcel a detail only through CREATOR.
     */
    private UserPersonalDetail(Parcel in) {
        this.id = in.readLong();
        this.userId = in.readLong();
        this.accountId = in.readLong();
        this.email = in.readString();
        this.nickName = in.readString();
        this.dateOfBirth = in.readString();
        this.gender = in.readInt();
        this.bloodGroup = in.readString();
        this.street = in.readString();
        this.countryCode = in.readString();
        this.zipCode = in.readString();
        this.state = in.readString();
        this.city = in.readString();
        // Any non-zero byte reads as true, matching the 1 written for true.
        this.sameAsResidential = in.readByte() != 0;
        this.communicationStreet = in.readString();
        this.communicationCity = in.readString();
        this.communicationState = in.readString();
        this.communicationCountryCode = in.readString();
        this.communicationZipCode = in.readString();
    }
}
