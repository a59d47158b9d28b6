/*
 * Serves as the single LiveData observer class for the Employee360 screen. The kind passed at
 * construction decides how each emitted value is cast and applied to the fragment. Kind 0 takes a
 * list and swaps the call button icon, and 1 hands a Boolean to setCanOpenAvatar. Kind 2 shows or
 * hides the name pronunciation icons, 3 reloads user details on true when the network is
 * connected, and 4 restarts HomeActivity on true. Kind 5 populates user details, and any other
 * kind takes the domain from a SessionState. The emitted value must match the cast for its kind,
 * or onChanged throws ClassCastException.
 */
package evvelin.hris.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import app.data.entity.SessionState;
import app.data.entity.UserDetails;
import app.employee.form.EmployeeFormSections;
import app.ui.binding.Employee360Binding;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.hris.fragment.Employee360Fragment;
import com.ralrolor.evvelin.index.activity.HomeActivity;

import evvelin.libraries.common.business.data.model.common.SessionResponse;

import java.util.List;

public final class Employee360Observer implements Observer {
    public final int kind;
    public final Employee360Fragment fragment;

    public Employee360Observer(Employee360Fragment employee360Fragment, int i) {
        this.kind = i;
        this.fragment = employee360Fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Visibility for the pronunciation group: shown, and gone below when the audio is not
        // downloaded.
        int visibility = View.VISIBLE;
        switch (this.kind) {
            case 0:
                Employee360Fragment fragment0 = this.fragment;
                List list = (List) obj;
                // Shows the call icon only when there is something to call
                if (list.isEmpty()) {
                    // The binding and the button are each null-checked, so if either is missing
                    // the icon stays as it was.
                    Employee360Binding noCallBinding = fragment0.binding;
                    if (noCallBinding != null) {
                        AppCompatTextView noCallButton = noCallBinding.callButton;
                        if (noCallButton != null) {
                            noCallButton.setCompoundDrawablesWithIntrinsicBounds(0,
                                    R.drawable.ic_no_call_icon_with_background, 0, 0);
                        }
                    }
                } else {
                    Employee360Binding callBinding = fragment0.binding;
                    if (callBinding != null) {
                        AppCompatTextView callButton = callBinding.callButton;
                        if (callButton != null) {
                            // The filled call icon comes from the ats feature's resources, not
                            // from this module's R.
                            callButton.setCompoundDrawablesWithIntrinsicBounds(0,
                                    evvelin.features.ats.R.drawable.ic_call_icon_with_background, 0, 0);
                        }
                    }
                }
                return;
            case 1:
                Employee360Fragment fragment = this.fragment;
                Boolean isLoaded = (Boolean) obj;
                fragment.setCanOpenAvatar(isLoaded);
                return;
            case 2:
                Boolean isAudioDownloaded = (Boolean) obj;
                Employee360Fragment fragment2 = this.fragment;
                // Unlike kind 0, this branch does not null-check the binding, so it expects the
                // view binding to exist.
                Employee360Binding employee360Binding = fragment2.binding;
                Group namePronunciationIconGroup = employee360Binding.namePronunciationIconGroup;
                if (!isAudioDownloaded.booleanValue()) {
                    visibility = View.GONE;
                }
                namePronunciationIconGroup.setVisibility(visibility);
                return;
            case 3:
                Employee360Fragment fragment3 = this.fragment;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                if (booleanValue) {
                    // A true value alone is not enough: the activity must also report a
                    // connection, or nothing changes and the error state stays.
                    if (EmployeeFormSections.isNetworkConnected(fragment3.requireActivity())) {
                        // The error flag and error fragment are cleared, and the shimmer and app
                        // bar are shown, before fetchUserDetails starts, so the loading view
                        // replaces the error view.
                        fragment3.setHasErrorState(false);
                        fragment3.removeErrorFragment();
                        fragment3.binding.shimmerLayout.setVisibility(View.VISIBLE);
                        fragment3.setAppBarVisibility(View.VISIBLE);
                        fragment3.fetchUserDetails(fragment3.getView());
                        return;
                    }
                    return;
                }
                return;
            case 4:
                Employee360Fragment fragment4 = this.fragment;
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                if (booleanValue2) {
                    fragment4.setHasErrorState(false);
                    // With no attached activity, the error flag is still cleared but no navigation
                    // happens.
                    Context activity = fragment4.getActivity();
                    if (activity != null) {
                        Intent intent = new Intent(activity, HomeActivity.class);
                        intent.putExtra("default_tab", R.id.dashboard_fragment);
                        // NEW_TASK combined with CLEAR_TASK drops the current task, so
                        // HomeActivity starts as the root activity and back does not return to
                        // this screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                Employee360Fragment fragment5 = this.fragment;
                UserDetails userDetails = (UserDetails) obj;
                fragment5.populateUserDetails(userDetails, fragment5.getView());
                return;
            default:
                Employee360Fragment fragment6 = this.fragment;
                SessionState sessionState = (SessionState) obj;
                // Each link from sessionState through sessionResponse to session is null-checked,
                // and any null ends the branch silently. The session's account is read without a
                // check.
                if (sessionState != null) {
                    SessionResponse sessionResponse = sessionState.sessionResponse;
                    if (sessionResponse != null) {
                        SessionResponse.Session session = sessionResponse.session;
                        if (session != null) {
                            fragment6.setDomainName(session.account.fullDomain);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
