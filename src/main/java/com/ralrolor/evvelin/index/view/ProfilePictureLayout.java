/*
 * Shows a user's avatar as a circular network image, with a colored initials background as an
 * alternative. bindProfile wraps the user, color and ratio in a ProfilePictureData, hands it to
 * the data binding, then starts the image load with this view as the listener. The load callbacks
 * later update that same binding data and the image view's tag. applySize is a separate static
 * helper that squares any avatar view to a dimension taken from the data.
 */
package com.ralrolor.evvelin.index.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import avatar.AvatarColors;

import binding.ProfilePictureLayoutBinding;

import com.ralrolor.androidbaselibrary.httpclient.NetworkImageLoader;
import com.ralrolor.androidbaselibrary.ui.CircleImageView;
import com.ralrolor.evvelin.R;

import evvelin.libraries.common.business.data.model.common.User;

import profile.ProfilePictureData;

public class ProfilePictureLayout extends FrameLayout implements NetworkImageLoader.Listener {

    /**
     * Inflated into this layout by the constructor; bindProfile stores its data here and the load
     * callbacks read it back through mData.
     */
    public ProfilePictureLayoutBinding binding = null;
    public static final int DEFAULT_FLAG = 0;

    public ProfilePictureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = ProfilePictureLayoutBinding.inflate(inflater, this, true);
    }

    private void setImageTag(String tag) {
        CircleImageView circleImageView = findViewById(R.id.profile_pic);
        circleImageView.setTag(tag);
    }

    /**
     * Width and height both get the pixel size of data.sizeRes, so the avatar becomes square; null
     * data leaves the view untouched. The view must already have layout params.
     */
    public static void applySize(View avatar, ProfilePictureData data) {
        if (data == null)
            return;

        ViewGroup.LayoutParams layoutParams = avatar.getLayoutParams();
        layoutParams.width = layoutParams.height =
                avatar.getContext().getResources().getDimensionPixelSize(
                        data.sizeRes);

        avatar.setLayoutParams(layoutParams);
    }

    @Override
    public final void onLoadFailed() {
        binding.mData.setLoading(false);
        // A failed load clears the tag while a successful one stores the loaded URL, so the tag
        // holds a URL only after success.
        setImageTag(null);
    }

    @Override
    public final void onLoadSuccess() {
        ProfilePictureData data = binding.mData;
        data.setLoading(true);
        setImageTag(data.imageUrl);
    }


    public final void bindProfile(int color, float ratio, User user, boolean showOnlyInitials) {
        ProfilePictureData data = new ProfilePictureData(user, color, ratio);
        binding.setData(data);
        CircleImageView circleImageView = findViewById(R.id.profile_pic);
        TextView initialTextView = findViewById(R.id.name_initial);
        Drawable draw = getResources().getDrawable(R.drawable.pic_bg);
        if (showOnlyInitials) {
            initialTextView.setBackground(draw);
            // mutate() gives this TextView its own copy of the background state, so tinting it
            // with the palette color does not change other views that use the same drawable
            // resource.
            GradientDrawable dr = (GradientDrawable) initialTextView.getBackground().mutate();
            dr.setColor(AvatarColors.DEFAULT_PALETTE.colorFor(data.avatarColor));
        }
        // With initials only, both placeholder arguments are DEFAULT_FLAG (0), so no placeholder
        // resource is passed; otherwise the primary-colored placeholder fills both slots.
        circleImageView.loadImage(data.imageUrl,
                showOnlyInitials ? DEFAULT_FLAG : R.drawable.ic_profile_place_holder_color_primary,
                showOnlyInitials ? DEFAULT_FLAG : R.drawable.ic_profile_place_holder_color_primary,
                this);
        // Applies the new data to the bound views right away instead of on the next frame.
        binding.executePendingBindings();
    }
}
