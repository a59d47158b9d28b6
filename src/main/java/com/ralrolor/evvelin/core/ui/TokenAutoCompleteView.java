/*
 * Draws each chosen User as a chip in a token-completion field, with the name beside a
 * UserAvatarView. Typed text that matches no suggestion becomes a User that carries only a name.
 */
package com.ralrolor.evvelin.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrolor.evvelin.R;
import com.heapanalytics.android.internal.HeapInternal;

import evvelin.libraries.common.business.data.model.common.Avatar;
import evvelin.libraries.common.business.data.model.common.User;

import java.util.ArrayList;

import tokencomplete.TokenCompletionView;

public class TokenAutoCompleteView extends TokenCompletionView {

    public TokenAutoCompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ArrayList<>();
    }

    @Override
    public final Object defaultObject(String completionText) {
        // A null text stays null, so the new User has no name. Otherwise surrounding spaces are
        // dropped, e.g. " Ana " becomes "Ana".
        if (completionText != null) {
            completionText = completionText.trim();
        }
        User user = new User();
        user.name = completionText;
        return user;
    }

    @Override
    public final View getViewForObject(Object object) {
        final User user = (User) object;
        // Inflating against the parent without attaching gives the chip that parent's layout
        // params and leaves placement to the token field.
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_tokencomplete_token, (ViewGroup) getParent(), false);
        TextView tv = (TextView) view.findViewById(R.id.token_text);
        UserAvatarView userAvatarView = (UserAvatarView) view.findViewById(R.id.token_image);
        // A null object still returns the inflated chip, with no text or avatar set.
        if (object != null) {
            String fullName = user.name;
            HeapInternal.suppress_android_widget_TextView_setText(tv, fullName);
            Avatar avatar = user.avatar;
            // With no avatar the URL is null, and the avatar view still gets the name to draw its
            // initial.
            String thumbUrl = avatar != null ? avatar.expiringUrls.medium : null;
            userAvatarView.showAvatar(thumbUrl, fullName);
        }
        return view;
    }
}
