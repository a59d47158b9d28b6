/*
 * Defines the notify-users key name and a Context extension exposing one shared preferences
 * DataStore, read and cleared by TimeOffLocalDataSource.
 */
@file:JvmName("TimeOffLocalDataSourceKt")

package evvelin.features.timeoff.data.datasource.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

internal const val NOTIFY_USERS_KEY = "notifyUsersKey"

internal val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "evvelin_preferences")
