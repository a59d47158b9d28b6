package state;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.v_2;

/**
 * Holds separate loading and error flags, each in its own v_2 created with the view model.
 */
public final class StatusViewModel extends ViewModel {

    public final v_2<Boolean> isLoading;
    public final v_2<Boolean> isError;

    public StatusViewModel() {
        isLoading = new v_2<>();
        isError = new v_2<>();
    }

}
