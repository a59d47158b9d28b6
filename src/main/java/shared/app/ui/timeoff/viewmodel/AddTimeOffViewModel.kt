package shared.app.ui.timeoff.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Shared by the screens of one activity: true once time off has been added there. */
class AddTimeOffViewModel : ViewModel() {
    val addTimeOffLiveData = MutableLiveData<Boolean>()
}
