/*
 * Plain mutable settings record; numeric fields start at zero, flags false, theme and timezone as
 * empty strings, locale as null.
 */
package app.data.entity;

public final class Preferences {
    public long lastSyncTime = 0;
    public String theme = "";
    public String locale = null;
    public boolean notificationsOn;
    public long cacheExpiry = 0;
    public int retryCount = 0;
    public int timeoutSeconds = 0;
    public int pageSize;
    public boolean enabled;
    public String timezone = "";
}
