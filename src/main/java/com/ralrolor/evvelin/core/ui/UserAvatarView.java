/*
 * Shows a user's avatar as a network image over a colored circle that holds the upper-cased first
 * letter of the name. The constructor reads an optional text size and color from the text
 * appearance attributes, then inflates the child views. showAvatar applies those settings, picks
 * the background color from the name and starts the image load, so size and color changes only
 * show on the next showAvatar call.
 */
package com.ralrolor.evvelin.core.ui;

import app.utils.ViewBindings;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralrolor.androidbaselibrary.httpclient.FDNetworkImageView;
import com.ralrolor.evvelin.R;
import com.heapanalytics.android.internal.HeapInternal;

import app.ui.views.AvatarLoadCallback;

import avatar.AvatarColors;

import androidx.core.content.ContextCompat;

public class UserAvatarView extends FrameLayout {

    public FDNetworkImageView avatarImage;
    public TextView initialTextView;
    public GradientDrawable initialBackground;
    /**
     * Stays -1 until showAvatar has picked a color.
     */
    public int textBackgroundColor = -1;
    /**
     * Kept in sp because showAvatar passes it straight to setTextSize.
     */
    public float initialTextSize = 12.0f;
    public int textColorRes = R.color.white_textColorPrimary;

    public UserAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, ViewBindings.TEXT_APPEARANCE_ATTRS, 0, 0);
            try {
                int textSizePx = a.getDimensionPixelSize(1, -1);
                textColorRes = a.getResourceId(0, R.color.white_textColorPrimary);
                // Convert the pixel size into scaled (sp) units for setTextSize
                if (textSizePx != -1) {
                    // For example, a 36 px size at a scaled density of 3.0 gives 12 sp.
                    initialTextSize = textSizePx / getResources().getDisplayMetrics().scaledDensity;
                }
            } finally {
                a.recycle();
            }
        }
        // Must come before the lookups below, which find the inflated children. The background
        // cast needs the initial's background to be a GradientDrawable.
        inflate(context, R.layout.view_user_avatar, this);
        avatarImage = (FDNetworkImageView) findViewById(R.id.iv_uav_image);
        initialTextView = (TextView) findViewById(R.id.tv_uav_initial);
        initialBackground = (GradientDrawable) initialTextView.getBackground();
    }

    private void setBackgroundResource(String initial) {
        // The color comes from the whole string passed in, which showAvatar gives as the full name
        // rather than just its first letter.
        textBackgroundColor = AvatarColors.INSTANCE.colorFor(initial);
        initialBackground.setColor(textBackgroundColor);
    }

    public final void showAvatar(String imgUrl, String fullName) {
        // A null or empty name gives an empty initial. Otherwise it is the first character, e.g.
        // "maria" shows "M".
        String initial = TextUtils.isEmpty(fullName) ?  "" : fullName.substring(0, 1);
        initialTextView.setVisibility(VISIBLE);
        HeapInternal.suppress_android_widget_TextView_setText(initialTextView, initial != null ? initial.toUpperCase() : "");
        initialTextView.setTextSize(initialTextSize);
        initialTextView.setTextColor(ContextCompat.getColor(getContext(), textColorRes));
        setBackgroundResource(fullName);
        avatarImage.loadImage(imgUrl, 0, 0, new AvatarLoadCallback(this));
    }

    public void setInitialTextSize(float size) {
        // Only stores the size. The initial picks it up the next time showAvatar runs.
        this.initialTextSize = size;
        invalidate();
        requestLayout();
    }

    public Bitmap getBitmapFromImage() {
        Bitmap bitmap;
        try {
            // Returns null when there is no drawable yet or it is not a BitmapDrawable, because
            // the call or cast then throws and is caught.
            bitmap = ((BitmapDrawable) avatarImage.getDrawable()).getBitmap();
        } catch (Exception e) {
            bitmap = null;
        }
        return bitmap;
    }

    public int getTextBackgroundColor() {
        return textBackgroundColor;
    }
}
