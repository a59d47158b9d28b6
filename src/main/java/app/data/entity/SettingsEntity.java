package app.data.entity;

import java.util.Date;

/**
 * One row of the SettingsEntity table: a setting's key and value, the key of its parent setting,
 * and when it was last stored.
 */
public final class SettingsEntity {
    public String settingsKey;
    public String settingsValue;
    public String parentKey = "";
    public Date lastUpdatedTime;

    public SettingsEntity(String settingsKey, String settingsValue, Date lastUpdatedTime) {
        this.settingsKey = settingsKey;
        this.settingsValue = settingsValue;
        this.lastUpdatedTime = lastUpdatedTime;
    }

    public String getSettingsKey() {
        return settingsKey;
    }

    public String getSettingsValue() {
        return settingsValue;
    }

    public void setSettingsValue(String settingsValue) {
        this.settingsValue = settingsValue;
    }

    public String getParentKey() {
        return parentKey;
    }

    public void setParentKey(String parentKey) {
        this.parentKey = parentKey;
    }

    public Date getLastUpdatedTime() {
        return lastUpdatedTime;
    }

    public void setLastUpdatedTime(Date lastUpdatedTime) {
        this.lastUpdatedTime = lastUpdatedTime;
    }
}
