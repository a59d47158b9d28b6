/*
 * Image loader callback for an avatar view. On success it hides the initials text so the loaded
 * image shows. Both outcomes are forwarded to listener when one is set.
 */
package app.ui.views;

import android.view.View;

import com.ralrolor.androidbaselibrary.httpclient.ImageLoader;
import com.ralrolor.evvelin.core.ui.UserAvatarView;

public final class AvatarLoadCallback implements ImageLoader.Callback {

    public final UserAvatarView avatarView;
    public final ImageLoader.Callback listener;

    public AvatarLoadCallback(UserAvatarView avatarView) {
        this.avatarView = avatarView;
        // This constructor leaves listener null, so an error changes nothing and the initials stay
        // visible.
        this.listener = null;
    }

    @Override
    public void onError() {
        if (listener != null) listener.onError();
    }

    @Override
    public void onSuccess() {
        avatarView.initialTextView.setVisibility(View.GONE);
        if (listener != null) listener.onSuccess();
    }
}
