/*
 * List fragment base that supplies empty-state and error resources to BaseListFragment and turns
 * error responses into load results or messages. onViewCreated loads the empty icon, the empty
 * message and the server error icon after the superclass has set up the view. Failures go to
 * handleLoadResult with -1 for code 10001 and -2 otherwise. showErrorMessage instead shows text
 * from getServerError as a toast or snackbar.
 */
package app.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.ui.list.BaseListFragment;

import androidx.core.content.ContextCompat;

import evvelin.features.ats.R;
import evvelin.libraries.common.business.data.model.common.ErrorResponse;

import app.utils.ViewBindings;
import snackbar.SnackbarHelper;

public abstract class ErrorHandlingFragment extends BaseListFragment {
    /**
     * String resource id, stored as emptyMessageRes for the empty list state.
     */
    public abstract int getEmptyMessageId();

    public abstract int getEmptyIconId();

    public void showErrorSnackbar(ErrorResponse errorResponse, boolean isRefresh, int page) {
        // A null response is ignored, so no load result is reported.
        if (errorResponse == null) return;
        if ("10001".equals(errorResponse.ErrorCode)) {
            handleLoadResult(page, -1, isRefresh);
        } else {
            handleLoadResult(page, -2, isRefresh);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int iconId = getEmptyIconId();
        Context context = getContext();
        if (context != null) {
            // Drawables need a context, so they stay unset while the fragment is detached; the
            // message id is set regardless.
            noRecordsIcon = ContextCompat.getDrawable(context, iconId);
        }
        emptyMessageRes = getEmptyMessageId();
        context = getContext();
        if (context != null) {
            errorIcon = ContextCompat.getDrawable(context, com.ralrolor.evvelin.R.drawable.ic_server_error);
        }
    }

    public final void showErrorMessage(ViewGroup container, ErrorResponse errorResponse) {
        String errorMessage = getServerError(errorResponse);
        if (container == null) {
            SnackbarHelper.showToast(getActivity(), errorMessage);
        } else {
            SnackbarHelper.showSnackbar(getActivity(), errorMessage, container);
        }
    }

    /**
     * Unlike BaseFragment.getErrorMessage, every code except 10001 and 403 tries the "errors."
     * lookup. For example, values "errors.bad_input" look up "bad_input" by name.
     */
    private String getServerError(ErrorResponse errorResponse) {
        String errorStr = getString(R.string.server_error);
        if (errorResponse == null || errorResponse.ErrorCode == null) return errorStr;
        switch (errorResponse.ErrorCode) {
            case "10001":
                errorStr = getString(com.ralrolor.evvelin.R.string.network_error);
                break;
            case "403":
                errorStr = getString(com.ralrolor.evvelin.R.string.forbidden_error);
                break;
            default:
                String detailedError = errorResponse.getValues();
                if (detailedError != null && detailedError.contains("errors.")) {
                    int messageStartingIndex = detailedError.indexOf(".") + 1;
                    errorStr = ViewBindings.getStringByName(detailedError.substring(messageStartingIndex)
                            , requireContext()
                            , errorStr);
                } else {
                    errorStr = getString(R.string.server_error);
                }
        }
        return errorStr;
    }

}
