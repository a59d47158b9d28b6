package login;

import android.app.Dialog;
import android.content.Context;

import app.ui2.DialogHelper;
import com.ralrolor.evvelin.db.PersistenceDatabase;
import navigation.AppNavigator;

/**
 * The vendor-login message: a vendor account cannot use the app, so confirming the message or
 * backing out of it signs the session out again. Its stored login (it has no session) is dropped as
 * the message shows, so an app ended over the message starts again at the login choice.
 */
public final class VendorLoginCallback implements DialogHelper.DialogCallback {

    public final Context context;

    public VendorLoginCallback(Context context) {
        this.context = context;
        PersistenceDatabase database = PersistenceDatabase.getInstance(context);
        database.getQueryExecutor().execute(() -> database.sessionDao().deleteAll());
    }

    @Override
    public final void onPositive2(Dialog dialog) {
        dialog.dismiss();
        AppNavigator.logout(context.getApplicationContext());
    }

    @Override
    public final void onNegative2(Dialog dialog) {
    }

    @Override
    public final void onCancel(Dialog dialog) {
        AppNavigator.logout(context.getApplicationContext());
    }
}
