/*
 * Fetches the saved notification settings once and applies them to the fragment's switches.
 * buildRequest sends only the pipe and api code 1063. onResult parses the JSON result into
 * NotificationSetting entries and sets each switch from the entries that share its key. A failure
 * goes to the host activity's showError.
 */
package com.ralrolor.evvelin.notification.fragment;

import android.preference.SwitchPreference;

import androidx.work.Data;

import com.ralrolor.evvelin.notification.activity.NotificationSettingsActivity;

import java.util.HashMap;
import java.util.List;

import app.api.dispatch.ApiCallback;
import app.errors2.JsonUtils;
import typetokens.SettingsListType;
import settings.NotificationSetting;

public final class SettingsLoadCallback implements ApiCallback<String, String> {

    private final NotificationSettingsPreferenceFragment fragment;

    @Override
    public final void onResult(final boolean success, final String result, final String error) {
        if (success) {
            // The result must parse to a list; a null result would throw at settingsList.size()
            // below.
            final List<NotificationSetting> settingsList = (List<NotificationSetting>) JsonUtils.fromJsonType(result,
                    new SettingsListType().getType(), this.fragment.getContext());
            final NotificationSettingsPreferenceFragment fragment = this.fragment;
            // Each switch is compared with each entry, so six switches and n entries take 6n
            // comparisons. If a key appears twice, the later entry wins. A switch with no matching
            // entry keeps its current state.
            for(int i = 0; i < fragment.switchPreferences.size(); ++i) {
                for(int j = 0; j < settingsList.size(); ++j) {
                    if(fragment.switchPreferences.get(i).getKey().equals(settingsList.get(j).key)) {
                        NotificationSetting entry = settingsList.get(j);
                        fragment.switchPreferences.get(i).setChecked(entry.enabled);
                    }
                }
            }
        } else {
            final NotificationSettingsPreferenceFragment.ActivityCallback callback = this.fragment.callback;
            if (callback != null) {
                ((NotificationSettingsActivity) callback).showError(error);
            }
        }
    }

    @Override
    public final Data buildRequest() {
        final HashMap map = new HashMap();
        map.put("pipe", "android");
        map.put("api_code", 1063);
        return new Data(map);
    }

    @Override
    public final Class<String> getResultClass() {
        return String.class;
    }

    @Override
    public final Class<String> getErrorClass() {
        return String.class;
    }

    public SettingsLoadCallback(NotificationSettingsPreferenceFragment fragment) {
        this.fragment = fragment;
    }
}
