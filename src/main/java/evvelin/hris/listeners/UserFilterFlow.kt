/*
 * Each collection wraps the collector in UserFilterCollector, which emits a user downstream only
 * when its id equals viewModel.userId at that moment.
 */
package evvelin.hris.listeners

import evvelin.libraries.common.business.data.model.common.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the updates of the view model's current user
class UserFilterFlow(
    private val upstream: Flow<User>,
    private val viewModel: OrgChartViewModel
) : Flow<User> {
    override suspend fun collect(collector: FlowCollector<User>) {
        upstream.collect(UserFilterCollector(collector, viewModel))
    }

    class UserFilterCollector(
        private val downstream: FlowCollector<User>,
        private val viewModel: OrgChartViewModel
    ) : FlowCollector<User> {
        override suspend fun emit(value: User) {
            // userId is read for each value, so a new id applies to later values, and non-matching
            // users are dropped rather than held.
            if(viewModel.userId == value.id) {
                downstream.emit(value)
            }
        }
    }
}
