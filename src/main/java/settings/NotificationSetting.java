package settings;

import com.google.gson.annotations.SerializedName;

/**
 * One notification setting from the server: the notification type (the key of its switch) and
 * whether that push is on.
 */
public final class NotificationSetting {

    @SerializedName("notification_type")
    public String key;

    @SerializedName("status")
    public boolean enabled;
}
