/*
 * Persists two login-related values, an app version code and a migration flag, in a Preferences
 * DataStore bound to the Context. Each getter reads one snapshot of the store and uses a default
 * when the key is absent. Each setter writes one key in a single edit transaction, and clearStore
 * removes both values.
 */
package evvelin.features.login.data.datasource.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class LoginLocalDataSource(private val context: Context) {

    private val keyAppVersionCode = intPreferencesKey(KEY_APP_VERSION_CODE)

    private val keyIsNewlyAddedAnalyticsUserPropertiesInV69Migrated =
        booleanPreferencesKey(KEY_IS_NEWLY_ADDED_ANALYTICS_USER_PROPERTIES_IN_VERSION69_MIGRATED)


    /**
     * Returns -1 when no version code is stored, such as on first run or after clearStore.
     */
    suspend fun getAppVersionCode(): Int =
        context.loginDataStore.data.map { it[keyAppVersionCode] ?: -1 }.first()

    suspend fun getIsNewlyAddedAnalyticsUserPropertiesInV69Migrated(): Boolean {
        return context.loginDataStore.data
            .map { it[keyIsNewlyAddedAnalyticsUserPropertiesInV69Migrated] ?: false }
            .first()
    }

    suspend fun clearStore() {
        context.loginDataStore.edit { preferences ->
            preferences.clear()
        }
    }

    suspend fun storeAppVersionCode(versionCode: Int) {
        context.loginDataStore.edit { preferences ->
            preferences[keyAppVersionCode] = versionCode
        }
    }

    suspend fun storeIsNewlyAddedAnalyticsUserPropertiesInV69Migrated(isTracked: Boolean) {
        context.loginDataStore.edit { preferences ->
            preferences[keyIsNewlyAddedAnalyticsUserPropertiesInV69Migrated] = isTracked
        }
    }


    companion object {
        private const val KEY_APP_VERSION_CODE = "KEY_APP_VERSION_CODE"
        /**
         * The stored key text differs from the constant's name; changing it would make previously
         * saved flags read as false.
         */
        private const val KEY_IS_NEWLY_ADDED_ANALYTICS_USER_PROPERTIES_IN_VERSION69_MIGRATED =
            "KEY_IS_NEWLY_ADDED_HEAP_USER_PROPERTIES_IN_VERSION69_MIGRATED"

        /**
         * Declared in the companion object, so every instance shares one DataStore for this file
         * name.
         */
        private val Context.loginDataStore: DataStore<Preferences> by preferencesDataStore(
            name = "evvelin_login_preferences"
        )
    }
}
