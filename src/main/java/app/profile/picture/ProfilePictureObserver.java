/*
 * Lifecycle observer that redraws a profile picture layout whenever the session state changes,
 * pulling the user out of the nested session response. Nothing is drawn when any link of that
 * chain is null.
 */
package app.profile.picture;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.index.view.ProfilePictureLayout;

import app.data.entity.SessionState;
import evvelin.libraries.common.business.data.model.common.User;

public final class ProfilePictureObserver implements Observer {

    public final ProfilePictureLayout profilePictureLayout;
    public final Context context;
    public final int smallSizeRes;
    public final int largeSizeRes;

    public ProfilePictureObserver(ProfilePictureLayout profilePictureLayout, Context context) {
        this.profilePictureLayout = profilePictureLayout;
        this.context = context;
        this.smallSizeRes = R.dimen.twenty_sp;
        this.largeSizeRes = R.dimen.thirty_five_dp;
    }

    @Override
    public void onChanged(Object sessionState) {
        User user = getUserFromState(sessionState);
        if (user != null) {
            // largeSizeRes is passed as a resource id, while the small size is resolved to pixels
            // and truncated, so 52.7 becomes 52.
            profilePictureLayout.bindProfile(
                    largeSizeRes,
                    (int) context.getResources().getDimension(smallSizeRes),
                    user, false);
        }
    }

    private User getUserFromState(Object o) {
        // A raw Observer delivers Object; a value of another type throws ClassCastException here.
        SessionState sessionState = (SessionState) o;

        if (sessionState == null || sessionState.sessionResponse == null || sessionState.sessionResponse.session == null) return null;

        return sessionState.sessionResponse.session.user;
    }
}
