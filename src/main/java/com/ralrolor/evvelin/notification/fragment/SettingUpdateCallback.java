/*
 * Carries one switch change to the server and applies the reply. buildRequest packs the key and
 * the new state into work Data under api code 1062. onResult first dismisses the fragment's
 * progress dialog. On success it checks the switch with the matching key; on failure it passes the
 * error string to the host activity.
 */
package com.ralrolor.evvelin.notification.fragment;

import android.preference.SwitchPreference;

import androidx.work.Data;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrolor.evvelin.notification.activity.NotificationSettingsActivity;

import java.util.HashMap;
import java.util.Iterator;

import app.api.dispatch.ApiCallback;

public final class SettingUpdateCallback implements ApiCallback<String, String> {

    private final String key;
    private final boolean enabled;
    private final NotificationSettingsPreferenceFragment fragment;

    @Override
    public final void onResult(final boolean success, final String result, final String error) {
        MaterialDialog progressDialog = this.fragment.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (success) {
            final NotificationSettingsPreferenceFragment fragment = this.fragment;
            final String key = this.key;
            final boolean enabled = this.enabled;
            final Iterator<SwitchPreference> iterator = fragment.switchPreferences.iterator();
            while (iterator.hasNext()) {
                final SwitchPreference pref = iterator.next();
                // Every switch whose key matches is set. The fragment gives its six switches
                // distinct keys, so one switch changes.
                if (key.equals(pref.getKey())) {
                    pref.setChecked(enabled);
                }
            }
        } else {
            final NotificationSettingsPreferenceFragment.ActivityCallback callback = this.fragment.callback;
            // With no callback set, the failure is dropped without any message.
            if (callback != null) {
                ((NotificationSettingsActivity) callback).showError(error);
            }
        }
    }

    @Override
    public final Data buildRequest() {
        final String key = this.key;
        final boolean enabled = this.enabled;
        // status holds a Boolean and api_code an Integer, both kinds of value that Data can carry.
        final HashMap map = new HashMap();
        map.put("pipe", "android");
        map.put("notification_type", key);
        map.put("status", enabled);
        map.put("api_code", 1062);
        final Data data = new Data(map);
        Data.toByteArrayInternal(data);
        return data;
    }

    @Override
    public final Class<String> getResultClass() {
        return String.class;
    }

    @Override
    public final Class<String> getErrorClass() {
        return String.class;
    }

    public SettingUpdateCallback(final NotificationSettingsPreferenceFragment fragment, final String key, final boolean enabled) {
        this.fragment = fragment;
        this.key = key;
        this.enabled = enabled;
    }
}
