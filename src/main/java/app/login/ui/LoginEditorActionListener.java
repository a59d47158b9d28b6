/*
 * Submits the login forms from the keyboard. Kind 0 serves the first login screen and calls
 * onNextClick, while any other kind serves the credentials screen and calls performLogin. The
 * return value tells the text view whether the action was consumed.
 */
package app.login.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ralrolor.evvelin.login.activity.LoginActivity;
import com.ralrolor.evvelin.login.activity.LoginCredentialsActivity;

import java.util.Objects;

import ui.ErrorHandlingActivity;

public final class LoginEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final ErrorHandlingActivity activity;

    public LoginEditorActionListener(ErrorHandlingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        int kind = this.kind;
        // Starts true and is cleared only when the action is not a submit, so returning false lets
        // the text view apply its default handling.
        boolean handled = true;
        // The done action submits, and so does the enter key, whether it arrives as the action id or in the key event.
        switch (kind) {
            case 0:
                // Throws ClassCastException if kind 0 is paired with an activity that is not a
                // LoginActivity; requireNonNull below rejects a null activity with
                // NullPointerException.
                LoginActivity loginActivity = (LoginActivity) this.activity;
                int loginValue = LoginActivity.DEFAULT_VALUE;
                Objects.requireNonNull(loginActivity);
                if (actionId != EditorInfo.IME_ACTION_DONE && actionId != KeyEvent.KEYCODE_ENTER && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                    handled = false;
                } else {
                    loginActivity.onNextClick(v);
                }
                return handled;
            default:
                // Any kind other than 0, for example 1, expects a LoginCredentialsActivity here
                // and fails the cast otherwise.
                LoginCredentialsActivity loginCredentialsActivity = (LoginCredentialsActivity) this.activity;
                int credentialsValue = LoginCredentialsActivity.DEFAULT_VALUE;
                Objects.requireNonNull(loginCredentialsActivity);
                if (actionId != EditorInfo.IME_ACTION_DONE && actionId != KeyEvent.KEYCODE_ENTER && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                    handled = false;
                } else {
                    loginCredentialsActivity.performLogin(v);
                }
                return handled;
        }
    }
}
