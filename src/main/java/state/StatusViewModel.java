package state;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * Holds separate loading and error flags, each in its own MutableLiveData created with the view model.
 */
public final class StatusViewModel extends ViewModel {

    public final MutableLiveData<Boolean> isLoading;
    public final MutableLiveData<Boolean> isError;

    public StatusViewModel() {
        isLoading = new MutableLiveData<>();
        isError = new MutableLiveData<>();
    }

}
