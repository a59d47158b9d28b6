/*
 * Success listener for Play services tasks that only casts the result to Void for kind 0 or to
 * String for any other kind and then returns; a result of another type throws ClassCastException.
 */
package startup;

import com.google.android.gms.tasks.OnSuccessListener;

public final class ResultCallback implements OnSuccessListener {
    public final int kind;

    public ResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 0:
                Void value = (Void) result;
                return;
            default:
                String str = (String) result;
                return;
        }
    }

    public static final ResultCallback VOID_CALLBACK = new ResultCallback(0);
    public static final ResultCallback STRING_CALLBACK = new ResultCallback(1);
}
