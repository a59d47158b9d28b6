package app.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.r(parcel);
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        Uri uri = null;
        String field7 = null;
        String field9 = null;
        ArrayList scopes = null;
        String field11 = null;
        String field12 = null;
        long field8 = 0L;
        int field1 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char)readInt) {
                default: {
                    SafeParcelReader.q(parcel, readInt);
                    break;
                }
                case '\f': {
                    field12 = SafeParcelReader.f(parcel, readInt);
                    break;
                }
                case '\u000b': {
                    field11 = SafeParcelReader.f(parcel, readInt);
                    break;
                }
                case '\n': {
                    scopes = SafeParcelReader.j(parcel, readInt, Scope.CREATOR);
                    break;
                }
                case '\t': {
                    field9 = SafeParcelReader.f(parcel, readInt);
                    break;
                }
                case '\b': {
                    field8 = SafeParcelReader.o(parcel, readInt);
                    break;
                }
                case '\u0007': {
                    field7 = SafeParcelReader.f(parcel, readInt);
                    break;
                }
                case '\u0006': {
                    uri = SafeParcelReader.e(parcel, readInt, Uri.CREATOR);
                    break;
                }
                case '\u0005': {
                    field5 = SafeParcelReader.f(parcel, readInt);
                    break;
                }
                case '\u0004': {
                    field4 = SafeParcelReader.f(parcel, readInt);
                    break;
                }
                case '\u0003': {
                    field3 = SafeParcelReader.f(parcel, readInt);
                    break;
                }
                case '\u0002': {
                    field2 = SafeParcelReader.f(parcel, readInt);
                    break;
                }
                case '\u0001': {
                    field1 = SafeParcelReader.n(parcel, readInt);
                }
            }
        }
        SafeParcelReader.k(parcel, end);
        return new GoogleSignInAccount(field1, field2, field3, field4, field5, uri, field7, field8, field9, scopes, field11, field12);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GoogleSignInAccount[size];
    }
}
