package state;

import evvelin.libraries.common.business.data.model.common.ErrorResponse;

/** The state of loading the next page of a list: loading (1), loaded (2) or failed (4) with its error. */
public class LoadMoreState {

    public static final int LOADING = 1;
    public static final int LOADED = 2;
    public static final int FAILED = 4;

    public int status;
    public ErrorResponse error;
    public String errorMessage;
    public String message;
    /** The screen's reading of the error (set by the screen that shows it). */
    public Object networkState;

    public LoadMoreState(int status) {
        this.status = status;
    }

    public LoadMoreState(ErrorResponse error) {
        this.status = FAILED;
        this.error = error;
        this.errorMessage = error != null ? error.ErrorMessage : null;
        this.message = this.errorMessage;
    }
}
