package app.viewmodel

internal class EmployeeSearchUserSessionCoroutine(
    private val viewModel: EmployeeSearchViewModel
) {
    suspend fun invoke() {
        // LiveData.setValue must run on the main thread, so call this from Main.
        viewModel.userSession.setValue(viewModel.database.leaveDao().getSessionState())
    }
}
