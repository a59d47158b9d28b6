/*
 * Parcelable value describing a client by name and version, written with the safe-parcel format. A
 * version is stored in two forms, a long versionCode and a deprecated int. getVersion picks the
 * effective one, and equals, hashCode, toString and writeToParcel all use that effective value.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

public final class ClientVersion extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ClientVersion> CREATOR = new ClientVersionCreator();
    public final long versionCode;
    public final String name;
    @Deprecated
    public final int legacyVersion;

    public ClientVersion() {
        this.name = "CLIENT_TELEMETRY";
        // The default constructor sets versionCode to 1, which is not -1, so getVersion returns 1
        // and the -1 legacy value is never used.
        this.versionCode = 1L;
        this.legacyVersion = -1;
    }

    public ClientVersion(String str, int i, long j) {
        this.name = str;
        this.legacyVersion = i;
        this.versionCode = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ClientVersion)) {
            return false;
        }
        ClientVersion clientVersion = (ClientVersion) obj;
        String str = this.name;
        // Two null names count as equal. legacyVersion matters only through getVersion, so ("a",
        // 7, -1) equals ("a", 0, 7) because both have an effective version of 7.
        return ((str != null && str.equals(clientVersion.name)) || (this.name == null && clientVersion.name == null)) && getVersion() == clientVersion.getVersion();
    }

    @Override
    public final int hashCode() {
        // Hashes the same two values that equals compares, which keeps equal instances hashing
        // alike.
        return Arrays.hashCode(new Object[]{this.name, Long.valueOf(getVersion())});
    }

    @Override
    public final String toString() {
        Objects.ToStringHelper a = Objects.toStringHelper(this);
        a.add("name", this.name);
        a.add("version", getVersion());
        return a.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Field ids 1 to 3 fix the parcel layout, so any reader must use the same ids.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeString(parcel, 1, this.name);
        SafeParcelWriter.writeInt(parcel, 2, this.legacyVersion);
        // Writes the effective version, so an instance whose versionCode is -1 puts its legacy
        // value into field 3.
        SafeParcelWriter.writeLong(parcel, 3, getVersion());
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    // Falls back to the deprecated int version when no long version is set.
    public final long getVersion() {
        long j = this.versionCode;
        // For example, ("x", 5, -1) returns 5, while ("x", 5, 9) returns 9.
        return j == -1 ? this.legacyVersion : j;
    }
}
