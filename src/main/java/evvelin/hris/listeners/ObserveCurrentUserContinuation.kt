/*
 * Wraps observeCurrentUser as a suspend function that returns when that call returns.
 */
package evvelin.hris.listeners

class ObserveCurrentUserContinuation(private val viewModel: OrgChartViewModel) : suspend () -> Unit {
    override suspend operator fun invoke() {
        return viewModel.observeCurrentUser()
    }
}
