/*
 * Runs the migration check, stores version code 77, then publishes the Migrating state.
 */
package app.launch

import com.ralrolor.evvelin.index.viewmodel.LaunchScreenViewModel

internal suspend fun LaunchScreenViewModel.initialize() {
    performMigrationIfRequired()
    loginInteractor.setAppVersionCode(77)
    mutableState.value = LaunchScreenViewModel.LaunchState.Migrating
}
