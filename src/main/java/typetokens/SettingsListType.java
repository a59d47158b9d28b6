package typetokens;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import settings.NotificationSetting;

/**
 * Keeps the generic List<NotificationSetting> type available to Gson at runtime.
 */
public final class SettingsListType extends TypeToken<List<NotificationSetting>> {
}
