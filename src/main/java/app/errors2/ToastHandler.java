/*
 * Handler that shows a long toast on the looper it was built with. Message code 1 must carry an
 * Integer string resource id in obj, and any other code is ignored.
 */
package app.errors2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

public final class ToastHandler extends Handler {

    public final Context context;

    public ToastHandler(Looper looper, Context ctx) {
        super(looper);
        this.context = ctx;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            Toast
                    .makeText(context, ((Integer) msg.obj).intValue(), Toast.LENGTH_LONG)
                    .show();
        }
    }
}
