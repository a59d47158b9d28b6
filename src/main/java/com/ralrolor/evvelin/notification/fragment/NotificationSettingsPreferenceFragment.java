/*
 * Shows six notification switches from an XML preference resource and keeps each one in
 * switchPreferences so that server data can be matched to it by key. On creation it enqueues a
 * load request whose callback sets the switches. A user toggle does not flip the switch directly:
 * it shows a progress dialog and enqueues an update request, and the switch is set only when that
 * request succeeds. progressDialog, callback and switchPreferences are public because the two
 * callback classes read them.
 */
package com.ralrolor.evvelin.notification.fragment;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;

import androidx.lifecycle.LifecycleOwner;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.worker.APIRequestWorkerManager;

import java.util.ArrayList;

import app.ui2.DialogHelper;

public class NotificationSettingsPreferenceFragment extends PreferenceFragment {

    /**
     * Replaced on each toggle and dismissed by SettingUpdateCallback once its request reports
     * back.
     */
    public MaterialDialog  progressDialog;
    public  ActivityCallback callback;
    public ArrayList<SwitchPreference> switchPreferences     = new ArrayList();
    public final PreferenceChangeListener preferenceChangeListener = new PreferenceChangeListener();

    public class PreferenceChangeListener implements Preference.OnPreferenceChangeListener {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            String key = preference.getKey();
            // The host activity must be a LifecycleOwner, or this cast throws before anything is
            // enqueued.
            progressDialog = (MaterialDialog) DialogHelper.getInstance().showProgressDialog(getActivity(), R.string.dialog_progress);
            // newValue is the proposed switch state; its string form, "true" or "false", becomes
            // the boolean sent to the server.
            APIRequestWorkerManager.enqueue(
                    new SettingUpdateCallback(NotificationSettingsPreferenceFragment.this, key, Boolean.valueOf(newValue.toString())), (LifecycleOwner) getActivity(),
                    (byte) 0
            );
            // Returning false rejects the change, so the switch keeps its old state until
            // SettingUpdateCallback sets it after a successful response.
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.notification_preference);

        // The resource must define all six keys, because a missing key makes findPreference return
        // null and the setKey call then throws.
        SwitchPreference preference = (SwitchPreference) findPreference("conversation");
        preference.setKey("conversation");
        preference.setOnPreferenceChangeListener(preferenceChangeListener);
        switchPreferences.add(preference);

        preference = (SwitchPreference) findPreference("applicant");
        preference.setKey("applicant");
        preference.setOnPreferenceChangeListener(preferenceChangeListener);
        switchPreferences.add(preference);

        preference = (SwitchPreference) findPreference("interview");
        preference.setKey("interview");
        preference.setOnPreferenceChangeListener(preferenceChangeListener);
        switchPreferences.add(preference);

        preference = (SwitchPreference) findPreference("task");
        preference.setKey("task");
        preference.setOnPreferenceChangeListener(preferenceChangeListener);
        switchPreferences.add(preference);

        preference = (SwitchPreference) findPreference("offer");
        preference.setKey("offer");
        preference.setOnPreferenceChangeListener(preferenceChangeListener);
        switchPreferences.add(preference);

        preference = (SwitchPreference) findPreference("job");
        preference.setKey("job");
        preference.setOnPreferenceChangeListener(preferenceChangeListener);
        switchPreferences.add(preference);

        // Enqueued only after all six switches are in the list, because SettingsLoadCallback
        // updates only the switches it finds there.
        APIRequestWorkerManager.enqueue(new SettingsLoadCallback(this), (LifecycleOwner) getActivity(), (byte) 0);
    }

    /**
     * Has no methods; both callbacks cast it to NotificationSettingsActivity, so any other
     * implementor fails that cast.
     */
    public interface ActivityCallback {
    }
}
