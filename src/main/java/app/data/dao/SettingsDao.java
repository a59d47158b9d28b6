package app.data.dao;

import app.data.entity.SettingsEntity;

/**
 * DAO for the SettingsEntity table: settings stored by key.
 */
public interface SettingsDao {
    void deleteAll();

    void insert(SettingsEntity item);

    SettingsEntity getSettingByKey(String settingKey);
}
