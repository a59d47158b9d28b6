/*
 * Base fragment that inflates a subclass-chosen layout. It copies the user id and domain name
 * extras from the host activity's intent into every intent it launches, and maps server error
 * responses to localized messages shown as a toast or snackbar. All four launch overrides are
 * final and call forwardUserParams before delegating to the framework, so subclasses cannot skip
 * the forwarding. Each error display path goes through getErrorMessage, which falls back to the
 * generic server error string.
 */
package app.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import evvelin.features.ats.R;
import evvelin.libraries.common.business.data.model.common.ErrorResponse;

import app.errors2.JsonUtils;
import app.utils.ViewBindings;
import snackbar.SnackbarHelper;

public abstract class BaseFragment extends Fragment {
    /**
     * Layout resource inflated by onCreateView, so subclasses must return a valid layout id.
     */
    public abstract int getLayoutId();

    private void forwardUserParams(Intent intent) {
        // parse the user id and domain name from intent and forward it to the next activity
        if (getActivity() == null) return;

        Intent userParamIntent = getActivity().getIntent();
        String userId = userParamIntent.getStringExtra("user_Id");
        String domainName = userParamIntent.getStringExtra("domain_name");
        // Extras missing from the host intent read as null and are still put, so the outgoing
        // intent carries the keys with null values.
        intent.putExtra("user_Id", userId);
        intent.putExtra("domain_name", domainName);
    }


    @Override
    public final void startActivity(final Intent intent) {
        forwardUserParams(intent);
        super.startActivity(intent);
    }

    @Override
    public final void startActivityForResult(Intent intent, int requestCode) {
        forwardUserParams(intent);
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public final void startActivity(final Intent intent, final Bundle options) {
        forwardUserParams(intent);
        super.startActivity(intent, options);
    }

    @Override
    public final void startActivityForResult(final Intent intent, final int requestCode, final Bundle options) {
        forwardUserParams(intent);
        super.startActivityForResult(intent, requestCode, options);
    }


    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    public final String getErrorMessage(ErrorResponse errorResponse) {
        String errorStr = getString(R.string.server_error);
        // A null response or a null code gives the generic server error.
        if (errorResponse == null || errorResponse.ErrorCode == null) return errorStr;
        switch (errorResponse.ErrorCode) {
            case "10001":
                errorStr = getString(com.ralrolor.evvelin.R.string.network_error);
                break;
            case "422":
                String detailedError = errorResponse.getValues();
                // For a 422 response, the text after the first dot in the values names a string
                // resource, passing the current server error text along. For example,
                // "errors.invalid_date" gives index 6, so the name is "invalid_date".
                if (detailedError != null && detailedError.contains("errors.")) {
                    int messageStartingIndex = detailedError.indexOf(".") + 1;
                    errorStr = ViewBindings.getStringByName(detailedError.substring(messageStartingIndex)
                            , requireContext()
                            , errorStr);
                } else {
                    errorStr = getString(R.string.server_error);
                }
                break;
            case "403":
                errorStr = getString(com.ralrolor.evvelin.R.string.forbidden_error);
                break;
            case "404":
                // A 404 and any unlisted code both give the generic server error.
                errorStr = getString(R.string.server_error);
                break;
            default:
                errorStr = getString(R.string.server_error);
        }
        return errorStr;
    }

    public final String getActivityExtra(String key) {
        Activity activity = getActivity();
        // Returns null both when the fragment is detached and when the extra is missing.
        if (activity == null)
            return null;

        return activity.getIntent().getStringExtra(key);
    }

    public final void showError(ViewGroup container, ErrorResponse errorResponse) {
        String errorMessage = getErrorMessage(errorResponse);
        // Without a container there is no snackbar anchor, so a toast is shown instead.
        if (container == null) {
            SnackbarHelper.showToast(getActivity(), errorMessage);
        } else {
            SnackbarHelper.showSnackbar(getActivity(), errorMessage, container);
        }
    }

    public final void showErrorFiltered(ViewGroup container, ErrorResponse errorResponse, Boolean isDuplicateNeeded) {
        // When isDuplicateNeeded is false, network errors with code 10001 are dropped without a
        // message. errorResponse and its ErrorCode are dereferenced here before any null check,
        // and the Boolean is unboxed.
        if(!isDuplicateNeeded && errorResponse.ErrorCode.equals("10001")) return;
        String errorMessage = getErrorMessage(errorResponse);
        if (container == null) {
            SnackbarHelper.showToast(getActivity(), errorMessage);
        } else {
            // Unlike showError, this path uses the error-styled snackbar.
            SnackbarHelper.showErrorSnackbar(
                    getActivity(),
                    errorMessage,
                    container
            );
        }
    }


    public final void showErrorFromJson(ViewGroup container, String errorJSON) {
        // Parses through JsonUtils.fromJsonHandlingAuth with flag 0. Passing true below means
        // network errors are still shown.
        ErrorResponse errorResponse = JsonUtils.fromJsonHandlingAuth(errorJSON, ErrorResponse.class, (byte) 0, getContext());
        showErrorFiltered(container, errorResponse, true);
    }

    public final void showMessage(ViewGroup container, String message) {
        if (container == null) {
            SnackbarHelper.showToast(getActivity(), message);
        } else {
            // Plain messages use the message-styled snackbar rather than an error one.
            SnackbarHelper.showMessageSnackbar(getActivity(), message, container);
        }
    }

}
