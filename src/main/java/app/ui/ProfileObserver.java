/*
 * Observer for the profile screen with two roles picked by index. Index 0 watches the session: it
 * stores the session response on the activity, shows or hides the talk icon and help separator
 * from the user's opt-out flag, binds the session user, then starts a second observer, index 1, on
 * the database's live data for that user id. Index 1 rebinds the user whenever the stored details
 * change.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.db.PersistenceDatabase;
import com.ralrolor.evvelin.index.activity.ProfileActivity;

import app.data.entity.SessionState;
import app.data.entity.UserDetails;
import evvelin.libraries.common.business.data.model.common.SessionResponse;
import evvelin.libraries.common.business.data.model.common.User;

public final class ProfileObserver implements Observer {
    public final int index;
    public final ProfileActivity activity;

    public ProfileObserver(ProfileActivity profileActivity, int index) {
        this.index = index;
        this.activity = profileActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        User user = null;
        switch (this.index) {
            case 0: {
                ProfileActivity profileActivity = this.activity;
                SessionState sessionEntity = (SessionState) obj;
                // A null session leaves the activity's stored response unchanged rather than
                // clearing it.
                if (sessionEntity != null) {
                    profileActivity.sessionResponse = sessionEntity.sessionResponse;
                }
                SessionResponse sessionResponse;
                if (sessionEntity != null) {
                    sessionResponse = sessionEntity.sessionResponse;
                } else {
                    sessionResponse = null;
                }
                TextView talkIcon = (TextView) profileActivity.findViewById(R.id.talk_icon);
                View helpSeparator = profileActivity.findViewById(R.id.help_separator);
                if (sessionResponse != null) {
                    SessionResponse.Session session = sessionResponse.session;
                    if (session != null) {
                        user = session.user;
                    }
                }
                // The talk icon and its separator are hidden when the user has opted out.
                boolean optedOut = user != null && user.optOut != null && user.optOut;
                // A null session, user or optOut counts as not opted out, so both views stay
                // visible unless the flag is exactly true.
                talkIcon.setVisibility(optedOut ? View.GONE : View.VISIBLE);
                helpSeparator.setVisibility(optedOut ? View.GONE : View.VISIBLE);
                if (sessionResponse != null) {
                    SessionResponse.Session session = sessionResponse.session;
                    if (session != null) {
                        User sessionUser = session.user;
                        if (sessionUser != null) {
                            // Binding from the session fills the screen before the database
                            // observer is attached below.
                            profileActivity.bindUserDetails(sessionUser);
                        }
                    }
                }
                if (sessionEntity != null) {
                    SessionResponse response = sessionEntity.sessionResponse;
                    if (response != null) {
                        SessionResponse.Session session = response.session;
                        if (session != null) {
                            User sessionUser = session.user;
                            if (sessionUser != null) {
                                String id = sessionUser.id;
                                // The observer is bound to the activity as lifecycle owner, so it
                                // stops delivering once the activity is destroyed; the id comes
                                // from the same session user bound above.
                                PersistenceDatabase.getInstance(profileActivity.getApplicationContext()).userDao().observeUserLiveData(id).observe(profileActivity, new ProfileObserver(profileActivity, 1));
                            }
                        }
                    }
                }
                return;
            }
            default: {
                ProfileActivity profileActivity = this.activity;
                UserDetails userEntity = (UserDetails) obj;
                // With user still null here, the condition holds only when userEntity and its user
                // are both non-null, so a missing row or an entity without a user leaves the
                // screen unchanged.
                if ((userEntity != null ? userEntity.user : user) != null) {
                    profileActivity.bindUserDetails(userEntity.user);
                }
                return;
            }
        }
    }
}
