package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.r(parcel);
        String field4 = "";
        GoogleSignInAccount account = null;
        String field8 = "";
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char)readInt;
            if (c != '\u0004') {
                if (c != '\u0007') {
                    if (c != '\b') {
                        SafeParcelReader.q(parcel, readInt);
                        continue;
                    }
                    field8 = SafeParcelReader.f(parcel, readInt);
                    continue;
                }
                account = SafeParcelReader.e(parcel, readInt, GoogleSignInAccount.CREATOR);
                continue;
            }
            field4 = SafeParcelReader.f(parcel, readInt);
        }
        SafeParcelReader.k(parcel, end);
        return new SignInAccount(field4, account, field8);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInAccount[size];
    }
}
