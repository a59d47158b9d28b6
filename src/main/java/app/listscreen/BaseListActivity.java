/*
 * Base activity that copies the current screen's user_Id and domain_name string extras onto each
 * Intent it starts, through all four startActivity and startActivityForResult overrides. This lets
 * screens pass these values on without each caller adding them.
 */
package app.listscreen;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;


public abstract class BaseListActivity extends AppCompatActivity {

    static {
        // Runs once when the class loads and turns on AppCompat vector drawables from resources,
        // before any subclass inflates views.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public final String getExtra(String key) {
        Intent intent = getIntent();
        String returnValue = intent.getStringExtra(key);
        return returnValue;
    }

    public final void forwardIntentExtras(Intent intent) {
        Intent intent1 = getIntent();
        String userId = intent1.getStringExtra("user_Id");
        String dName = intent1.getStringExtra("domain_name");
        // A missing extra is left off rather than written as null. An extra the caller already put
        // on the Intent is overwritten when the current screen has its own value.
        if (userId != null) intent.putExtra("user_Id", userId);
        if (dName != null) intent.putExtra("domain_name", dName);
    }

    @Override
    public final void startActivity(Intent intent) {
        forwardIntentExtras(intent);
        super.startActivity(intent);
    }

    @Override
    public final void startActivityForResult(Intent intent, int requestCode) {
        forwardIntentExtras(intent);
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public final void startActivity(Intent intent, Bundle options) {
        forwardIntentExtras(intent);
        super.startActivity(intent, options);
    }

    @Override
    public final void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        forwardIntentExtras(intent);
        super.startActivityForResult(intent, requestCode, options);
    }
}
