package app.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

import app.signin.extension.AccountRef;

public final class GoogleSignInOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.r(parcel);
        ArrayList scopes = null;
        ArrayList accountRefs = null;
        Account account = null;
        String field7 = null;
        String field8 = null;
        String field10 = null;
        int field1 = 0;
        boolean field4 = false;
        boolean field5 = false;
        boolean field6 = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char)readInt) {
                default: {
                    SafeParcelReader.q(parcel, readInt);
                    break;
                }
                case '\n': {
                    field10 = SafeParcelReader.f(parcel, readInt);
                    break;
                }
                case '\t': {
                    accountRefs = SafeParcelReader.j(parcel, readInt, AccountRef.CREATOR);
                    break;
                }
                case '\b': {
                    field8 = SafeParcelReader.f(parcel, readInt);
                    break;
                }
                case '\u0007': {
                    field7 = SafeParcelReader.f(parcel, readInt);
                    break;
                }
                case '\u0006': {
                    field6 = SafeParcelReader.l(parcel, readInt);
                    break;
                }
                case '\u0005': {
                    field5 = SafeParcelReader.l(parcel, readInt);
                    break;
                }
                case '\u0004': {
                    field4 = SafeParcelReader.l(parcel, readInt);
                    break;
                }
                case '\u0003': {
                    account = SafeParcelReader.e(parcel, readInt, Account.CREATOR);
                    break;
                }
                case '\u0002': {
                    scopes = SafeParcelReader.j(parcel, readInt, Scope.CREATOR);
                    break;
                }
                case '\u0001': {
                    field1 = SafeParcelReader.n(parcel, readInt);
                }
            }
        }
        SafeParcelReader.k(parcel, end);
        return new GoogleSignInOptions(field1, scopes, account, field4, field5, field6, field7, field8, GoogleSignInOptions.x1(accountRefs), field10);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GoogleSignInOptions[size];
    }
}
