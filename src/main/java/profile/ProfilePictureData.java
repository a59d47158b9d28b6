package profile;

import androidx.databinding.ViewDataBinding;

import evvelin.libraries.common.business.data.model.common.User;

/**
 * What a ProfilePictureLayout shows for one user: the avatar URL, the initial, the avatar's square
 * size (a dimen resource), the initial's text size in pixels, and whether the picture has loaded.
 */
public final class ProfilePictureData {
    public final String imageUrl;
    public final String initial;
    /** The key of the initial's background colour in the avatar palette (the user's name). */
    public final String avatarColor;
    public final int sizeRes;
    public final float textSize;
    /** True once the picture has loaded; the initial is shown until then. */
    public boolean loaded;
    /** The binding showing this data, refreshed when the loaded state changes. */
    public ViewDataBinding boundTo;

    public ProfilePictureData(User user, int sizeRes, float textSize) {
        this.sizeRes = sizeRes;
        this.textSize = textSize;
        this.imageUrl = user != null && user.avatar != null && user.avatar.expiringUrls != null
                ? user.avatar.expiringUrls.medium : null;
        String name = user == null ? null
                : (user.firstName != null && !user.firstName.isEmpty() ? user.firstName : user.name);
        this.avatarColor = name;
        this.initial = name == null || name.trim().isEmpty() ? "" : name.trim().substring(0, 1).toUpperCase();
    }

    public void setLoading(boolean loaded) {
        this.loaded = loaded;
        if (boundTo != null) {
            boundTo.invalidateAll();
        }
    }
}
