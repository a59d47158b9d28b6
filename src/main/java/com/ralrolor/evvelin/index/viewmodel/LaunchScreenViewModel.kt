/*
 * Runs the app's migration check once, when the view model is created, and then signals the launch
 * screen through a SingleLiveEvent. The migration is awaited before the version code is stored and
 * the Migrating state is set, so both happen only after it finishes.
 */
package com.ralrolor.evvelin.index.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import evvelin.features.login.domain.interactor.LoginInteractor
import evvelin.libraries.common.business.domain.interactor.migration.FTAppMigrationInteractor
import evvelin.libraries.common.core.ui.lifecycle.SingleLiveEvent
import kotlinx.coroutines.launch

internal class LaunchScreenViewModel(
    private val migrationInteractor: FTAppMigrationInteractor,
    private val loginInteractor: LoginInteractor
) : ViewModel() {

    private val mutableState = SingleLiveEvent<LaunchState>()
    val state: SingleLiveEvent<LaunchState> = mutableState

    init {
        viewModelScope.launch { runMigrationCheck() }
    }

    abstract class LaunchState {
        object Migrating: LaunchState()
    }

    private suspend fun runMigrationCheck() {
        if (migrationInteractor.isMigrationPending()) {
            // If migrate throws, the version code is not stored and no state is emitted.
            migrationInteractor.migrate()
        }
        // Then the version code is stored and the launch screen goes on to remote config.
        loginInteractor.setAppVersionCode(77)
        // Migrating is emitted whether or not a migration was pending.
        mutableState.value = LaunchState.Migrating
    }
}
