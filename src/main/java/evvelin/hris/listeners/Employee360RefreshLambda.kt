package evvelin.hris.listeners

import com.ralrolor.evvelin.hris.fragment.Employee360Fragment

/**
 * Posts true to the Employee 360 view model's refresh trigger.
 */
class Employee360RefreshLambda(private val fragment: Employee360Fragment): () -> Unit {
    override fun invoke() {
        // postValue allows a call off the main thread; observers receive it on the main thread.
        fragment.viewModel.refreshTrigger.postValue(true)
    }
}
